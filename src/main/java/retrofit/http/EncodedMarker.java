/*
 * Runtime-visible annotation with a single encoded flag that defaults to false.
 */
package retrofit.http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedMarker {
  boolean encoded() default false;
}
