/*
 * A treatment order holding a cycle number, one lazily fetched link to a TreatmentRegimen and two
 * lazily fetched collections, radiationTherapy and Chemotherapy. Each getter returns its cached
 * field unless it is null or appears to be an unloaded persistent object. Otherwise it runs an HQL
 * select on this order's id through the application service and caches the result: the first row
 * for the regimen link, the full result list for each collection. Every query text embeds the
 * current id, so a getter called before setId sends parent.id=null, and equals and hashCode also
 * depend on the id alone.
 */
package lorvalia;

import gov.nih.nci.common.util.HQLCriteria;
import gov.nih.nci.system.applicationservice.ApplicationService;
import gov.nih.nci.system.applicationservice.ApplicationServiceProvider;

import java.io.Serializable;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * An anti-cancer treatment order.
 */
public class TreatmentOrder  implements Serializable  {

private static final long serialVersionUID = 1234567890L;

      public Long id;

      /**
       * Boxed, so it can be null; nothing in this class checks its range.
       */
      public Long cycle;

       private TreatmentRegimen TreatmentRegimen ;

	

       /**
        * Starts as an empty HashSet, so until it is replaced getRadiationTherapy returns it with
        * no query; only null or a class name containing PersistentSet triggers a load.
        */
       private java.util.Collection radiationTherapy = new java.util.HashSet();
      
 
       public java.util.Collection getRadiationTherapy(){
		try { 
			if(radiationTherapy== null || radiationTherapy.getClass().getName().indexOf("PersistentSet")>0 ) { // reload when unset or still a Hibernate persistent set
	                         
				String idString = String.class.isInstance( this.getId() ) ?  "'" +  this.getId() + "'" : "" +  this.getId();
				// must add "'" since only in this way an string be quoted, so can be matched and retrieved entry from db
					
				String hql = "select parent.radiationTherapy from lorvalia.TreatmentOrder as parent where parent.id="+idString;
				
				HQLCriteria hqlCriteria = new HQLCriteria(hql);

				ApplicationService applicationService = ApplicationServiceProvider.getApplicationService();

				List resultList = applicationService.query(hqlCriteria, "lorvalia.RadRXAnnotationSet");


				// The list is stored as returned, so later calls hand back that same object; a
				// null list causes another query next time.
				radiationTherapy = resultList;

					
			}
			   
		}catch(Exception ex){

			// A failed load is logged only; the method still returns the earlier field value.
			Logger log = Logger.getLogger(TreatmentOrder.class.getName());

			log.error("TreatmentOrder:getRadiationTherapy throws exception ... ...", ex);

		} 
	     return this.radiationTherapy;
	
      }  
    	
      /**
       * Setting null, or a collection whose class name contains PersistentSet past index 0, makes
       * the next getter call reload.
       */
      public void setRadiationTherapy(java.util.Collection radiationTherapy){

		this.radiationTherapy = radiationTherapy;
      }             

      

	

       /**
        * Same empty-set start and reload rule as radiationTherapy.
        */
       private java.util.Collection Chemotherapy = new java.util.HashSet();
      
 
       public java.util.Collection getChemotherapy(){
		try { 
			if(Chemotherapy== null || Chemotherapy.getClass().getName().indexOf("PersistentSet")>0 ) { // reload when unset or still a Hibernate persistent set
	                         
				String idString = String.class.isInstance( this.getId() ) ?  "'" +  this.getId() + "'" : "" +  this.getId();
				// must add "'" since only in this way an string be quoted, so can be matched and retrieved entry from db
					
				String hql = "select parent.Chemotherapy from lorvalia.TreatmentOrder as parent where parent.id="+idString;
				
				HQLCriteria hqlCriteria = new HQLCriteria(hql);

				ApplicationService applicationService = ApplicationServiceProvider.getApplicationService();

				List resultList = applicationService.query(hqlCriteria, "lorvalia.Chemotherapy");


				// The whole result list replaces the set, as in getRadiationTherapy.
				Chemotherapy = resultList;

					
			}
			   
		}catch(Exception ex){

			Logger log = Logger.getLogger(TreatmentOrder.class.getName());

			log.error("TreatmentOrder:getChemotherapy throws exception ... ...", ex);

		} 
	     return this.Chemotherapy;
	
      }  
    	
      public void setChemotherapy(java.util.Collection Chemotherapy){

		this.Chemotherapy = Chemotherapy;
      }             

      

       public Long getId() {
         return this.id;
       }

       public void setId(Long id)  {
         this.id = id;
       }

       public Long getCycle() {
         return this.cycle;
       }

       public void setCycle(Long cycle)  {
         this.cycle = cycle;
       }

       /**
        * A link whose class name contains '$' after the first character is treated as not yet
        * loaded and replaced by the first query row.
        */
       public TreatmentRegimen getTreatmentRegimen(){
		try { 
			if( TreatmentRegimen==null ||  TreatmentRegimen.getClass().getName().indexOf('$')>0 ) { // reload when unset or still a generated proxy
	                         
			
				// For a Long id of 3 the query reads where parent.id=3; the quoting branch is for
				// String ids only.
				String idString = String.class.isInstance( this.getId() ) ?  "'" +  this.getId() + "'" : "" +  this.getId();
					
				String hql = "select parent.TreatmentRegimen from lorvalia.TreatmentOrder as parent where parent.id="+idString;
				
				HQLCriteria hqlCriteria = new HQLCriteria(hql);

				ApplicationService applicationService = ApplicationServiceProvider.getApplicationService();

				List resultList = applicationService.query(hqlCriteria, "lorvalia.TreatmentRegimen");


				// No row or a null list stores null, so the next call queries again rather than
				// caching the absence.
				if( resultList!=null  && resultList.size() > 0 ){
			                TreatmentRegimen = (TreatmentRegimen) resultList.get(0);
				}else {
		             		TreatmentRegimen = null;
				}

					
			}
			   
		}catch(Exception ex){

			 Logger log = Logger.getLogger(TreatmentOrder.class.getName());

			log.error("TreatmentOrder:getTreatmentRegimen throws exception ... ...", ex);

		} 
	     return this.TreatmentRegimen;
	
      }  
    	
      /**
       * A value set here is cached as is; a later getter call queries only if it is null or has
       * '$' past index 0 in its class name.
       */
      public void setTreatmentRegimen(TreatmentRegimen TreatmentRegimen){

		this.TreatmentRegimen = TreatmentRegimen;
   
      }             

  
    
        /**
         * @see java.lang.Object#equals(java.lang.Object)
         */
        @Override
        public boolean equals(Object obj) {
            // Matching depends only on a non-null, equal id; cycle, links and collections are
            // ignored.
            boolean eq=false;
            if (obj instanceof TreatmentOrder) {
                TreatmentOrder c=(TreatmentOrder)obj;
                Long thisId = this.getId();
                if ((thisId!=null)&&(thisId.equals(c.getId()))) eq=true;
            }
            return eq;
        }

        /**
         * @see java.lang.Object#hashCode()
         */
         @Override
         public int hashCode() {
              // Id hash, or 0 for a null id, so it agrees with equals.
              int h=0;
              if (this.getId()!=null) h +=this.getId().hashCode();
              return h;
         }
          
       
   
}
