/*
 * Preloads a splash ad and shows it in a separate activity on request. createSplashAd must run
 * first. RequestAdSplash then starts SplashActivity only when an ad is ready, and showSplash
 * displays the ad in the activity and container it is given. When the ad is dismissed, onAdDismiss
 * finishes that activity and loads the next ad. Load failures and timeouts retry through
 * loadSplashDelay with a growing delay.
 */
package com.welnotor.wredenokkk.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;
import com.welnotor.wredenokkk.SplashActivity;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.javascript.AppActivity;

public class TopOnSplashAd extends Activity implements ATSplashAdListener {
    private static final String TAG = "TopOnSplash";
    private static TopOnSplashAd sharedSingleton;

    public static TopOnSplashAd getInstance() {
        if (sharedSingleton == null) {
            sharedSingleton = new TopOnSplashAd();
        }
        return sharedSingleton;
    }

    private ATSplashAd splashAd;

    /**
     * Weak, so the finished splash activity is not kept alive by this long-lived singleton.
     * showSplash sets it and onAdDismiss reads it.
     */
    private WeakReference<Activity> splashAct;
    private int retryAttempt;

    private void loadSplashDelay() {
        // The delay is 2^attempt seconds with the exponent capped at 6: 2 s, 4 s, and so on up to
        // 64 s. Both a no-ad error and a load timeout count as an attempt.
        retryAttempt++;
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "run: 加载广告失败，延迟重新加载广告");
                splashAd.loadAd();
            }
        }, delayMillis);
    }

    /**
     * Starts a load when no ad is ready, then returns readiness as read after that call.
     */
    public boolean IsSplashValid() {
        Log.d(TAG, "IsSplashValid: 广告是否准备好了" + splashAd.isAdReady());
        if (!splashAd.isAdReady()) {
            Log.d(TAG, "load ad again: 广告没准备好，重新加载广告");
            splashAd.loadAd();
        }
        return splashAd.isAdReady();
    }

    public void OnApplicationResume() {
        Log.d(TAG, "OnApplicationResume: 切回前台");
    }

    public void RequestAdSplash(String positionString) {
        Log.d(TAG, "RequestAdSplash: 请求广告，广告准备好了吗？" + splashAd.isAdReady());
        // When no ad is ready, nothing happens and no load is started, unlike IsSplashValid.
        if (splashAd.isAdReady()) {
            Intent intent = new Intent(AppActivity.getActivityClass(), SplashActivity.class);
            AppActivity.getActivityClass().startActivity(intent);
        }
    }

    public void createSplashAd() {
        splashAd = new ATSplashAd(AppActivity.getActivityClass(), "YOUR_SPLASH_PLACEMENT_ID", null, this, 5000);
        splashAd.loadAd();
    }

    // 广告被点击回调
    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
        Log.d(TAG, "onAdClick");
    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo, final IATSplashEyeAd iatSplashEyeAd) {
        // 广告消失
        Log.d(TAG, "onAdDismiss");

        // 退出闪屏Activity
        if (splashAct != null && splashAct.get() != null) {
            // If the activity was already collected, or showSplash never ran, there is nothing to
            // finish.
            splashAct.get().finish();
        }

        // Loads the next splash right away so a later request can find one ready.
        splashAd.loadAd();
    }

    // 广告加载超时回调
    @Override
    public void onAdLoadTimeout() {
        Log.d(TAG, "SplashAd load timeout");
        loadSplashDelay();
    }

    // 广告缓存成功回调
    @Override
    public void onAdLoaded(boolean isTimeout) {
        // 开屏广告加载成功
        Log.d(TAG, "onAdLoaded isTimeout:" + isTimeout);
        // Reset so the next failure waits 2 s again.
        retryAttempt = 0;
    }

    // 广告展示成功回调
    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        //开屏图展示回调
        Log.d(TAG, "onAdShow");
    }

    // 广告缓存失败回调
    @Override
    public void onNoAdError(AdError adError) {
        // 广告加载失败，延迟重新加载
        Log.d(TAG, "onNoAdError:" + adError.getFullErrorInfo());
        Log.d(TAG, "onNoAdError: 广告加载失败 retry to load ad: " + retryAttempt);
        loadSplashDelay();
    }

    public void showSplash(Activity act, ViewGroup adContainer) {
        // Before createSplashAd this does nothing, and no activity reference is stored.
        if (splashAd != null) {
            splashAct = new WeakReference<>(act);
            splashAd.show(act, adContainer);
        }
    }
}
