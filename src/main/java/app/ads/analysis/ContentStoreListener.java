/*
 * Receives refusal notices from a ContentStore and logs one warning per refusal, naming the
 * refused package.
 */
package app.ads.analysis;

import android.content.Context;

/**
 * Told when a content store refuses a caller; logs the refusal.
 */
public class ContentStoreListener {
    private static final String TAG = "ContentStoreListener";

    public ContentStoreListener(Context context) {
    }

    public void onBlocked(String packageName) {
        AppLog.warn(TAG, "cached content access is off for " + packageName);
    }
}
