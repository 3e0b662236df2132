/*
 * Storage contract for encoded reports, with a factory that returns the SQLite implementation.
 */
package app.ads.analysis;

import android.content.Context;

import java.util.List;

/**
 * Keeps encoded reports until they are uploaded.
 */
public interface ReportManager {
    /**
     * A manager that files its reports under adType; -1 files them under none.
     */
    static ReportManager create(Context context, int adType) {
        // Each call builds a new helper, and all of them open the same database file.
        return new ReportEventHandler(context, adType);
    }

    /**
     * Stores the reports under key, in one go, with the flags their sender gave. Returns whether
     * they were stored.
     */
    boolean store(String key, List<String> reports, boolean... flags);
}
