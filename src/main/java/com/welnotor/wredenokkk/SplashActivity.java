/*
 * Shows a splash ad over the whole screen: onCreate installs an empty FrameLayout as the content
 * and hands it, with this activity, to TopOnSplashAd.
 */
package com.welnotor.wredenokkk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.welnotor.wredenokkk.ad.TopOnSplashAd;

// 开屏广告界面
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        TopOnSplashAd.getInstance().showSplash(this, container);
    }
}
