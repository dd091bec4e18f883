/*
 * A base treatment record holding agent, dose and dose-unit values, one lazily fetched link to a
 * ParticipantRecordEntry and a lazily fetched collection named Duration. Both getters return the
 * cached field unless it is null or looks like an unloaded persistent object. Otherwise they build
 * an HQL select on this object's id, run it through the application service and store the result.
 * For the single link the unloaded test is a '$' in the class name and the first row is kept; for
 * the collection the test is the text PersistentSet in the class name and the whole result list is
 * stored.
 */
package lorvalia;

import gov.nih.nci.common.util.HQLCriteria;
import gov.nih.nci.system.applicationservice.ApplicationService;
import gov.nih.nci.system.applicationservice.ApplicationServiceProvider;

import java.io.Serializable;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Records anti-cancer treatment, the details about how it was given,
 * dosage, and duration.
 */
public class TreatmentAnnotation  implements Serializable  {

private static final long serialVersionUID = 1234567890L;

      /**
       * Reached through getId, which a subclass may override; the lazy getters and equals/hashCode
       * here call getId rather than reading this field directly.
       */
      public Long id;

      public String doseUnits;

      /**
       * Boxed, so it can hold null as well as 0.0.
       */
      public Double dose;

      public String otherAgent;

      public String agent;

       private ParticipantRecordEntry ParticipantRecordEntry_TreatmentAnnotation;

       public Long getId() {
         return this.id;
       }

       public void setId(Long id)  {
         this.id = id;
       }


       public String getDoseUnits() {
         return this.doseUnits;
       }

       public void setDoseUnits(String doseUnits)  {
         this.doseUnits = doseUnits;
       }


       public Double getDose() {
         return this.dose;
       }

       public void setDose(Double dose)  {
         this.dose = dose;
       }


       public String getOtherAgent() {
         return this.otherAgent;
       }

       public void setOtherAgent(String otherAgent)  {
         this.otherAgent = otherAgent;
       }


       public String getAgent() {
         return this.agent;
       }

       public void setAgent(String agent)  {
         this.agent = agent;
       }


       public ParticipantRecordEntry getParticipantRecordEntry_TreatmentAnnotation(){
		try { 
			if( ParticipantRecordEntry_TreatmentAnnotation==null ||  ParticipantRecordEntry_TreatmentAnnotation.getClass().getName().indexOf('$')>0 ) { // reload when unset or still a generated proxy
	                         
			
				// Quoting applies only to String ids; with a Long id of 12 the query ends in
				// parent.id=12.
				String idString = String.class.isInstance( this.getId() ) ?  "'" +  this.getId() + "'" : "" +  this.getId();
					
				String hql = "select parent.ParticipantRecordEntry_TreatmentAnnotation from lorvalia.TreatmentAnnotation as parent where parent.id="+idString;
				
				HQLCriteria hqlCriteria = new HQLCriteria(hql);

				ApplicationService applicationService = ApplicationServiceProvider.getApplicationService();

				List resultList = applicationService.query(hqlCriteria, "lorvalia.ParticipantRecordEntry");


				// Only the first row is kept; an empty or null result stores null so the next call
				// tries again.
				if( resultList!=null  && resultList.size() > 0 ){
			                ParticipantRecordEntry_TreatmentAnnotation = (ParticipantRecordEntry) resultList.get(0);
				}else {
		             		ParticipantRecordEntry_TreatmentAnnotation = null;
				}

					
			}
			   
		}catch(Exception ex){

			 // Failures are logged and swallowed; the method then returns whatever the field held
			 // before the attempt.
			 Logger log = Logger.getLogger(TreatmentAnnotation.class.getName());

			log.error("TreatmentAnnotation:getParticipantRecordEntry_TreatmentAnnotation throws exception ... ...", ex);

		} 
	     return this.ParticipantRecordEntry_TreatmentAnnotation;
	
      }  
    	
      public void setParticipantRecordEntry_TreatmentAnnotation(ParticipantRecordEntry ParticipantRecordEntry_TreatmentAnnotation){

		this.ParticipantRecordEntry_TreatmentAnnotation = ParticipantRecordEntry_TreatmentAnnotation;
   
      }             

     
    

       /**
        * Starts as an empty HashSet, whose class name lacks PersistentSet, so a new object's
        * getDuration returns this empty set without querying until the field is replaced.
        */
       private java.util.Collection Duration = new java.util.HashSet();
      
 
       public java.util.Collection getDuration(){
		try { 
			if(Duration== null || Duration.getClass().getName().indexOf("PersistentSet")>0 ) { // reload when unset or still a Hibernate persistent set
	                         
				String idString = String.class.isInstance( this.getId() ) ?  "'" +  this.getId() + "'" : "" +  this.getId();
				// must add "'" since only in this way an string be quoted, so can be matched and retrieved entry from db
					
				String hql = "select parent.Duration from lorvalia.TreatmentAnnotation as parent where parent.id="+idString;
				
				HQLCriteria hqlCriteria = new HQLCriteria(hql);

				ApplicationService applicationService = ApplicationServiceProvider.getApplicationService();

				List resultList = applicationService.query(hqlCriteria, "lorvalia.Duration");


				// The whole result list replaces the field; a null result makes the next call
				// query again, while a list whose class name lacks PersistentSet is returned as is
				// from then on.
				Duration = resultList;

					
			}
			   
		}catch(Exception ex){

			// On failure the field keeps its prior value, which may still be the unloaded
			// persistent set.
			Logger log = Logger.getLogger(TreatmentAnnotation.class.getName());

			log.error("TreatmentAnnotation:getDuration throws exception ... ...", ex);

		} 
	     return this.Duration;
	
      }  
    	
      /**
       * Passing null forces a reload on the next getDuration call; the given collection is stored
       * by reference.
       */
      public void setDuration(java.util.Collection Duration){

		this.Duration = Duration;
      }             





   
    
        /**
         * @see java.lang.Object#equals(java.lang.Object)
         */
        @Override
        public boolean equals(Object obj) {
            // Equal only when this id is non-null and matches the other's id; an instance of any
            // subclass with the same id also passes the instanceof test here.
            boolean eq=false;
            if (obj instanceof TreatmentAnnotation) {
                TreatmentAnnotation c=(TreatmentAnnotation)obj;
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
              // Hash is the id's hash, or 0 for a null id, matching equals.
              int h=0;
              if (this.getId()!=null) h +=this.getId().hashCode();
              return h;
         }
          
       
   
}
