/*
 * A treatment plan holding a text value, one lazily fetched link to a ParticipantRecordEntry and
 * two lazily fetched collections, TreatmentOrder and treatmentOrderCollection. All three getters
 * first test the cached field. Only when it is null or looks unloaded do they build an HQL select
 * on this regimen's id, run it through the application service and store the result. The single
 * link keeps the first row and treats a '$' in the class name as unloaded; the collections keep
 * the whole result list and test for PersistentSet in the class name. Identity for equals and
 * hashCode comes from the id alone.
 */
package lorvalia;

import gov.nih.nci.common.util.HQLCriteria;
import gov.nih.nci.system.applicationservice.ApplicationService;
import gov.nih.nci.system.applicationservice.ApplicationServiceProvider;

import java.io.Serializable;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Records a plan for cancer treatment given to the participant.
 */
public class TreatmentRegimen  implements Serializable  {

private static final long serialVersionUID = 1234567890L;

      public Long id;

      /**
       * Stored and returned directly, with no lookup, unlike the link and collection fields.
       */
      public String treatmentRegimen;

       private ParticipantRecordEntry ParticipantRecordEntry_TreatmentRegimen;

       public Long getId() {
         return this.id;
       }

       public void setId(Long id)  {
         this.id = id;
       }


       public String getTreatmentRegimen() {
         return this.treatmentRegimen;
       }

       public void setTreatmentRegimen(String treatmentRegimen)  {
         this.treatmentRegimen = treatmentRegimen;
       }


       public ParticipantRecordEntry getParticipantRecordEntry_TreatmentRegimen(){
		try { 
			if( ParticipantRecordEntry_TreatmentRegimen==null ||  ParticipantRecordEntry_TreatmentRegimen.getClass().getName().indexOf('$')>0 ) { // reload when unset or still a generated proxy
	                         
			
				// With a Long id such as 9 the query ends parent.id=9; a null id puts the text
				// null there.
				String idString = String.class.isInstance( this.getId() ) ?  "'" +  this.getId() + "'" : "" +  this.getId();
					
				String hql = "select parent.ParticipantRecordEntry_TreatmentRegimen from lorvalia.TreatmentRegimen as parent where parent.id="+idString;
				
				HQLCriteria hqlCriteria = new HQLCriteria(hql);

				ApplicationService applicationService = ApplicationServiceProvider.getApplicationService();

				List resultList = applicationService.query(hqlCriteria, "lorvalia.ParticipantRecordEntry");


				// First row only; an empty or null result stores null so the next call queries
				// again.
				if( resultList!=null  && resultList.size() > 0 ){
			                ParticipantRecordEntry_TreatmentRegimen = (ParticipantRecordEntry) resultList.get(0);
				}else {
		             		ParticipantRecordEntry_TreatmentRegimen = null;
				}

					
			}
			   
		}catch(Exception ex){

			 // Errors are logged and not rethrown; the caller receives the field value from before
			 // the attempt.
			 Logger log = Logger.getLogger(TreatmentRegimen.class.getName());

			log.error("TreatmentRegimen:getParticipantRecordEntry_TreatmentRegimen throws exception ... ...", ex);

		} 
	     return this.ParticipantRecordEntry_TreatmentRegimen;
	
      }  
    	
      /**
       * A non-null value whose class name lacks '$' past index 0 is returned later without a
       * query.
       */
      public void setParticipantRecordEntry_TreatmentRegimen(ParticipantRecordEntry ParticipantRecordEntry_TreatmentRegimen){

		this.ParticipantRecordEntry_TreatmentRegimen = ParticipantRecordEntry_TreatmentRegimen;
   
      }             

	

       /**
        * Starts empty as a HashSet, so no query runs for a fresh object until the field is set to
        * null or to a persistent set.
        */
       private java.util.Collection TreatmentOrder = new java.util.HashSet();
      
 
       public java.util.Collection getTreatmentOrder(){
		try { 
			if(TreatmentOrder== null || TreatmentOrder.getClass().getName().indexOf("PersistentSet")>0 ) { // reload when unset or still a Hibernate persistent set
	                         
				String idString = String.class.isInstance( this.getId() ) ?  "'" +  this.getId() + "'" : "" +  this.getId();
				// must add "'" since only in this way an string be quoted, so can be matched and retrieved entry from db
					
				String hql = "select parent.TreatmentOrder from lorvalia.TreatmentRegimen as parent where parent.id="+idString;
				
				HQLCriteria hqlCriteria = new HQLCriteria(hql);

				ApplicationService applicationService = ApplicationServiceProvider.getApplicationService();

				List resultList = applicationService.query(hqlCriteria, "lorvalia.TreatmentOrder");


				// The result list replaces the field wholesale; a null result leaves it null and
				// the next call queries again.
				TreatmentOrder = resultList;

					
			}
			   
		}catch(Exception ex){

			// On failure the field, and so the return value, is left as before.
			Logger log = Logger.getLogger(TreatmentRegimen.class.getName());

			log.error("TreatmentRegimen:getTreatmentOrder throws exception ... ...", ex);

		} 
	     return this.TreatmentOrder;
	
      }  
    	
      /**
       * Passing null forces a reload by the next getTreatmentOrder call.
       */
      public void setTreatmentOrder(java.util.Collection TreatmentOrder){

		this.TreatmentOrder = TreatmentOrder;
      }             

      

	

       /**
        * Loaded lazily like TreatmentOrder, with its own HQL property name and the same
        * empty-HashSet start.
        */
       private java.util.Collection treatmentOrderCollection = new java.util.HashSet();
      
 
       public java.util.Collection getTreatmentOrderCollection(){
		try { 
			if(treatmentOrderCollection== null || treatmentOrderCollection.getClass().getName().indexOf("PersistentSet")>0 ) { // reload when unset or still a Hibernate persistent set
	                         
				String idString = String.class.isInstance( this.getId() ) ?  "'" +  this.getId() + "'" : "" +  this.getId();
				// must add "'" since only in this way an string be quoted, so can be matched and retrieved entry from db
					
				String hql = "select parent.treatmentOrderCollection from lorvalia.TreatmentRegimen as parent where parent.id="+idString;
				
				HQLCriteria hqlCriteria = new HQLCriteria(hql);

				ApplicationService applicationService = ApplicationServiceProvider.getApplicationService();

				List resultList = applicationService.query(hqlCriteria, "lorvalia.DeprecatedAnnotation2");


				// The result list replaces the field as in getTreatmentOrder.
				treatmentOrderCollection = resultList;

					
			}
			   
		}catch(Exception ex){

			Logger log = Logger.getLogger(TreatmentRegimen.class.getName());

			log.error("TreatmentRegimen:getTreatmentOrderCollection throws exception ... ...", ex);

		} 
	     return this.treatmentOrderCollection;
	
      }  
    	
      public void setTreatmentOrderCollection(java.util.Collection treatmentOrderCollection){

		this.treatmentOrderCollection = treatmentOrderCollection;
      }             

      

    
    
        /**
         * @see java.lang.Object#equals(java.lang.Object)
         */
        @Override
        public boolean equals(Object obj) {
            // Equal only when this id is non-null and equals the other's id; the text field and
            // collections play no part.
            boolean eq=false;
            if (obj instanceof TreatmentRegimen) {
                TreatmentRegimen c=(TreatmentRegimen)obj;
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
              // Hash from the id alone, 0 when null, in step with equals.
              int h=0;
              if (this.getId()!=null) h +=this.getId().hashCode();
              return h;
         }
          
       
   
}
