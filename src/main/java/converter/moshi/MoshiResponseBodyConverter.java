package converter.moshi;

import app.animation.ByteStrings;

import app.compose.helpers.BufferedSource;
import app.compose.helpers.ByteString2;

import app.net2.Converter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class MoshiResponseBodyConverter implements Converter {
  public static final ByteString2 utf8Bom;

  public final JsonAdapter adapter;

  static {
    ByteString2 empty = ByteString2.EMPTY;
    utf8Bom = ByteStrings.decodeHex("EFBBBF");
  }

  public MoshiResponseBodyConverter(JsonAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final Object convert(Object value) throws IOException {
    ResponseBody obj = (ResponseBody) value;
    BufferedSource source = obj.source();
    try {
      // Skip a leading UTF-8 byte order mark.
      if (source.rangeEquals(0L, utf8Bom)) {
        source.skip(utf8Bom.data.length);
      }
      var reader = JsonReader.of(source);
      Object result = adapter.fromJson(reader);
      // Extra content after the first value fails the conversion instead of being dropped
      // silently.
      JsonReader.Token token = reader.peek();
      if (token != JsonReader.Token.END_DOCUMENT) {
        throw new JsonDataException("JSON document was not fully consumed.");
      } else {
        return result;
      }
    } finally {
      // Runs on both success and failure, so the body is always closed.
      obj.close();
    }
  }
}
