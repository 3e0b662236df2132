/*
 * Turns analytics callbacks into AnalysisInfo records and sends each through a ReportSender. Each
 * callback gets a record from the base class's createAnalysisInfo or createAnalysisInfoWithId and
 * stops silently if that returns null. It then sets an analysis type code, reuses generic fields
 * such as title, description, brand, position and impression URL for event-specific values, and
 * sends the record with a ReportSender built on a ReportEventHandler or on
 * ReportManager.create(context, -1). Channel callbacks funnel into reportChannelEvent and
 * reportChannelInfo. The OAID callbacks throttle themselves through a persisted OaidRecord and
 * ConfigSpHandler. Most callbacks catch and log exceptions by class name, so a failed report does
 * not reach the caller.
 */
package app.ads.analysis;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.huawei.openalliance.ad.ppskit.beans.client.ApiStatisticsReq;
import com.huawei.openalliance.ad.ppskit.beans.client.ConfirmResultReq;
import com.huawei.openalliance.ad.ppskit.beans.metadata.AdditionalInfo;
import com.huawei.openalliance.ad.ppskit.beans.metadata.LocalChannelInfo;
import com.huawei.openalliance.ad.ppskit.beans.metadata.OaidRecord;
import com.huawei.openalliance.ad.ppskit.handlers.ConfigSpHandler;
import com.huawei.openalliance.ad.ppskit.handlers.l;
import com.huawei.openalliance.ad.ppskit.handlers.o;
import com.huawei.openalliance.ad.ppskit.handlers.u;
import com.huawei.openalliance.ad.ppskit.utils.a1;
import com.huawei.openalliance.ad.ppskit.utils.g2;
import com.huawei.openalliance.ad.ppskit.utils.k;
import com.huawei.openalliance.ad.ppskit.utils.m0;
import com.huawei.openalliance.ad.ppskit.utils.v;
import com.huawei.openalliance.ad.ppskit.utils.w1;
import com.huawei.openalliance.ad.ppskit.utils.y1;
import com.huawei.opendevice.open.h;
import com.huawei.opendevice.open.i;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class KitAnalysisReporter extends BaseAnalysisReport implements AnalysisReportListener {
    private static final String TAG = "KitAnalysisReport";

    public KitAnalysisReporter(Context context) {
        super(context);
    }

    /**
     * Builds the JSON string stored as the impression URL of a channel event. It starts from
     * channelInfo after a1.v, using an empty object when that result is empty, then adds the udid
     * through setUdid. For type 1 with a non-empty installer package it also adds the installer
     * package, its app name from w1.z and the installer version. If channelInfo does not parse as
     * JSON it returns "", which the caller still encodes and sends.
     */
    private String buildChannelExtraInfo(int type, String channelInfo, String installerPackage, String installerVersion) {
        JSONObject json;
        try {
            channelInfo = a1.v(channelInfo);
            if (TextUtils.isEmpty(channelInfo)) {
                json = new JSONObject();
            } else {
                json = new JSONObject(channelInfo);
            }

            this.setUdid(json);
            // Only onChannelReport passes type 1; onChannelExceptionReport passes 2, so exception
            // reports never carry installer fields.
            if (1 == type && !TextUtils.isEmpty(installerPackage)) {
                json.put("installerPackageName", installerPackage);
                json.put("installerAppName", w1.z(super.context, installerPackage));
                json.put("installerAppVersion", installerVersion);
            }
        } catch (JSONException e) {
            AppLog.warn(TAG, "addChannelExtraInfo JSONException");
            return "";
        }

        return json.toString();
    }

    /**
     * Shared by onChannelReport (type 1) and onChannelExceptionReport (type 2), both recorded as
     * analysis type 39. The channel type goes into the title, the installer package into the
     * description, the installer version into the brand and the install time into extraTime1. The
     * record is sent with report() keyed by its own request id.
     */
    private void reportChannelEvent(int type, String packageName, String installerPackage, int channelStatus, String channelInfo, long installTime, String installerVersion, String downloadUrl) {
        try {
            AnalysisInfo info = this.createAnalysisInfo(false, packageName);
            if (info == null) {
                return;
            }

            info.setAnalysisType("39");
            info.setImpressionUrl(a1.u(this.buildChannelExtraInfo(type, channelInfo, installerPackage, installerVersion)));
            info.setExtraTime1(installTime);
            info.setChannelStatus(String.valueOf(channelStatus));
            info.setTitle(String.valueOf(type));
            info.setDescription(installerPackage);
            info.setBrand(installerVersion);
            this.setExtraInfo(info, downloadUrl);
            this.setOaid(info);
            // channelInfo is parsed a second time here, independently of buildChannelExtraInfo. If
            // parsing fails, slotId, contentId and adType stay unset but the event is still sent;
            // a missing adType becomes -1.
            if (!TextUtils.isEmpty(channelInfo)) {
                JSONObject json;
                try {
                    json = new JSONObject(a1.v(channelInfo));
                } catch (JSONException e) {
                    json = null;
                    AppLog.warn(TAG, "transfer channel info to json error");
                }

                if (json != null) {
                    info.setSlotId(json.optString("slotId"));
                    info.setContentId(json.optString("contentId"));
                    info.setAdType(json.optInt("adType", -1));
                }
            }

            ReportSender sender = new ReportSender(super.context, new ReportEventHandler(super.context));
            sender.report(info.getRequestId(), info, false, true);
        } catch (RuntimeException e) {
            AppLog.warn(TAG, "reportChannelException RuntimeException:" + e.getClass().getSimpleName());
        } catch (Exception e) {
            AppLog.warn(TAG, "reportChannelException Exception:" + e.getClass().getSimpleName());
        }

    }

    /**
     * Shared by analysis types 12 (onChannelInfoRequested), 13 (onAppUninstalledReport) and 25
     * (onOaidRequest). For type 25 with no JSON from channelInfo.i(), an empty object is used:
     * title and extraTime1 are skipped, udid and readCount are added, extraCode goes to
     * buildExtraInfo, and oaidExtra is set. Type 12 with JSON sets the title and extraTime1 and
     * adds udid rather than installTime.
     */
    private void reportChannelInfo(String analysisType, String packageName, LocalChannelInfo channelInfo, Integer extraCode) {
        try {
            if (channelInfo != null && !TextUtils.isEmpty(analysisType)) {
                // uninstall events are not bound to the removed package
                AnalysisInfo info = this.createAnalysisInfo(false, "13".equals(analysisType) ? null : packageName);
                if (info == null) {
                    return;
                }

                info.setAnalysisType(analysisType);
                this.setExtraInfo(info, channelInfo.p());
                JSONObject json = channelInfo.i();
                // Only type 25 substitutes an empty object. Types 12 and 13 with no JSON fall to
                // the else branch, which encodes an AdditionalInfo serialized by v.z instead.
                if (json == null && "25".equals(analysisType)) {
                    json = new JSONObject();
                }

                String extra;
                if (json != null) {
                    info.setSlotId(json.optString("slotId"));
                    info.setContentId(json.optString("contentId"));
                    info.setAdType(json.optInt("adType", -1));
                    if (!"25".equals(analysisType)) {
                        info.setExtraTime1(channelInfo.o());
                        info.setTitle(String.valueOf(channelInfo.l()));
                    }

                    info.setBrand(channelInfo.s());
                    this.setOaid(info);
                    // Type 13 is the only one that gets installTime in the JSON; types 12 and 25
                    // get the udid instead, which is itself skipped when h.j is true.
                    if (!"25".equals(analysisType) && !"12".equals(analysisType)) {
                        json.put("installTime", channelInfo.o());
                    } else {
                        this.setUdid(json);
                    }

                    json.put("readCount", channelInfo.l());
                    // Because the uninstall record is created without a package, the removed
                    // package name survives only inside this JSON field.
                    if ("13".equals(analysisType)) {
                        json.put("uninstalledApp", packageName);
                    }

                    // extraCode is null for types 12 and 13; only onOaidRequest passes a value.
                    extra = a1.u(this.buildExtraInfo(json, extraCode));
                } else {
                    extra = a1.u(v.z(new AdditionalInfo(super.context, packageName, channelInfo.a())));
                }

                info.setImpressionUrl(extra);
                if ("25".equals(analysisType)) {
                    info.setOaidExtra(g2.n0(super.context));
                }

                ReportSender sender = new ReportSender(super.context, new ReportEventHandler(super.context));
                // Unlike reportChannelEvent, this send is keyed by the package name rather than
                // the record's request id.
                sender.reportEvent(packageName, info, true, true, false);
                return;
            }

            // Reached when channelInfo is null or analysisType is empty; nothing is sent.
            AppLog.warn(TAG, "onChannelInfoRequested, param is null");
        } catch (RuntimeException e) {
            AppLog.warn(TAG, "onAdResDownloadFailed RuntimeException:" + e.getClass().getSimpleName());
        } catch (Exception e) {
            AppLog.warn(TAG, "onAdResDownloadFailed Exception:" + e.getClass().getSimpleName());
        }

    }

    /**
     * Records the download URL only when h.j(context) is false. Otherwise the field keeps whatever
     * createAnalysisInfo set.
     */
    private void setExtraInfo(AnalysisInfo info, String downloadUrl) {
        if (!h.j(super.context)) {
            info.setDownloadUrl(downloadUrl);
        }
    }

    /**
     * Fills the OAID only when h.j(context) is false. If h.c throws i, the failure is only logged
     * and the report goes ahead without an OAID.
     */
    private void setOaid(AnalysisInfo info) {
        if (!h.j(super.context)) {
            try {
                info.setOaidValue(h.c(super.context));
            } catch (i e) {
                AppLog.warn(TAG, "get oaid error");
            }
        }
    }

    /**
     * Adds g2.J() under "udid" only when h.j(context) is false. A JSONException leaves the object
     * without that key and is only logged.
     */
    private void setUdid(JSONObject json) {
        if (!h.j(super.context)) {
            try {
                json.put("udid", g2.J());
            } catch (JSONException e) {
                AppLog.error(TAG, "setUdid JSONException");
            }
        }
    }

    /**
     * Sends analysis type 23 through reportEvent with its request id. The impression URL uses the
     * default locale; for example, times 1000 and 500 produce
     * "currentTime:{1000},lastCollectionTime:{500}".
     */
    @Override
    public void onAppDataCollectAction(String triggerMode, long currentTime, long lastCollectionTime) {
        try {
            AnalysisInfo info = this.createAnalysisInfo(true, null);
            if (info == null) {
                return;
            }

            info.setAnalysisType("23");
            info.setImpressionUrl(String.format(Locale.getDefault(), "currentTime:{%1$d},lastCollectionTime:{%2$d}", currentTime, lastCollectionTime));
            // The description defaults to ConfigSpHandler's i() value, but becomes "3" whenever
            // f() is true, whatever i() returns.
            String collectMode = String.valueOf(ConfigSpHandler.c(super.context).i());
            if (ConfigSpHandler.c(super.context).f()) {
                collectMode = String.valueOf(3);
            }

            int position;
            // Position records h() as 1 or 0.
            if (ConfigSpHandler.c(super.context).h()) {
                position = 1;
            } else {
                position = 0;
            }

            info.setPosition(position);
            info.setTitle(triggerMode);
            info.setDescription(collectMode);
            ReportSender sender = new ReportSender(super.context, new ReportEventHandler(super.context));
            sender.reportEvent(info.getRequestId(), info, true, false, false);
        } catch (RuntimeException e) {
            AppLog.warn(TAG, "onAppDataCollectAction RuntimeException:" + e.getClass().getSimpleName());
        } catch (Exception e) {
            AppLog.warn(TAG, "onAppDataCollectAction Exception:" + e.getClass().getSimpleName());
        }

    }

    /**
     * Sends analysis type 78 through a ReportManager-backed sender. The result code goes into
     * orientation, appUsageReport into position, eventType into privacyUrl and seqIds into brand.
     */
    @Override
    public void onAppDataCollectionAnalysisReport(String triggerMode, int appUsageReport, String eventType, String appUsageCollect, int resultCode, String seqIds, String reason) {
        try {
            AnalysisInfo info = this.createAnalysisInfo(true, null);
            if (info == null) {
                return;
            }

            info.setAnalysisType("78");
            // An empty reason leaves the impression URL as createAnalysisInfo set it, and the
            // debug log prints that value.
            if (!TextUtils.isEmpty(reason)) {
                info.setImpressionUrl("reason:" + reason);
            }

            info.setOrientation(resultCode);
            info.setPosition(appUsageReport);
            info.setPrivacyUrl(eventType);
            info.setTitle(triggerMode);
            info.setDescription(appUsageCollect);
            info.setBrand(seqIds);
            AppLog.debug(TAG, "onAppDataCollectionAnalysisReport triggerMode:%s, appUsageReport:%s, eventType:%s, appUsageCollect:%s, resultCode:%s, seqIds:%s, reason:%s", triggerMode, appUsageReport, eventType, appUsageCollect, resultCode, seqIds, info.getImpressionUrl());
            ReportSender sender = new ReportSender(super.context, ReportManager.create(super.context, -1));
            sender.report(info.getRequestId(), info, false, true);
        } catch (RuntimeException e) {
            AppLog.warn(TAG, "onAppDataCollectionAnalysisReport RuntimeException:" + e.getClass().getSimpleName());
            return;
        } catch (Exception e) {
            AppLog.warn(TAG, "onAppDataCollectionAnalysisReport Exception:" + e.getClass().getSimpleName());
        }

    }

    /**
     * Sends analysis type 80 with the package as title and the country from u.a(context).a(). The
     * record comes from createAnalysisInfoWithId, unlike the channel events.
     */
    @Override
    public void onApiStatisticsReport(String packageName) {
        try {
            AnalysisInfo info = this.createAnalysisInfoWithId(packageName, false);
            if (info == null) {
                return;
            }

            info.setAnalysisType("80");
            info.setTitle(packageName);
            info.setCountry(u.a(super.context).a());
            this.setOaid(info);
            ReportSender sender = new ReportSender(super.context, new ReportEventHandler(super.context));
            sender.report(info.getRequestId(), info, true, false);
        } catch (RuntimeException e) {
            AppLog.warn(TAG, "onApiStatisticsReport RuntimeException:" + e.getClass().getSimpleName());
        } catch (Exception e) {
            AppLog.warn(TAG, "onApiStatisticsReport Exception:" + e.getClass().getSimpleName());
        }

    }

    @Override
    public void onAppUninstalledReport(String packageName, LocalChannelInfo channelInfo) {
        // Analysis type 13 is the uninstall path of reportChannelInfo.
        this.reportChannelInfo("13", packageName, channelInfo, null);
    }

    @Override
    public void onChannelExceptionReport(String packageName, String installerPackage, int channelStatus, String channelInfo, long installTime, String installerVersion, String downloadUrl) {
        // Type 2 keeps the installer fields out of the extra JSON even when an installer package
        // is given.
        this.reportChannelEvent(2, packageName, installerPackage, channelStatus, channelInfo, installTime, installerVersion, downloadUrl);
    }

    @Override
    public void onChannelInfoRequested(String packageName, LocalChannelInfo channelInfo) {
        // Analysis type 12 reuses reportChannelInfo with no extra code.
        this.reportChannelInfo("12", packageName, channelInfo, null);
    }

    @Override
    public void onChannelReport(String packageName, String installerPackage, int channelStatus, String channelInfo, long installTime, String installerVersion, String downloadUrl) {
        // Type 1 lets buildChannelExtraInfo add installer details.
        this.reportChannelEvent(1, packageName, installerPackage, channelStatus, channelInfo, installTime, installerVersion, downloadUrl);
    }

    /**
     * Builds one analysis type 66 record per ApiStatisticsReq in confirmReq.a() and sends them
     * together in one reportBatch with the caller's callback. If createAnalysisInfoWithId returns
     * null for any entry, the method returns and nothing in the batch is sent from here. An empty
     * request list still sends an empty batch.
     */
    @Override
    public void onConfirmResultReport(String packageName, String source, ConfirmResultReq confirmReq, ReportCallback callback) {
        try {
            List<AnalysisInfo> infos = new ArrayList<>();
            for (ApiStatisticsReq statisticsReq : confirmReq.a()) {
                AnalysisInfo info = this.createAnalysisInfoWithId(packageName, false);
                if (info == null) {
                    return;
                }

                info.setAnalysisType("66");
                // The millisecond timestamp from o() is formatted with the pattern above,
                // including milliseconds and the zone offset.
                info.setEventTime(k.f("yyyy-MM-dd HH:mm:ss.SSSZ").format(new Date(statisticsReq.o())));
                info.setImpressionUrl(a1.u(statisticsReq.s()));
                info.setReportSource(source);
                info.setApiName(statisticsReq.a());
                info.setPrivacyUrl(statisticsReq.f());
                info.setPosition(statisticsReq.j());
                info.setOrientation(statisticsReq.m());
                info.setStatisticsValue(statisticsReq.y());
                // An OAID supplied in the request wins; otherwise the first element of
                // OaidManager's pair is used, and a null pair leaves the field unset.
                if (statisticsReq.w() == null) {
                    Pair<String, Boolean> pair = OaidManager.getInstance().getOaidPair(super.context);
                    if (pair != null) {
                        info.setOaidValue(pair.first);
                    }
                } else {
                    info.setOaidValue(statisticsReq.w());
                }

                if (statisticsReq.u() != null) {
                    info.setExtraParams(statisticsReq.u());
                }

                info.setNetwork(g2.J());
                info.setCountry(u.a(super.context).a());
                infos.add(info);
            }

            ReportSender sender = new ReportSender(super.context, ReportManager.create(super.context, -1));
            sender.reportBatch(packageName, infos, callback);
        } catch (RuntimeException e) {
            AppLog.warn(TAG, "onApiStatisticsReport RuntimeException:" + e.getClass().getSimpleName());
        } catch (Exception e) {
            AppLog.warn(TAG, "onApiStatisticsReport Exception:" + e.getClass().getSimpleName());
        }

    }

    /**
     * Sends analysis type 79. The title holds the string form of m0.d for READ_SMS and is logged
     * only when debug logging is on.
     */
    @Override
    public void onKitDailyActiveReport() {
        try {
            AnalysisInfo info = this.createAnalysisInfo(true, "");
            if (info == null) {
                return;
            }

            info.setAnalysisType("79");
            info.setNetwork(g2.J());
            info.setTitle(String.valueOf(m0.d(super.context, "android.permission.READ_SMS")));
            if (AppLog.isDebugEnabled()) {
                AppLog.debug(TAG, "read sms available: %s", info.getTitle());
            }

            ReportSender sender = new ReportSender(super.context, new ReportEventHandler(super.context));
            sender.reportEvent(info.getRequestId(), info, true, false, false);
        } catch (RuntimeException e) {
            AppLog.warn(TAG, "onKitDailyActiveReport RuntimeException:" + e.getClass().getSimpleName());
        } catch (Exception e) {
            AppLog.warn(TAG, "onKitDailyActiveReport Exception:" + e.getClass().getSimpleName());
        }

    }

    /**
     * Throttled per package through the OaidRecord stored by o.b(context); an empty package does
     * nothing. record.e() runs before ConfigSpHandler.a(record.d()) decides whether to report.
     * After a report, the record's c() gets the current time. The record is written back in every
     * case, so e()'s effect persists even when nothing is sent.
     */
    @Override
    public void onOaidRequest(String packageName, int extraCode) {
        if (!TextUtils.isEmpty(packageName)) {
            try {
                OaidRecord record = o.b(super.context).a(packageName);
                if (record == null) {
                    record = new OaidRecord();
                }

                record.e();
                if (ConfigSpHandler.c(super.context).a(record.d())) {
                    AppLog.info(TAG, "try to report oaid event");
                    LocalChannelInfo channelInfo = l.b(super.context).b(packageName);
                    if (channelInfo == null) {
                        channelInfo = new LocalChannelInfo();
                    }

                    // The record's a() value is copied into the channel info before it goes
                    // through reportChannelInfo as type 25 with the caller's extraCode.
                    channelInfo.b(record.a());
                    this.reportChannelInfo("25", packageName, channelInfo, extraCode);
                    record.c(System.currentTimeMillis());
                }

                // Saved under the package name, so each package keeps its own throttling state.
                o.b(super.context).a(packageName, record);
            } catch (RuntimeException e) {
                AppLog.error(TAG, "onOaidRequest, exception:" + e.getClass().getSimpleName());
            } catch (Exception e) {
                AppLog.error(TAG, "onOaidRequest, exception:" + e.getClass().getSimpleName());
            }

        }
    }

    /**
     * The onOaidLimitChanged call runs outside the try, so an exception from it reaches the caller
     * and skips the report below.
     */
    @Override
    public void onOaidSettingReport(String analysisType, String setting) {
        if ("limit_oaid_open".equalsIgnoreCase(setting) || "limit_oaid_close".equalsIgnoreCase(setting)) {
            this.onOaidLimitChanged(setting);
        }

        try {
            // Here the OaidRecord is keyed by the setting string rather than a package, so each
            // setting value is throttled separately.
            OaidRecord record = o.b(super.context).a(setting);
            if (record == null) {
                record = new OaidRecord();
            }

            record.e();
            if (ConfigSpHandler.c(super.context).a(record.d())) {
                AppLog.info(TAG, "report oaid setting event");
                String packageName = super.context.getPackageName();
                AnalysisInfo info = this.createAnalysisInfo(false, packageName);
                if (info == null) {
                    return;
                }

                this.setOaid(info);
                info.setAnalysisType(analysisType);
                JSONObject json = new JSONObject();
                // The "count" field takes the record's a() value as it stands before b(0) runs
                // below.
                json.put("count", record.a());
                this.setUdid(json);
                String extra = json.toString();
                info.setImpressionUrl(a1.u(extra));
                ReportSender sender = new ReportSender(super.context, ReportManager.create(super.context, -1));
                sender.report(packageName, info, true, true);
                record.c(System.currentTimeMillis());
                // After a send, c() gets the current time and b() is reset to 0; the record is
                // then saved under the setting key at the end of the try.
                record.b(0);
            }

            o.b(super.context).a(setting, record);
        } catch (RuntimeException e) {
            AppLog.warn(TAG, "onOaidSettingReport RuntimeException:" + e.getClass().getSimpleName());
        } catch (Exception e) {
            AppLog.warn(TAG, "onOaidSettingReport Exception:" + e.getClass().getSimpleName());
        }

    }

    /**
     * Has no try/catch, so exceptions from the calls below reach the caller. The description is
     * "1" or "0" for success, and failures also carry g2.J() as the brand.
     */
    @Override
    public void onPackageEventReport(String analysisType, boolean success) {
        String packageName = super.context.getPackageName();
        AnalysisInfo info = this.createAnalysisInfo(false, packageName);
        if (info != null) {
            info.setAnalysisType(analysisType);
            info.setExtraTime1(System.currentTimeMillis());
            // For type 53 the persisted counter is read, incremented and stored back. For example,
            // a stored 4 gives title "5" and stores 5, so the count grows by one per call.
            if ("53".equals(analysisType)) {
                long count = 1L + ConfigSpHandler.c(super.context).r();
                info.setTitle(String.valueOf(count));
                ConfigSpHandler.c(super.context).b(count);
            }

            String result;
            if (success) {
                result = "1";
            } else {
                result = "0";
            }

            info.setDescription(result);
            this.setOaid(info);
            if (!success) {
                info.setBrand(g2.J());
            }

            ReportSender sender = new ReportSender(super.context, ReportManager.create(super.context, -1));
            sender.report(packageName, info, true, true);
        }
    }

    /**
     * Runs only when startTime is non-zero and earlier than now; a zero or future start is
     * dropped. The elapsed time is taken here, before the Runnable is handed to y1.h. For example,
     * start 1000 and now 1250 give a cost of 250.
     */
    public void reportApiStatisticsDelayed(String packageName, String apiName, long startTime, int resultCode) {
        long now = System.currentTimeMillis();
        if (startTime != 0L && startTime < now) {
            long costTime = now - startTime;
            y1.h(new Runnable() {
                @Override
                public void run() {
                    // The request carries the API name, result code and elapsed cost, with k() set
                    // to 1, and goes to the base class's reportApiStatistics together with the
                    // constant string.
                    ApiStatisticsReq req = new ApiStatisticsReq();
                    req.i(apiName);
                    req.k(1);
                    req.g(resultCode);
                    req.h(costTime);
                    KitAnalysisReporter.this.reportApiStatistics(packageName, "13.4.29.300", req);
                }
            });
        }
    }
}
