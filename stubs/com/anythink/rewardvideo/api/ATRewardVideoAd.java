package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;

/**
 * Stand-in for the AnyThink (TopOn) ad SDK, an ad service that is not rebuilt here: no network, a
 * load fills at once, and a shown ad plays for PLAY_MILLIS before it closes. Callbacks are posted
 * to the main looper.
 */
public class ATRewardVideoAd {
    public static final long PLAY_MILLIS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    /**
     * Always fills at once in this stub, unlike the AnyThink SDK, whose load goes over the network
     * and can end in onRewardedVideoAdFailed.
     */
    public void load() {
        ready = true;
        handler.post(() -> listener.onRewardedVideoAdLoaded());
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        handler.post(() -> listener.onRewardedVideoAdPlayStart(info));
        handler.postDelayed(() -> {
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        }, PLAY_MILLIS);
    }
}
