/*
 * Declares a single accessor for the MIME type a serializer produces.
 */
package app.ads.analysis;

public interface MimeTypedSerializer {
   String getMimeType();
}
