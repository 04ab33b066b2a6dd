/*
 * Builds Retrofit converters that write objects as JSON request bodies and read JSON response
 * bodies back into objects, using Moshi adapters looked up by type. Both converter methods narrow
 * their annotations to JSON qualifiers through qualifiers, ask the shared Moshi for an adapter,
 * and switch it to lenient mode when the factory flag is set. The lenient flag is final, so
 * asLenient yields a new instance sharing the same Moshi.
 */
package converter.moshi;

import retrofit2.Converter;
import retrofit2.Retrofit;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class MoshiConverterFactory extends Converter.Factory {
  public final Moshi moshi;
  public final boolean lenient;

  public MoshiConverterFactory(Moshi moshi, boolean lenient) {
    this.moshi = moshi;
    this.lenient = lenient;
  }

  /**
   * Starts strict; call asLenient on the result to get lenient parsing and writing.
   */
  public static MoshiConverterFactory create(Moshi moshi) {
    return new MoshiConverterFactory(moshi, false);
  }

  /** Returns a factory whose adapters read and write leniently; this one stays unchanged. */
  public MoshiConverterFactory asLenient() {
    return new MoshiConverterFactory(moshi, true);
  }

  public static Set<? extends Annotation> qualifiers(Annotation[] annotations) {
    Set<Annotation> result = null;
    for (Annotation annotation : annotations) {
      if (annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) {
        if (result == null) {
          result = new LinkedHashSet<>();
        }

        result.add(annotation);
      }
    }
    return result != null ? Collections.unmodifiableSet(result) : Collections.emptySet();
  }

  @Override
  public final Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    // Qualifiers come from the parameter annotations only; methodAnnotations are never consulted.
    JsonAdapter<Object> adapter = moshi.adapter(type, qualifiers(parameterAnnotations));
    // Without the flag the strict adapter is kept, so malformed or nonstandard JSON is rejected.
    if (lenient) {
      adapter = adapter.lenient();
    }
    return new MoshiRequestBodyConverter(adapter);
  }

  @Override
  public final Converter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
    JsonAdapter<Object> adapter = moshi.adapter(type, qualifiers(annotations));
    if (lenient) {
      adapter = adapter.lenient();
    }
    return new MoshiResponseBodyConverter(adapter);
  }
}
