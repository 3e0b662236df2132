package com.anythink.nativead.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;

import java.util.List;

/**
 * Stand-in for the AnyThink (TopOn) ad SDK: one loaded native ad. Once prepared, its click views
 * report clicks and its impression is posted to the main looper once.
 */
public class NativeAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ATAdInfo info;
    private final String title;
    private ATNativeEventListener listener;
    private View renderedView;
    private boolean impressed;

    NativeAd(String placementId, String title) {
        this.info = new ATAdInfo(placementId);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.listener = listener;
    }

    public void renderAdView(ATNativeAdView adView, ATNativeAdRenderer renderer) {
        renderedView = renderer.createView();
        renderer.renderAdView(renderedView, this);
        adView.addView(renderedView);
    }

    public void prepare(ATNativeAdView adView, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        renderedView.setLayoutParams(layoutParams);
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(adView, info);
                }
            });
        }
        if (!impressed) {
            impressed = true;
            handler.post(() -> {
                if (listener != null) {
                    listener.onAdImpressed(adView, info);
                }
            });
        }
    }

    public void destory() {
        listener = null;
    }
}
