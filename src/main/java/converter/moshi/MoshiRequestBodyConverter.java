/*
 * Serializes a value to JSON with the given Moshi adapter into an in-memory buffer, then wraps
 * those bytes as an OkHttp request body typed application/json with UTF-8. The whole buffer is
 * read out, so the body holds the complete JSON and its length is known.
 */
package converter.moshi;

import okio.Buffer;

import retrofit2.Converter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class MoshiRequestBodyConverter implements Converter {
  public static final MediaType mediaType = MediaType.get("application/json; charset=UTF-8");

  public final JsonAdapter adapter;

  public MoshiRequestBodyConverter(JsonAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final Object convert(Object value) throws IOException {
    Buffer buffer = new Buffer();
    var writer = JsonWriter.of(buffer);
    adapter.toJson(writer, value);
    return RequestBody.create(mediaType, buffer.readByteString(buffer.size()));
  }
}
