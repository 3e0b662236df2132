/*
 * Lets a caller ask whether a package is refused and register one listener for refusals.
 */
package app.ads.analysis;

/**
 * A store of ad content that may refuse a calling package.
 */
public interface ContentStore {
    void setListener(ContentStoreListener listener);

    boolean isBlocked(String packageName);
}
