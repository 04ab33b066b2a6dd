/*
 * Runtime-visible annotation whose encoding string defaults to binary when it is omitted.
 */
package retrofit.http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Encoding {
  String encoding() default "binary";
}
