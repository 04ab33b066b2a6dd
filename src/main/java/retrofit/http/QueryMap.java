/*
 * Runtime-visible annotation with a single encoded flag that is false by default.
 */
package retrofit.http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface QueryMap {
  boolean encoded() default false;
}
