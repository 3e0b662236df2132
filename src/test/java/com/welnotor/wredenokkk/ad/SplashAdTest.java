/*
 * Checks the splash path. RequestAdSplash starts SplashActivity, which shows the loaded ad and
 * finishes when the ad is dismissed COUNTDOWN_MILLIS later. A load timeout or a no-fill is retried
 * after a delay that grows.
 */
package com.welnotor.wredenokkk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.welnotor.wredenokkk.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest extends GameAdTestBase {
    @Test
    public void requestOpensSplashActivityWhichShowsTheAdAndFinishesOnDismiss() {
        assertTrue(AndroidAdHelper.IsSplashValid());
        AndroidAdHelper.RequestAdSplash("start");
        // Robolectric records a started activity instead of launching it, so the intent is taken
        // here and the activity is built from it below.
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        ViewGroup container = splash.findViewById(android.R.id.content);
        // The content view's first child holds one view, the ad's placeholder.
        assertEquals(1, ((ViewGroup) container.getChildAt(0)).getChildCount());
        idle();
        // onAdShow is posted, so it is logged only after the idle.
        assertEquals(1, logged("TopOnSplash", "onAdShow"));
        assertFalse(splash.isFinishing());
        // The shown ad is spent: until the next one loads, a request opens nothing.
        AndroidAdHelper.RequestAdSplash("start");
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        // The dismiss falls due after the countdown. It finishes the activity, and a new load
        // follows, giving the second onAdLoaded after the one at startup.
        idleFor(ATSplashAd.COUNTDOWN_MILLIS);
        assertTrue(splash.isFinishing());
        assertEquals(2, logged("TopOnSplash", "onAdLoaded"));
    }

    @Test
    public void timeoutAndNoFillRetryAfterGrowingDelays() {
        // Both failures happen at time 0. The first retry is due at 2000 ms and the second at 4000
        // ms, so the second failure waits twice as long.
        TopOnSplashAd.getInstance().onAdLoadTimeout();
        TopOnSplashAd.getInstance().onNoAdError(new AdError("3001", "no fill"));
        String retry = "run: 加载广告失败，延迟重新加载广告";
        idleFor(1999);
        assertEquals(0, logged("TopOnSplash", retry));
        idleFor(1);
        assertEquals(1, logged("TopOnSplash", retry));
        idleFor(1999);
        assertEquals(1, logged("TopOnSplash", retry));
        idleFor(1);
        assertEquals(2, logged("TopOnSplash", retry));
    }
}
