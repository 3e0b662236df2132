/*
 * Shared base for the analysis reporters. Subclasses get an AnalysisInfo record from
 * createAnalysisInfo or createAnalysisInfoWithId, fill it and store it; a null record means the
 * bound package is missing, and the report is dropped. The held context serves the package
 * lookups, the kit's own package name and the OAID limit switch.
 */
package app.ads.analysis;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.huawei.openalliance.ad.ppskit.beans.client.ApiStatisticsReq;
import com.huawei.openalliance.ad.ppskit.beans.client.ConfirmResultReq;
import com.huawei.openalliance.ad.ppskit.utils.g2;
import com.huawei.opendevice.open.h;

import java.util.Collections;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What every analysis report starts from: a record bound to a package, and the kit's OAID limit.
 */
public abstract class BaseAnalysisReport implements AnalysisReportListener {
    private static final String TAG = "BaseAnalysisReport";

    protected Context context;

    public BaseAnalysisReport(Context context) {
        this.context = context;
    }

    /**
     * A record with a fresh request id, bound to the kit's own package when kitEvent is true, else
     * to packageName (to none when that is empty). Null when the package is not installed.
     */
    protected AnalysisInfo createAnalysisInfo(boolean kitEvent, String packageName) {
        // With kitEvent true, the given packageName is ignored.
        String boundPackage = kitEvent ? context.getPackageName() : packageName;
        AnalysisInfo info = new AnalysisInfo();
        info.setRequestId(UUID.randomUUID().toString());
        // An empty name skips the lookup, so the record carries only its request id;
        // createAnalysisInfo(false, "") therefore never returns null.
        if (!TextUtils.isEmpty(boundPackage)) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(boundPackage, 0);
                info.setPkgName(boundPackage);
                info.setAppVersion(packageInfo.versionName);
            } catch (PackageManager.NameNotFoundException e) {
                AppLog.warn(TAG, "package not installed: " + boundPackage);
                return null;
            }
        }
        return info;
    }

    /**
     * As createAnalysisInfo, with the device id in the uid column.
     */
    protected AnalysisInfo createAnalysisInfoWithId(String packageName, boolean kitEvent) {
        // A null from createAnalysisInfo passes through unchanged, so callers must still check for
        // it.
        AnalysisInfo info = createAnalysisInfo(kitEvent, packageName);
        if (info != null) {
            info.setAo_uuid(g2.J());
        }
        return info;
    }

    /**
     * json is changed in place. With 7, {"a":1} becomes {"a":1,"extraCode":7}; with null it stays
     * {"a":1}.
     */
    protected String buildExtraInfo(JSONObject json, Integer extraCode) throws JSONException {
        if (extraCode != null) {
            json.put("extraCode", extraCode);
        }
        return json.toString();
    }

    /**
     * "limit_oaid_open" limits the OAID, "limit_oaid_close" lifts the limit.
     */
    protected void onOaidLimitChanged(String setting) {
        // Matching ignores case, so "LIMIT_OAID_OPEN" also sets the limit; any other value, null
        // included, clears it.
        h.k(context, "limit_oaid_open".equalsIgnoreCase(setting));
    }

    /**
     * Reports one API call as a record of type "66", built as a confirm result batch of one, with
     * sdkVersion as its source.
     */
    public void reportApiStatistics(String packageName, String sdkVersion, ApiStatisticsReq req) {
        // No callback is passed, so the caller never learns whether the record was stored.
        onConfirmResultReport(packageName, sdkVersion, new ConfirmResultReq(Collections.singletonList(req)), null);
    }
}
