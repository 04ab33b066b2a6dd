/*
 * Plain mutable holder of request fields; every field starts null and callers assign them
 * directly.
 */
package app.http.request;

public final class HttpRequestData {
   public String name;
   public String label;
   public Object metadata;
   public Object extra;
   public Object payload;
   public Object header;

   public HttpRequestData() {
   }
}
