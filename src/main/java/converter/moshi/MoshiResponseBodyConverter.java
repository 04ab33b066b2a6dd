/*
 * Parses a Retrofit response body into an object with a Moshi adapter: it skips a leading UTF-8
 * byte order mark, reads one JSON value, then requires that nothing follows it. The body is closed
 * whether parsing succeeds or throws.
 */
package converter.moshi;

import okio.BufferedSource;
import okio.ByteString;

import retrofit2.Converter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class MoshiResponseBodyConverter implements Converter {
  public static final ByteString utf8Bom;

  public final JsonAdapter adapter;

  static {
    ByteString empty = ByteString.EMPTY;
    utf8Bom = ByteString.decodeHex("EFBBBF");
  }

  public MoshiResponseBodyConverter(JsonAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final Object convert(Object value) throws IOException {
    // A non-ResponseBody argument throws ClassCastException here, before the try block, so nothing
    // is closed.
    ResponseBody obj = (ResponseBody) value;
    BufferedSource source = obj.source();
    try {
      // Skip a leading UTF-8 byte order mark.
      if (source.rangeEquals(0L, utf8Bom)) {
        source.skip(utf8Bom.size());
      }
      var reader = JsonReader.of(source);
      Object result = adapter.fromJson(reader);
      JsonReader.Token token = reader.peek();
      // Trailing content, such as two objects back to back, fails instead of being silently
      // ignored.
      if (token != JsonReader.Token.END_DOCUMENT) {
        throw new JsonDataException("JSON document was not fully consumed.");
      } else {
        return result;
      }
    } finally {
      obj.close();
    }
  }
}
