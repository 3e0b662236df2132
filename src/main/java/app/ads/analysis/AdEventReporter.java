/*
 * Declares one contract for recording ad-related events, with every method returning void, so
 * callers get nothing back and any storing or sending is left to implementations. Many methods
 * take a ContentRecord for the ad content concerned, along with free-form String fields, integer
 * codes, timestamps and boolean flags. Some carry network objects such as Response or
 * HttpConnection, or request beans such as AdSlotParam and SourceParam. The interface holds no
 * state and imposes no call order of its own.
 */
package app.ads.analysis;

import com.huawei.openalliance.ad.ppskit.beans.client.ApiStatisticsReq;
import com.huawei.openalliance.ad.ppskit.beans.inner.HttpConnection;
import com.huawei.openalliance.ad.ppskit.beans.metadata.AdTimeStatistics;
import com.huawei.openalliance.ad.ppskit.beans.metadata.DelayInfo;
import com.huawei.openalliance.ad.ppskit.beans.metadata.LocalChannelInfo;
import com.huawei.openalliance.ad.ppskit.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;
import com.huawei.openalliance.ad.ppskit.db.bean.ContentResource;
import com.huawei.openalliance.ad.ppskit.net.http.Response;
import com.huawei.openalliance.ad.ppskit.sourcefetch.SourceParam;

import java.util.List;

/**
 * Implementations must supply all 81 methods, because none of them has a default body.
 */
public interface AdEventReporter {
   void reportAction(String action, ContentRecord contentRecord, String extra);

   /**
    * The result is a boxed Integer, so a caller may pass null for it, which the primitive code and
    * type ints cannot accept; the timing bean travels alongside.
    */
   void reportAdTimeStatistics(String name, String extra, int code, int type, Integer result, boolean flag, AdTimeStatistics statistics);

   void reportApiStats(String name, String extra, ApiStatisticsReq request);

   void reportBuffer(String name, ContentRecord contentRecord, int value);

   void reportCache(String name, String extra, ContentRecord contentRecord, String detail, int code, String first, String second, String third);

   void reportCallback(String name, ContentRecord contentRecord, String extra);

   void reportCancel(ContentRecord contentRecord);

   void reportChannel(String name, String extra, LocalChannelInfo channelInfo);

   void reportClick(String name, ContentRecord contentRecord, boolean flag);

   void reportClose(ContentRecord contentRecord);

   void reportConfig(String name, String key, String value, ContentRecord contentRecord);

   void reportContentEvent(String name, ContentRecord contentRecord, String extra);

   void reportContentState(String name, ContentRecord contentRecord, int state);

   /**
    * Start and end times are boxed Long and may be null, while the duration is a primitive long,
    * so a duration value must always be supplied even when an endpoint is missing.
    */
   void reportConversion(String name, Long startTime, Long endTime, long duration, ContentRecord contentRecord, String extra);

   void reportCount(String name, int count);

   void reportDelay(String name, String extra, String detail, String type, DelayInfo delayInfo, int code, int result);

   void reportDeeplink(String name, String target, String extra, String detail, long time, ContentRecord contentRecord);

   void reportDismiss(ContentRecord contentRecord);

   /**
    * This is the only method keyed by a DownloadTask rather than a ContentRecord.
    */
   void reportDownload(DownloadTask task, String name, long time);

   void reportDuration(String name, ContentRecord contentRecord, long startTime, long endTime);

   /**
    * It takes raw start and end times plus a code, with no event name or content record, so any
    * elapsed figure has to be derived by the implementation.
    */
   void reportElapsed(long startTime, long endTime, int code);

   void reportEnd(ContentRecord contentRecord);

   void reportError(String name, long time, int code, ContentRecord contentRecord);

   void reportEventDetails(String name, String extra, String detail, String type, int code, boolean flag, String first, String second);

   /**
    * It receives the Throwable object itself rather than a message string, leaving message and
    * stack extraction to the implementation.
    */
   void reportException(Throwable throwable);

   void reportFailure(String message);

   void reportFlag(boolean flag, String name);

   /**
    * It carries the same url, code, type, time, flag and Response as reportHttpStatus, but adds a
    * message and a count instead of an extra string.
    */
   void reportHttpResult(String name, String url, int code, int type, String message, int count, long time, boolean flag, Response response);

   void reportHttpStatus(String name, String url, int code, int type, long time, boolean flag, Response response, String extra);

   void reportImpression(ContentRecord contentRecord);

   void reportInstall(String name, ContentRecord contentRecord, String extra);

   void reportKeyValue(String key, String value);

   void reportLayout(String name, String extra, int code, int type, String detail);

