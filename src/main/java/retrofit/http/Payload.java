/*
 * Runtime-visible annotation whose encoding defaults to binary and whose value defaults to empty.
 */
package retrofit.http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Payload {
  String encoding() default "binary";

  String value() default "";
}
