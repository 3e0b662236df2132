/*
 * Renders TopOn native ads as a single coloured TextView. createView builds the view, and
 * renderAdView writes the ad's title into it. The host then asks for the click views and for
 * layout params that fill the parent.
 */
package com.welnotor.wredenokkk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.NativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a native ad as a plain placeholder: one solid block with the ad's title, which takes the
 * clicks.
 */
public class NativeDemoRender implements ATNativeAdRenderer {
    private final Context context;
    /**
     * Set by createView; getClickView returns the view created last, or a list holding null before
     * the first call.
     */
    private TextView adView;

    public NativeDemoRender(Context context) {
        this.context = context;
    }

    @Override
    public View createView() {
        adView = new TextView(context);
        adView.setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
        adView.setTextColor(Color.WHITE);
        adView.setGravity(Gravity.CENTER);
        return adView;
    }

    /**
     * view must be the TextView from createView, or the cast fails.
     */
    @Override
    public void renderAdView(View view, NativeAd ad) {
        ((TextView) view).setText(ad.getTitle());
    }

    public List<View> getClickView() {
        List<View> clickViews = new ArrayList<>();
        clickViews.add(adView);
        return clickViews;
    }

    /**
     * Fills both dimensions of the parent FrameLayout.
     */
    public FrameLayout.LayoutParams getLayoutParams() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
    }
}
