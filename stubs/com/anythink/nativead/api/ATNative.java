package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the AnyThink (TopOn) ad SDK, an ad service that is not rebuilt here: no network, a
 * request fills at once with one ad, which getNativeAd hands out once. Callbacks are posted to the
 * main looper.
 */
public class ATNative {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd loaded;
    private int requests;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /**
     * Fills every request at once, unlike the AnyThink SDK, which loads over the network and can
     * call onNativeAdLoadFail.
     */
    public void makeAdRequest() {
        loaded = new NativeAd(placementId, "Native AD " + (++requests));
        handler.post(listener::onNativeAdLoaded);
    }

    public NativeAd getNativeAd() {
        NativeAd ad = loaded;
        loaded = null;
        return ad;
    }
}
