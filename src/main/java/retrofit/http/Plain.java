/*
 * Runtime-visible marker annotation with no elements, detected only by its presence.
 */
package retrofit.http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Plain {}
