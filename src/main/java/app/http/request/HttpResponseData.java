/*
 * Plain mutable holder of response content, encoding, name and MIME type, each null until
 * assigned.
 */
package app.http.request;

import app.parse.Timestamp;

public final class HttpResponseData {
   public Timestamp content;
   public String encoding;
   public String name;
   public String mimeType;

   public HttpResponseData() {
   }
}
