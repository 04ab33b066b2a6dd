package converter.moshi;

import app.net2.Retrofit;

import app.net2.ConverterFactory2;

import app.net2.Converter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public final class MoshiConverterFactory extends ConverterFactory2 {
  public final Moshi moshi;
  public final boolean lenient;

  public MoshiConverterFactory(Moshi moshi, boolean lenient) {
    this.moshi = moshi;
    this.lenient = lenient;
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
  public final Converter requestBodyConverter(Type type, Annotation[] methodAnnotations, Annotation[] parameterAnnotations, Retrofit retrofit) {
    // Qualifiers come from the method annotations only; parameterAnnotations are never consulted.
    JsonAdapter<Object> adapter = moshi.adapter(type, qualifiers(methodAnnotations));
    if (lenient) {
      // lenient() returns a wrapped adapter, so the shared Moshi instance stays unchanged.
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
