/*
 * Reads a JVM system property and returns the string unknown if the lookup throws; it also holds a
 * lazily created value from DispatchingSupplier(14).
 */
package os.platform;

import app.service.DispatchingSupplier;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public abstract class SystemProperty {
  public static final Lazy lazyProperty = LazyKt.lazy(new DispatchingSupplier(14));

  public static String getSystemProperty(String key) {
    Object result;
    try {
      Result.Companion companion = Result.Companion;
      result = Result.constructor_impl(System.getProperty(key));
    } catch (Throwable e) {
      Result.Companion companion = Result.Companion;
      result = Result.constructor_impl(ResultKt.createFailure(e));
    }

    // An absent key is not a failure: System.getProperty returns null, which passes through as
    // null.
    if (Result.isFailure_impl(result)) {
      result = "unknown";
    }

    String result2 = (String) result;
    return result2;
  }
}
