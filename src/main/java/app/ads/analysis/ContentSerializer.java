/*
 * Base for serializers that render a typed value as text and report a MIME type.
 */
package app.ads.analysis;

/**
 * Turns a value of type T into text.
 */
public abstract class ContentSerializer<T> implements MimeTypedSerializer {
    protected abstract String toText(T value);
}
