package com.anythink.nativead.api;

import android.view.View;

/**
 * Stand-in for the AnyThink (TopOn) ad SDK: the app's drawing of a native ad.
 */
public interface ATNativeAdRenderer {
    View createView();

    void renderAdView(View view, NativeAd ad);
}
