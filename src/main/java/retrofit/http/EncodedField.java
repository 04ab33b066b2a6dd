/*
 * Runtime-visible annotation that requires a string value; its encoded flag defaults to false.
 */
package retrofit.http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedField {
  boolean encoded() default false;

  String value();
}
