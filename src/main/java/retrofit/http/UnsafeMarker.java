/*
 * Runtime-visible annotation with only an allowUnsafeNonAsciiValues flag, which defaults to false.
 */
package retrofit.http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UnsafeMarker {
  boolean allowUnsafeNonAsciiValues() default false;
}
