/*
 * Runtime-visible annotation with an optional string value, empty by default.
 */
package retrofit.http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Suffix {
  String value() default "";
}
