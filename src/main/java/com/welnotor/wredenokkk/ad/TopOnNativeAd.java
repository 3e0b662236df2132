/*
 * Lays out up to three native ads over the game screen, each in its own slot, from a JSON config
 * sent by the game. RequestAdNative stores the config and starts a chain. loadNativeAd reads one
 * entry into the shared index, x, y, width and height fields and asks the single ATNative loader
 * for an ad. onNativeAdLoaded places that ad through showNativeAd, which then loads the next
 * entry. Because those fields are shared, only one entry is in flight at a time, and a failed load
 * is retried on the same entry after a growing delay. createNativeAd has to run first so the
 * container and the loader exist.
 */
package com.welnotor.wredenokkk.ad;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.widget.RelativeLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.welnotor.wredenokkk.NativeDemoRender;
import com.welnotor.wredenokkk.utils.JSPluginUtil;

import java.util.concurrent.TimeUnit;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 原生广告
public class TopOnNativeAd extends Activity implements ATNativeNetworkListener, ATNativeEventListener {
    private static final String TAG = "TopOnNativeAd";
    /**
     * Created lazily by getInstance and reused for every call; the loader and each shown ad report
     * back to this one object.
     */
    private static TopOnNativeAd sharedSingleton;

    public static TopOnNativeAd getInstance() {
        if (sharedSingleton == null) {
            sharedSingleton = new TopOnNativeAd();
        }
        return sharedSingleton;
    }

    /**
     * Slot arrays indexed by an entry's "index" value, 0 to 2. A slot holds the shown ad and the
     * view it renders into, and hideNative clears both together.
     */
    private final NativeAd[] nativeAds = new NativeAd[3];
    private final ATNativeAdView[] nativeAdViews = new ATNativeAdView[3];
    /**
     * Slot of the entry being loaded, read by showNativeAd when the load finishes.
     */
    private int index = 0;
    /**
     * Position in nativeAdArray of the entry being loaded. The retry in onNativeAdLoadFail reloads
     * this entry, and showNativeAd moves it forward by one.
     */
    private int nativeAdArrayIndex = 0;

    /**
     * Layout of the entry being loaded, kept here because the load result arrives later through
     * onNativeAdLoaded, which has no arguments.
     */
    private int x, y, width, height;

    private JSONArray nativeAdArray;
    private int nativeOpacity = 0;

    /**
     * Always returns 0, since native ads are requested and shown on the spot and never cached
     * ahead.
     */
    public int IsNativeValid() {
        Log.d(TAG, "IsNativeValid: 原生广告必须即时请求，即时展示");
        return 0;
    }

