/*
 * Callback that receives true or false once per reportBatch call.
 */
package app.ads.analysis;

/**
 * Told by ReportSender.reportBatch whether the batch was stored.
 */
public interface ReportCallback {
    void onReportResult(boolean stored);
}
