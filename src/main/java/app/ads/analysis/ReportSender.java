/*
 * Encodes AnalysisInfo records with buildEncodedReport and passes them to the manager. The
 * single-record methods differ only in how many flags they pass, and they discard the result of
 * store.
 */
package app.ads.analysis;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Hands encoded reports, with their key and flags, to a ReportManager.
 */
public class ReportSender {
    private final ReportManager manager;

    public ReportSender(Context context, ReportManager manager) {
        this.manager = manager;
    }

    public void report(String key, AnalysisInfo info, boolean first, boolean second) {
        manager.store(key, Collections.singletonList(info.buildEncodedReport()), first, second);
    }

    public void reportEvent(String key, AnalysisInfo info, boolean first, boolean second, boolean third) {
        manager.store(key, Collections.singletonList(info.buildEncodedReport()), first, second, third);
    }

    /**
     * Passes no flags, so with ReportEventHandler the rows get an empty flag string.
     */
    public void reportBatch(String key, List<AnalysisInfo> infos, ReportCallback callback) {
        List<String> reports = new ArrayList<>();
        for (AnalysisInfo info : infos) {
            reports.add(info.buildEncodedReport());
        }
        boolean stored = manager.store(key, reports);
        // The callback is optional and runs after store returns, on the caller's thread.
        if (callback != null) {
            callback.onReportResult(stored);
        }
    }
}
