/*
 * A radiation-therapy treatment record that adds two lazily fetched single-valued links to the
 * fields inherited from TreatmentAnnotation. Each link getter returns its cached field without a
 * query unless that field is null or holds an object whose class name contains '$' after the first
 * character. In that case it builds an HQL select on this object's id, sends it through the
 * application service and caches the first row. The id field, read through the overridden getId,
 * keys both the link queries and equals/hashCode.
 */
package lorvalia;

import gov.nih.nci.common.util.HQLCriteria;
import gov.nih.nci.system.applicationservice.ApplicationService;
import gov.nih.nci.system.applicationservice.ApplicationServiceProvider;

import java.io.Serializable;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Represents the radiation therapy received by the participant.
 */
public class RadRXAnnotation extends TreatmentAnnotation  implements Serializable  {

private static final long serialVersionUID = 1234567890L;

      /**
       * The overridden getId/setId below read and write this field, so any call to getId,
       * including those in inherited lazy getters, sees this value.
       */
      public Long id;

       private DeprecatedAnnotation2 deprecatedAnnotation2 ;

       private ParticipantRecordEntry ParticipantRecordEntry_RadRXAnnotation;

       @Override
       public Long getId() {
         return this.id;
       }

       @Override
       public void setId(Long id)  {
         this.id = id;
       }


       public DeprecatedAnnotation2 getDeprecatedAnnotation2(){
		try { 
			if( deprecatedAnnotation2==null ||  deprecatedAnnotation2.getClass().getName().indexOf('$')>0 ) { // reload when unset or still a generated proxy
	                         
			
				// The quoting branch applies only to String ids; a Long such as 42 is appended
				// bare, giving where parent.id=42, and a null id puts the text null into the
				// query.
				String idString = String.class.isInstance( this.getId() ) ?  "'" +  this.getId() + "'" : "" +  this.getId();
					
				String hql = "select parent.deprecatedAnnotation2 from lorvalia.RadRXAnnotation as parent where parent.id="+idString;
				
				HQLCriteria hqlCriteria = new HQLCriteria(hql);

				ApplicationService applicationService = ApplicationServiceProvider.getApplicationService();

				List resultList = applicationService.query(hqlCriteria, "lorvalia.DeprecatedAnnotation2");


				// Only the first row is kept; an empty or null result stores null, so the next
				// call queries again instead of caching the absence.
				if( resultList!=null  && resultList.size() > 0 ){
			                deprecatedAnnotation2 = (DeprecatedAnnotation2) resultList.get(0);
				}else {
		             		deprecatedAnnotation2 = null;
				}

					
			}
			   
		}catch(Exception ex){

			 // Any failure while building or running the query is logged here and not rethrown, so
			 // the caller gets whatever the field held before, possibly null or the unloaded
			 // proxy.
			 Logger log = Logger.getLogger(RadRXAnnotation.class.getName());

			log.error("RadRXAnnotation:getDeprecatedAnnotation2 throws exception ... ...", ex);

		} 
	     return this.deprecatedAnnotation2;
	
      }  
    	
      /**
       * A value stored here is later returned without a query, unless it is null or its class name
       * has '$' past index 0, in which case the next getter call reloads it.
       */
      public void setDeprecatedAnnotation2(DeprecatedAnnotation2 deprecatedAnnotation2){

		this.deprecatedAnnotation2 = deprecatedAnnotation2;
   
      }             


       /**
        * Follows the same fetch-and-cache steps as getDeprecatedAnnotation2, selecting the
        * ParticipantRecordEntry_RadRXAnnotation property of the row with this id.
        */
       public ParticipantRecordEntry getParticipantRecordEntry_RadRXAnnotation(){
		try { 
			if( ParticipantRecordEntry_RadRXAnnotation==null ||  ParticipantRecordEntry_RadRXAnnotation.getClass().getName().indexOf('$')>0 ) { // reload when unset or still a generated proxy
	                         
			
				String idString = String.class.isInstance( this.getId() ) ?  "'" +  this.getId() + "'" : "" +  this.getId();
					
				String hql = "select parent.ParticipantRecordEntry_RadRXAnnotation from lorvalia.RadRXAnnotation as parent where parent.id="+idString;
				
				HQLCriteria hqlCriteria = new HQLCriteria(hql);

				ApplicationService applicationService = ApplicationServiceProvider.getApplicationService();

				List resultList = applicationService.query(hqlCriteria, "lorvalia.ParticipantRecordEntry");


				if( resultList!=null  && resultList.size() > 0 ){
			                ParticipantRecordEntry_RadRXAnnotation = (ParticipantRecordEntry) resultList.get(0);
				}else {
		             		ParticipantRecordEntry_RadRXAnnotation = null;
				}

					
			}
			   
		}catch(Exception ex){

			 Logger log = Logger.getLogger(RadRXAnnotation.class.getName());

			log.error("RadRXAnnotation:getParticipantRecordEntry_RadRXAnnotation throws exception ... ...", ex);

		} 
	     return this.ParticipantRecordEntry_RadRXAnnotation;
	
      }  
    	
      public void setParticipantRecordEntry_RadRXAnnotation(ParticipantRecordEntry ParticipantRecordEntry_RadRXAnnotation){

		this.ParticipantRecordEntry_RadRXAnnotation = ParticipantRecordEntry_RadRXAnnotation;
   
      }             

  
   
    
        /**
         * @see java.lang.Object#equals(java.lang.Object)
         */
        @Override
        public boolean equals(Object obj) {
            // Two instances match only when this id is non-null and equals the other's id; other
            // fields are ignored, and a null id makes the result false for any argument.
            boolean eq=false;
            if (obj instanceof RadRXAnnotation) {
                RadRXAnnotation c=(RadRXAnnotation)obj;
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
              // Built from the id alone, 0 when it is null; a Long id hashes as its low 32 bits
              // XOR its high 32 bits, so id 5 gives 5.
              int h=0;
              if (this.getId()!=null) h +=this.getId().hashCode();
              return h;
         }
          
       
   
}
