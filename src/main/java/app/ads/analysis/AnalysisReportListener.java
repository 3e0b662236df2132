/*
 * Declares one callback per kit event, and an implementation turns each callback into a stored
 * report. BaseAnalysisReport implements this interface and sends reportApiStatistics through
 * onConfirmResultReport. Most callbacks take the calling package, while kit-wide events such as
 * the daily active report take none.
 */
package app.ads.analysis;

import com.huawei.openalliance.ad.ppskit.beans.client.ConfirmResultReq;
import com.huawei.openalliance.ad.ppskit.beans.metadata.LocalChannelInfo;

/**
 * The kit's events that are turned into analysis reports.
 */
public interface AnalysisReportListener {
    void onAppDataCollectAction(String triggerMode, long currentTime, long lastCollectionTime);

    void onAppDataCollectionAnalysisReport(String triggerMode, int appUsageReport, String eventType, String appUsageCollect, int resultCode, String seqIds, String reason);

    void onApiStatisticsReport(String packageName);

    void onAppUninstalledReport(String packageName, LocalChannelInfo channelInfo);

    void onChannelExceptionReport(String packageName, String installerPackage, int channelStatus, String channelInfo, long installTime, String installerVersion, String downloadUrl);

    void onChannelInfoRequested(String packageName, LocalChannelInfo channelInfo);

    void onChannelReport(String packageName, String installerPackage, int channelStatus, String channelInfo, long installTime, String installerVersion, String downloadUrl);

    /**
     * The callback may be null; BaseAnalysisReport.reportApiStatistics always passes null.
     */
    void onConfirmResultReport(String packageName, String source, ConfirmResultReq confirmReq, ReportCallback callback);

    void onKitDailyActiveReport();

    void onOaidRequest(String packageName, int extraCode);

    void onOaidSettingReport(String analysisType, String setting);

    void onPackageEventReport(String analysisType, boolean success);
}
