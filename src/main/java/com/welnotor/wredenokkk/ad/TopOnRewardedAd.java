/*
 * Shows a single rewarded video placement and tells the game how it ended. createRewardedAd builds
 * the ad and starts loading; it must run before any other method, because each of them uses
 * rewardedAd. RequestAdRewarded shows a ready ad and raises isPlayingAdRewarded. Whichever comes
 * first of onRewardedVideoAdClosed and OnApplicationResume then reports success through hideAd,
 * and a play failure reports failure through showAdFailed. Each outcome clears the flag and loads
 * the next ad, and load failures retry after a growing delay.
 */
package com.welnotor.wredenokkk.ad;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.welnotor.wredenokkk.utils.JSPluginUtil;

import java.util.concurrent.TimeUnit;

import org.cocos2dx.javascript.AppActivity;

// 激励广告
public class TopOnRewardedAd extends Activity implements ATRewardVideoListener {
    private static final String TAG = "TopOnRewarded";
    private static TopOnRewardedAd sharedSingleton;

    public static TopOnRewardedAd getInstance() {
        if (sharedSingleton == null) {
            sharedSingleton = new TopOnRewardedAd();
        }
        return sharedSingleton;
    }

    private ATRewardVideoAd rewardedAd;

    /**
     * True from show until the outcome is reported; it keeps one view from being reported twice.
     */
    private boolean isPlayingAdRewarded = false;

    // 隐藏广告处理
    private void hideAd() {
        // Cleared first so that a later close or resume does not report this view again.
        isPlayingAdRewarded = false;

        JSPluginUtil.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "广告展示完成，回调上层接口");
                // Success is sent whether or not onReward fired, since onReward only logs.
                AndroidAdHelper.getInstance().AdRewardedSuccess();
            }
        });

        Log.d(TAG, "广告展示完成，加载新广告");
        rewardedAd.load();
    }

    // 播放出错
    private void showAdFailed() {
        isPlayingAdRewarded = false;

        JSPluginUtil.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "广告展示失败，回调上层接口");
                AndroidAdHelper.getInstance().AdRewardedFailure();
            }
        });

        rewardedAd.load();
    }

    /**
     * Starts a new load when no ad is ready, then returns readiness as read after that call.
     */
    public boolean IsRewardedValid() {
        Log.d(TAG, "IsRewardedValid: 广告是否准备好了" + rewardedAd.isAdReady());
        if (!rewardedAd.isAdReady()) {
            Log.d(TAG, "load ad again: 广告没准备好，重新加载广告");
            rewardedAd.load();
        }
        return rewardedAd.isAdReady();
    }

    /**
     * Reports success as soon as the app returns to the foreground while a view is under way, even
     * if the close callback has not arrived.
     */
    public void OnApplicationResume() {
        if (isPlayingAdRewarded) {
            // 广告已经播放出去了。
            hideAd();
        }
        Log.d(TAG, "OnApplicationResume: 切回前台");
    }

    public void RequestAdRewarded(String positionString) {
        Log.d(TAG, "RequestAdRewarded: 请求广告，广告准备好了吗？" + rewardedAd.isAdReady());
        // With no ad ready, nothing is shown and the game gets no callback.
        if (rewardedAd.isAdReady()) {
            isPlayingAdRewarded = true;
            rewardedAd.show(AppActivity.getActivityClass());
        }
    }

    public void createRewardedAd() {
        rewardedAd = new ATRewardVideoAd(AppActivity.getActivityClass(), "YOUR_REWARDED_PLACEMENT_ID");
        rewardedAd.setAdListener(this);
        rewardedAd.load();
    }

    @Override
    public void onReward(ATAdInfo atAdInfo) {
        // 激励回调
        Log.d(TAG, "onReward: 激励广告！！！");
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
        // 视频广告关闭回调
        Log.d(TAG, "onRewardedVideoAdClosed: 广告隐藏完成");
        // A resume may already have reported this view.
        if (isPlayingAdRewarded) {
            hideAd();
        }
    }

    private int retryAttempt;

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        // 视频广告加载失败回调
        Log.d(TAG, "onRewardedVideoAdFailed: 广告加载失败 retry to load ad: " + retryAttempt);
        retryAttempt++;
        // The same backoff: 2 s after the first failure, doubling up to a 64 s cap.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "run: 加载广告失败，延迟重新加载广告");
                rewardedAd.load();
            }
        }, delayMillis);
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // 视频广告加载完成回调
        Log.d(TAG, "onRewardedVideoAdLoaded: 广告加载成功");
        // Reset so the next failure waits 2 s again.
        retryAttempt = 0;
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
        // 点击广告回调
        Log.d(TAG, "onRewardedVideoAdPlayClicked: 点击广告");

    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
        // 广告播放完毕回调
        Log.d(TAG, "onRewardedVideoAdPlayEnd: 激励广告完成");
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
        // 广告播放失败回调
        Log.d(TAG, "onRewardedVideoAdPlayFailed:广告显示失败 ");
        showAdFailed();
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
        // 广告播放开始回调
        Log.d(TAG, "onRewardedVideoAdPlayStart: 激励广告开始");
    }
}