    /**
     * The config is an object with a "nativeAd" array of {index, x, y, width, height} entries and
     * an int "opacity". A missing key or malformed text throws JSONException, which is printed,
     * and no load starts. positionString is not read.
     */
    public void RequestAdNative(String positionString, String configString) {
        Log.d(TAG, "RequestAdNative: 请求广告，广告准备好了吗？" + configString);
        try {
            JSONObject configObject = new JSONObject(configString);
            nativeAdArray = configObject.getJSONArray("nativeAd");
            nativeOpacity = configObject.getInt("opacity");
            Log.d(TAG, "RequestAdNative: " + nativeAdArray + "  opacity: " + nativeOpacity);
            if (nativeAdArray == null) {
                Log.e(TAG, "request native ad error, nativeAd is null");
                return;
            }
            // Entries past the third are only logged here; loadNativeAd skips them.
            if (nativeAdArray.length() > 3) {
                Log.d(TAG, "nativeAdArray 长度超过上限，超过部分将被抛弃");
            }
            loadNativeAd(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private RelativeLayout adContainer;
    private ATNative atNatives;

    /**
     * Adds one full-screen RelativeLayout to the game activity on the first call only, then builds
     * a new loader on each call. Without this call, loadNativeAd still clears and prepares slots
     * but never requests an ad.
     */
    public void createNativeAd() {
        if (adContainer == null) {
            adContainer = new RelativeLayout(AppActivity.getActivityClass());
            // 添加广告容器到根布局
            AppActivity.getActivityClass().addContentView(adContainer, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
        // 创建ATNative对象
        atNatives = new ATNative(AppActivity.getActivityClass(), "YOUR_NATIVE_PLACEMENT_ID", this);
    }

    /**
     * i is a slot 0..2, or -1 for all slots. For a single slot, its ad is destroyed and its view
     * detached. An i outside -1..2 throws ArrayIndexOutOfBoundsException, which is caught and
     * logged.
     */
    public void hideNative(int i) {
        if (i == -1) { // -1 remove all
            // For -1, all views leave the container in one call, then each slot's ad is destroyed
            // and both arrays are emptied.
            adContainer.removeAllViews();
            for (int index = 0; index < 3; index++) {
                if (nativeAds[index] != null) {
                    nativeAds[index].destory();
                    nativeAds[index] = null;
                }
                nativeAdViews[index] = null;
            }
        } else {
            try {
                if (nativeAds[i] != null) {
                    nativeAds[i].destory();
                    nativeAds[i] = null;
                }
                if (adContainer != null && nativeAdViews[i] != null) {
                    adContainer.removeView(nativeAdViews[i]);
                    nativeAdViews[i] = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.d(TAG, "remove native view error, index:" + i);
            }
        }
    }

    /**
     * Loads the entry at arrayIndex, or ends the chain once arrayIndex reaches the array length.
     * Example: with entries for index 0 and index 2, slot 0 loads first, then on success slot 2,
     * and then loadNativeAd(2) returns.
     */
    public void loadNativeAd(int arrayIndex) {
        try {
            if (arrayIndex >= nativeAdArray.length()) {
                return;
            }
            nativeAdArrayIndex = arrayIndex;
            JSONObject infoObject = nativeAdArray.getJSONObject(arrayIndex);
            index = infoObject.getInt("index");
            // Entries from the fourth on, and entries whose slot is not 0..2, are skipped one at a
            // time, recursing until the array ends.
            if (arrayIndex >= 3 || index < 0 || index >= 3) {
                Log.d(TAG, "index 超过上限，跳过此原生广告:" + infoObject.toString());
                loadNativeAd(arrayIndex + 1);
                return;
            }
            x = infoObject.getInt("x");
            y = infoObject.getInt("y");
            width = infoObject.getInt("width");
            height = infoObject.getInt("height");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "parse native ad index:0 failed : " + e.getMessage());
            // An entry that can't be read is skipped like one past the third.
            loadNativeAd(arrayIndex + 1);
            return;
        }
        // The entry's slot is cleared before the new request so the old ad does not stay next to
        // the new one.
        hideNative(index); // must 先清除原来的广告
        // With no loader, no request goes out and no load callback follows, so the chain stops at
        // this entry.
        if (atNatives != null) {
            atNatives.makeAdRequest();
        }

        // A fresh view for the entry's slot. showNativeAd adds it to the container once the load
        // succeeds.
        nativeAdViews[index] = new ATNativeAdView(AppActivity.getActivityClass());
    }

    @Override
    public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        // 广告被点击回调
        Log.d(TAG, "native ad onAdClicked:\n" + atAdInfo.toString());
        // A click removes the clicked ad from its slot before the game is told.
        for (int slot = 0; slot < 3; slot++) {
            // This is an identity check, so only the slot whose view was clicked is cleared.
            if (nativeAdViews[slot] == atNativeAdView) {
                hideNative(slot);
            }
        }
        // The game is told on its GL thread, after the slot is gone.
        JSPluginUtil.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                AndroidAdHelper.getInstance().AdNativeClick();
            }
        });
    }

    @Override
    public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        // 广告展示回调
        Log.d(TAG, "native ad onAdImpressed:\n" + atAdInfo.toString());
        // Impressions are only logged on the GL thread; nothing is passed to the game.
        JSPluginUtil.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "广告展示失败，回调上层接口");
            }
        });
    }

    @Override
    public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
        // 广告停止播放 仅限视频广告有效
        Log.d(TAG, "native ad onAdVideoEnd");
    }

    @Override
    public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {
        // 广告播放进度回调 仅限视频广告有效
        Log.d(TAG, "native ad onAdVideoProgress:" + i);
    }

    @Override
    public void onAdVideoStart(ATNativeAdView atNativeAdView) {
        // 广告开始播放 仅限视频广告有效
        Log.d(TAG, "native ad onAdVideoStart");
    }

    private int retryAttempt;

    @Override
    public void onNativeAdLoadFail(AdError adError) {
        Log.d(TAG, "onNativeAdLoadFail:" + adError.getFullErrorInfo());
        // 加载失败后按指数退避延迟重新加载广告
        retryAttempt++;
        // The delay is 2^attempt seconds with the exponent capped at 6: 2 s, 4 s, 8 s and so on,
        // up to 64 s from the sixth failure on.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
        // Handler() binds to the looper of the thread that delivers the failure, so the retry runs
        // there. nativeAdArrayIndex is read when the retry fires, so the same entry loads again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "run: 加载广告失败，延迟重新加载广告");
                loadNativeAd(nativeAdArrayIndex);
            }
        }, delayMillis);
    }

    @Override
    public void onNativeAdLoaded() {
        // 加载成功回调
        Log.d(TAG, "onNativeAdLoaded");
        // Reset so the next failure starts again at 2 s.
        retryAttempt = 0;
        showNativeAd(x, y, width, height);
    }

    /**
     * The arguments are the saved fields of the entry just loaded. Nothing happens when there is
     * no loader or the loader returns no ad.
     */
    public void showNativeAd(int x, int y, int width, int height) {
        if (atNatives == null) {
            return;
        }
        NativeAd nativeAd = atNatives.getNativeAd();
        if (nativeAd == null) {
            return;
        }
        // Stored in the slot so that hideNative can later destroy it.
        nativeAds[index] = nativeAd;
        if (nativeAdViews[index] != null) {
            // 先清空原来的视图
            nativeAdViews[index].removeAllViews();
            // 通过判断Parent是否有值来确定是否已经添加过了。
            if (nativeAdViews[index].getParent() == null) {
                // The view is width by height pixels, pinned to the container's bottom. x is the
                // gap from the left edge and y the gap from the bottom, so x=20, y=100 puts its
                // lower-left corner 20 px right and 100 px up. A view that already has a parent
                // keeps its first layout.
                RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(width, height);
                adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                adParams.setMargins(x, 0, 0, y);
                // 将广告自渲染View和布局参数添加至parent中；Add the NativeAdView into the parent.
                adContainer.addView(nativeAdViews[index], adParams);
            }
        }

        // Clicks and impressions of this ad come back to onAdClicked and onAdImpressed.
        nativeAd.setNativeEventListener( this);
        NativeDemoRender demoRender = new NativeDemoRender(AppActivity.getActivityClass());
        nativeAd.renderAdView(nativeAdViews[index], demoRender);
        // 如果广告里面有相关可以点击的区域，这里需要注册点击事件，媒介会在回调onAdClicked方法。
        nativeAd.prepare(nativeAdViews[index], demoRender.getClickView(), demoRender.getLayoutParams());

        // The next config entry loads only after this one is shown, which leaves the shared fields
        // free for it.
        loadNativeAd(++nativeAdArrayIndex);
    }

}
