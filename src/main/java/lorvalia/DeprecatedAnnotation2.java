package lorvalia;

import java.io.Serializable;

/**
 * A deprecated annotation, kept for the radiation therapy and regimen records that still point to it.
 */
public class DeprecatedAnnotation2  implements Serializable  {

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
