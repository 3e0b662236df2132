/*
 * Static wrappers over android.util.Log. Every method writes under the caller's tag, but debug
 * output is gated on the fixed TAG alone.
 */
package app.ads.analysis;

import android.util.Log;

import java.util.Locale;

/**
 * The library's log, written through android.util.Log. Formats use Locale.ENGLISH, so numbers read
 * the same whatever the device locale is.
 */
public final class AppLog {
    private static final String TAG = "AdsAnalysis";

    private AppLog() {
    }

    public static boolean isDebugEnabled() {
        return Log.isLoggable(TAG, Log.DEBUG);
    }

    /**
     * Loggability is checked first, so the format string is only built when debug logging for TAG
     * is on; the caller's tag plays no part in that check.
     */
    public static void debug(String tag, String format, Object... args) {
        if (isDebugEnabled()) {
            Log.d(tag, String.format(Locale.ENGLISH, format, args));
        }
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * Always formats and writes, whatever level is set for TAG.
     */
    public static void infoFormat(String tag, String format, Object... args) {
        Log.i(tag, String.format(Locale.ENGLISH, format, args));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
