/*
 * One shared instance reads the OAID and its limit flag from h as a single pair.
 */
package app.ads.analysis;

import android.content.Context;
import android.util.Pair;

import com.huawei.opendevice.open.h;
import com.huawei.opendevice.open.i;

/**
 * Reads the device's OAID together with its limit flag.
 */
public class OaidManager {
    private static final String TAG = "OaidManager";
    private static final OaidManager INSTANCE = new OaidManager();

    public static OaidManager getInstance() {
        return INSTANCE;
    }

    /**
     * The OAID and whether it is limited; null when the OAID can't be had.
     */
    public Pair<String, Boolean> getOaidPair(Context context) {
        // If either h.c or h.j throws i, both values are dropped and null is returned, so callers
        // never see half a pair.
        try {
            return new Pair<>(h.c(context), h.j(context));
        } catch (i e) {
            AppLog.warn(TAG, "oaid not available");
            return null;
        }
    }
}
