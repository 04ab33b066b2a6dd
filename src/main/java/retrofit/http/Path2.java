/*
 * Runtime-visible annotation that requires a string value, with encoded defaulting to false.
 */
package retrofit.http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Path2 {
  boolean encoded() default false;

  String value();
}
