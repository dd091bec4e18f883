package lorvalia;

import java.io.Serializable;

/**
 * Records the participant's health status at an examination.
 */
public class HealthExaminationAnnotation  implements Serializable  {

/**
 * Fixed so that serialized copies stay readable after the class changes.
 */
private static final long serialVersionUID = 1234567890L;

      public Long id;

       public Long getId() {
         return this.id;
       }

       public void setId(Long id)  {
         this.id = id;
       }

}
