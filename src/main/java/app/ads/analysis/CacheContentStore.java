/*
 * Answers isBlocked from a private preferences file that holds one boolean per package, and tells
 * the listener each time a package is refused.
 */
package app.ads.analysis;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The kit's cached ad content. A package is blocked when its cached-ad access is switched off in
 * the kit's local settings.
 */
public class CacheContentStore implements ContentStore {
    public static final String SETTINGS = "cache_content_settings";

    private final SharedPreferences settings;
    private ContentStoreListener listener;

    public CacheContentStore(Context context) {
        this.settings = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE);
    }

    @Override
    public void setListener(ContentStoreListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isBlocked(String packageName) {
        // A package with no entry defaults to true and is allowed; only an explicit false blocks
        // it.
        boolean blocked = !settings.getBoolean(packageName, true);
        // The listener is optional; without one, a refusal is only returned.
        if (blocked && listener != null) {
            listener.onBlocked(packageName);
        }
        return blocked;
    }
}
