package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

/**
 * Stand-in for the AnyThink (TopOn) ad SDK, an ad service that is not rebuilt here: no network, a
 * load fills at once, and a shown ad is a plain placeholder that is dismissed after
 * COUNTDOWN_MILLIS. Callbacks are posted to the main looper.
 */
public class ATSplashAd {
    public static final long COUNTDOWN_MILLIS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATSplashAdListener listener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashRequestInfo requestInfo,
                      ATSplashAdListener listener, int timeoutMillis) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * Always fills at once and ignores the timeout passed to the constructor, unlike the AnyThink
     * SDK, whose load can time out or find no fill.
     */
    public void loadAd() {
        ready = true;
        handler.post(() -> listener.onAdLoaded(false));
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity, ViewGroup container) {
        ready = false;
        TextView placeholder = new TextView(activity);
        placeholder.setText("Splash AD");
        placeholder.setTextColor(Color.WHITE);
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.rgb(0x1E, 0x5A, 0xA0));
        container.addView(placeholder, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ATAdInfo info = new ATAdInfo(placementId);
        handler.post(() -> listener.onAdShow(info));
        handler.postDelayed(() -> listener.onAdDismiss(info, null), COUNTDOWN_MILLIS);
    }
}