   void reportLinkOpen(String name, String link, int code, int type, ContentRecord contentRecord);

   void reportLoadState(String name, ContentRecord contentRecord, String state);

   void reportLoadTime(String name, String extra, long time, String detail, String type, int code);

   void reportMaterial(String name, String extra, String detail, long time, ContentRecord contentRecord, String type);

   void reportMessage(String message);

   void reportMute(ContentRecord contentRecord, boolean muted);

   /**
    * It mixes nullable Long endpoints with a primitive duration, as in reportConversion, and also
    * passes the HttpConnection bean for connection details.
    */
   void reportNetError(String name, int code, String message, Long startTime, Long endTime, long duration, ContentRecord contentRecord, String extra, HttpConnection connection);

   /**
    * Four boxed Long values may each be null independently, whereas the duration is primitive and
    * must be given.
    */
   void reportNetTiming(String name, Long first, Long second, Long third, Long fourth, boolean flag, ContentRecord contentRecord, String extra, long duration, HttpConnection connection);

   void reportOpenDevice(com.huawei.opendevice.open.n deviceInfo);

   void reportOrientation(int orientation, int code, ContentRecord contentRecord);

   void reportPair(String first, String second);

   void reportPause(String name, ContentRecord contentRecord);

   void reportPermission(String name, String permission, int code, String extra, String detail, String type, boolean granted);

   /**
    * It follows the same nullable-Long and HttpConnection pattern as reportNetError, but without a
    * code or message.
    */
   void reportPermissionResult(String name, Long startTime, Long endTime, boolean flag, ContentRecord contentRecord, String extra, HttpConnection connection);

   void reportPlay(ContentRecord contentRecord);

   void reportPlayback(String name, int code, boolean flag, ContentRecord contentRecord);

   void reportPosition(int position, String name, ContentRecord contentRecord, boolean flag);

   void reportProgress(String name, String extra, String detail, long progress, ContentRecord contentRecord);

   void reportReady(ContentRecord contentRecord);

   void reportReason(ContentRecord contentRecord, String reason);

   void reportRender(String name, ContentRecord contentRecord, int code, boolean flag);

   void reportRenderSize(ContentRecord contentRecord, int width, int height, String extra, boolean flag);

   /**
    * It takes a whole list of ContentResource entries and no ContentRecord, so an empty list is a
    * possible input that implementations must accept.
    */
   void reportResources(List<ContentResource> resources);

   void reportRetry(String name, ContentRecord contentRecord, int count);

   void reportReward(String name, ContentRecord contentRecord, String extra);

   void reportSent(String name, ContentRecord contentRecord);

   void reportSessionEnd(ContentRecord contentRecord, String extra);

   void reportShare(String name, String extra, ContentRecord contentRecord, String first, String second, String third);

   void reportSizes(int code, long first, long second);

   void reportSkip(ContentRecord contentRecord);

   void reportSkipButton(String name, String extra, ContentRecord contentRecord);

   /**
    * It pairs the AdSlotParam sent with the Response received, so a request and its reply arrive
    * in one call.
    */
   void reportSlotRequest(String name, String detail, int code, long time, AdSlotParam adSlotParam, Response response, String extra);

   void reportSlotStats(String name, int code, String first, String second, int type, String third, int count, ContentRecord contentRecord);

   void reportSource(ContentRecord contentRecord, String source);

   /**
    * Unlike the nullable-Long methods, the start and end times here are primitive and cannot be
    * null.
    */
   void reportSourceFetch(SourceParam sourceParam, String name, long startTime, long endTime, int code, String extra);

   void reportSplashTiming(long time, int code, String name, int type, String extra, int count);

   void reportStatus(String name, int status);

   void reportTag(String tag);

   void reportTiming(String name, String extra, ContentRecord contentRecord, long time);

   void reportTriple(String first, String second, String third);

   /**
    * It carries a list of URL strings together with the Response for that request.
    */
   void reportUrlList(String name, String extra, List<String> urls, int code, Response response);

   /**
    * The action is a boxed Integer and may be null, unlike the primitive codes elsewhere.
    */
   void reportUserAction(String name, Integer action, String extra, ContentRecord contentRecord, boolean flag);

   /**
    * Its single argument is boxed, so null is a legal value.
    */
   void reportValue(Integer value);

   void reportVerify(String name, ContentRecord contentRecord, String extra);

   void reportVideoStart(String name, ContentRecord contentRecord);

   void reportView(String name, ContentRecord contentRecord);

   void reportWarning(String message);

   void reportWebLoad(String name, ContentRecord contentRecord, String extra);
}
