package lorvalia;

import java.io.Serializable;

/**
 * An entry of the participant's record, to which the annotations and regimens belong.
 */
public class ParticipantRecordEntry  implements Serializable  {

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
