/*
 * Serializes any object as plain text through String.valueOf, so a null value becomes the string
 * "null".
 */
package app.ads.analysis;

public class TextSerializer extends ContentSerializer<Object> {
   @Override
   public String getMimeType() {
      return "text/plain";
   }

   @Override
   protected String toText(Object value) {
      return String.valueOf(value);
   }
}
