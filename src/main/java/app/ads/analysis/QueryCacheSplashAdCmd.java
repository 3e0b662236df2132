/*
 * Handles the "queryCacheSplashAd" command by looking up one cached content record for the calling
 * package and returning it through v.m. execute builds a CacheContentStore with a
 * ContentStoreListener, then queries only when the store does not block the package and r1.X does
 * not return SCREEN_ON. Otherwise content stays null and v.m(null) is returned.
 */
package app.ads.analysis;

import android.content.Context;

import com.huawei.openalliance.ad.ppskit.beans.inner.AdContentData;
import com.huawei.openalliance.ad.ppskit.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;
import com.huawei.openalliance.ad.ppskit.handlers.e;
import com.huawei.openalliance.ad.ppskit.handlers.p;
import com.huawei.openalliance.ad.ppskit.utils.a1;
import com.huawei.openalliance.ad.ppskit.utils.e1;
import com.huawei.openalliance.ad.ppskit.utils.r1;
import com.huawei.openalliance.ad.ppskit.utils.v;

import org.json.JSONException;

public class QueryCacheSplashAdCmd extends AdCommand{

    public static final int SCREEN_ON = 1;
    private static final String TAG = "CmdQueryCacheSplashAd";
    /**
     * Callers whose parsed sdkVersion is below 33 get adSlotParam.p(1) before the query.
     */
    private static final int MIN_CALLER_VERSION = 33;

    public QueryCacheSplashAdCmd() {
        super("queryCacheSplashAd");
    }

    @Override
    public String execute(Context context, String packageName, String sdkVersion,
                          String json) throws JSONException {

        AppLog.info(TAG, "call from " + packageName);
        ContentStore cs = new CacheContentStore(context);
        cs.setListener(new ContentStoreListener(context));

        boolean on = r1.X(context) == SCREEN_ON;
        AppLog.infoFormat(TAG, "readScreenOn: %s", on);
        AdContentData content = null;
        if (!cs.isBlocked(packageName) && !on) {
            AppLog.debug(TAG, "query cached content");
            AdSlotParam adSlotParam = v.g(json, AdSlotParam.class);
            int callerSdkVersion = e1.E(sdkVersion);
            // A parsed version of 0 returns null directly, before any data handler is used. The
            // skipped-query path returns v.m(null) instead.
            if (callerSdkVersion == 0) {
                AppLog.warn(TAG, "query cached content, callerSdkVersion is wrong, please check it!");
                return null;
            }
            if (callerSdkVersion < MIN_CALLER_VERSION) {
                adSlotParam.p(1);
            }

            e dataHandler = e.M(context);
            dataHandler.b(packageName);
            ContentRecord cr = dataHandler.A(packageName, adSlotParam.o().get(0),
                    adSlotParam.y(), p.a2(context).I0(packageName));
            AppLog.info(TAG, "content record " + a1.r(cr));
            content = AdContentData.E(context, cr);
        }
        return v.m(content);
    }
}
