/*
 * Runtime-visible annotation that requires a string array; allowUnsafeNonAsciiValues defaults to
 * false.
 */
package retrofit.http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SafeHeaders {
  boolean allowUnsafeNonAsciiValues() default false;

  String[] value();
}
