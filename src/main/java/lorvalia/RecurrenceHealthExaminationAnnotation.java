/*
 * A health-examination record taken at recurrence that holds two free-text diagnosis fields plus
 * one lazily fetched link to a ParticipantRecordEntry. The link getter keeps its value in a
 * private field. It queries the application service with HQL keyed on this object's id only when
 * that field is null or holds an object whose class name contains '$' past the first character.
 * getId and setId are overridden over this class's own id field, which is also the sole input to
 * equals and hashCode.
 */
package lorvalia;

import gov.nih.nci.common.util.HQLCriteria;
import gov.nih.nci.system.applicationservice.ApplicationService;
import gov.nih.nci.system.applicationservice.ApplicationServiceProvider;

import java.io.Serializable;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Represents the participant's health status at the time of recurrence.
 */
public class RecurrenceHealthExaminationAnnotation extends HealthExaminationAnnotation  implements Serializable  {

private static final long serialVersionUID = 1234567890L;

      /**
       * The overridden getId/setId read and write this field, so any caller of getId, inherited
       * methods included, sees this value.
       */
      public Long id;

      public String otherClinicalDiagnosis;

      public String clinicalDiagnosis;

      private ParticipantRecordEntry ParticipantRecordEntry_RecurrenceHealthExaminationAnnotation;

       @Override
       public Long getId() {
         return this.id;
       }

       @Override
       public void setId(Long id)  {
         this.id = id;
       }


       public String getOtherClinicalDiagnosis() {
         return this.otherClinicalDiagnosis;
       }

       public void setOtherClinicalDiagnosis(String otherClinicalDiagnosis)  {
         this.otherClinicalDiagnosis = otherClinicalDiagnosis;
       }


       public String getClinicalDiagnosis() {
         return this.clinicalDiagnosis;
       }

       public void setClinicalDiagnosis(String clinicalDiagnosis)  {
         this.clinicalDiagnosis = clinicalDiagnosis;
       }


       public ParticipantRecordEntry getParticipantRecordEntry_RecurrenceHealthExaminationAnnotation(){
		try { 
			if( ParticipantRecordEntry_RecurrenceHealthExaminationAnnotation==null ||  ParticipantRecordEntry_RecurrenceHealthExaminationAnnotation.getClass().getName().indexOf('$')>0 ) { // reload when unset or still a generated proxy
	                         
			
				// A Long id such as 7 is appended without quotes, giving where parent.id=7; a null
				// id becomes the literal text null in the query.
				String idString = String.class.isInstance( this.getId() ) ?  "'" +  this.getId() + "'" : "" +  this.getId();
					
				String hql = "select parent.ParticipantRecordEntry_RecurrenceHealthExaminationAnnotation from lorvalia.RecurrenceHealthExaminationAnnotation as parent where parent.id="+idString;
				
				HQLCriteria hqlCriteria = new HQLCriteria(hql);

				ApplicationService applicationService = ApplicationServiceProvider.getApplicationService();

				List resultList = applicationService.query(hqlCriteria, "lorvalia.ParticipantRecordEntry");


				// The first row wins; no row or a null list stores null, which leaves the field
				// eligible for another query on the next call.
				if( resultList!=null  && resultList.size() > 0 ){
			                ParticipantRecordEntry_RecurrenceHealthExaminationAnnotation = (ParticipantRecordEntry) resultList.get(0);
				}else {
		             		ParticipantRecordEntry_RecurrenceHealthExaminationAnnotation = null;
				}

					
			}
			   
		}catch(Exception ex){

			 // Exceptions from the lookup end here after logging, so the return below yields the
			 // earlier field value, unchanged by the failed attempt.
			 Logger log = Logger.getLogger(RecurrenceHealthExaminationAnnotation.class.getName());

			log.error("RecurrenceHealthExaminationAnnotation:getParticipantRecordEntry_RecurrenceHealthExaminationAnnotation throws exception ... ...", ex);

		} 
	     return this.ParticipantRecordEntry_RecurrenceHealthExaminationAnnotation;
	
      }  
    	
      /**
       * A value set here is returned by the getter without a query unless it is null or its class
       * name has '$' after the first character.
       */
      public void setParticipantRecordEntry_RecurrenceHealthExaminationAnnotation(ParticipantRecordEntry ParticipantRecordEntry_RecurrenceHealthExaminationAnnotation){

		this.ParticipantRecordEntry_RecurrenceHealthExaminationAnnotation = ParticipantRecordEntry_RecurrenceHealthExaminationAnnotation;
   
      }             

  
   
    
        /**
         * @see java.lang.Object#equals(java.lang.Object)
         */
        @Override
        public boolean equals(Object obj) {
            // Identity rests on the id alone: equal only when this id is non-null and equal to the
            // other's id, so the diagnosis fields never affect the result.
            boolean eq=false;
            if (obj instanceof RecurrenceHealthExaminationAnnotation) {
                RecurrenceHealthExaminationAnnotation c=(RecurrenceHealthExaminationAnnotation)obj;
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
              // Consistent with equals, the hash comes only from the id and is 0 for a null id.
              int h=0;
              if (this.getId()!=null) h +=this.getId().hashCode();
              return h;
         }
          
       
   
}
