/*
 * Drives rewarded ads through AndroidAdHelper with ATRewardVideoAd, which fills every load at once
 * and closes a shown ad PLAY_MILLIS after show. Tests count the success and failure scripts sent
 * to the game, and the TopOnRewarded log lines. These include load retries, whose delay doubles up
 * to a 64 s cap.
 */
package com.welnotor.wredenokkk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardedAdTest extends GameAdTestBase {
    private static final String SUCCESS = "AndroidAdHelper.AdRewardedSuccess()";
    /**
     * Counted by prefix match, one line per retried load.
     */
    private static final String RETRY = "run: 加载广告失败，延迟重新加载广告";

    @Test
    public void appStartCreatesTheAdsAndTheNativeContainer() {
        assertSame(controller.get(), AppActivity.getActivityClass());
        assertTrue(AndroidAdHelper.IsRewardedValid());
        assertTrue(AndroidAdHelper.IsSplashValid());
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        assertTrue(content.getChildAt(content.getChildCount() - 1) instanceof RelativeLayout);
    }

    @Test
    public void shownAdTellsTheGameOnCloseAndLoadsTheNext() {
        AndroidAdHelper.RequestAdRewarded("shop");
        idle();
        // Play start is posted at once, but success waits for the close PLAY_MILLIS later.
        assertEquals(0, scriptsRun(SUCCESS));

        idleFor(ATRewardVideoAd.PLAY_MILLIS);
        assertEquals(1, scriptsRun(SUCCESS));
        // One load comes at startup and one after the close.
        assertEquals(2, logged("TopOnRewarded", "onRewardedVideoAdLoaded"));
    }

    @Test
    public void requestWithNoAdReadyShowsNothing() {
        AndroidAdHelper.RequestAdRewarded("shop");
        // The first show marks the ad not ready, and the next load comes only after the close, so
        // the second request finds no ad.
        AndroidAdHelper.RequestAdRewarded("shop");
        idleFor(ATRewardVideoAd.PLAY_MILLIS);
        assertEquals(1, logged("TopOnRewarded", "onRewardedVideoAdPlayStart"));
    }

    @Test
    public void playFailureTellsTheGame() {
        AndroidAdHelper.RequestAdRewarded("shop");
        // The failure arrives while the ad is still playing. Its close never runs in this test,
        // because idle only runs tasks that are due now and does not advance the clock.
        TopOnRewardedAd.getInstance().onRewardedVideoAdPlayFailed(new AdError("4001", "play error"), null);
        idle();
        assertEquals(1, scriptsRun("AndroidAdHelper.AdRewardedFailure()"));
        assertEquals(0, scriptsRun(SUCCESS));
    }

    @Test
    public void resumeWhileTheAdPlaysGivesSuccessOnce() {
        AndroidAdHelper.RequestAdRewarded("shop");
        // The test expects that neither pause-and-resume, before or after the play start runs,
        // adds a success or a load.
        controller.pause().resume();
        idle();
        controller.pause().resume();
        idleFor(ATRewardVideoAd.PLAY_MILLIS);
        assertEquals(1, scriptsRun(SUCCESS));
        assertEquals(2, logged("TopOnRewarded", "onRewardedVideoAdLoaded"));
    }

    @Test
    public void loadFailuresRetryAfterGrowingDelaysCappedAt64Seconds() {
        // All seven failures happen at time 0, so their retries are due at 2, 4, 8, 16, 32, 64 and
        // 64 s. The delay doubles from 2 s and stops at 64 s, which is why the count jumps from 5
        // to 7 at 64000 ms.
        for (int i = 0; i < 7; i++) {
            TopOnRewardedAd.getInstance().onRewardedVideoAdFailed(new AdError("2001", "no fill"));
        }
        assertRetriesAt(new long[] {1999, 2000, 3999, 4000, 8000, 16000, 32000, 63999, 64000},
                new long[] {0, 1, 1, 2, 3, 4, 5, 5, 7});

        // The retried loads came back, so the next failure waits 2 s again.
        TopOnRewardedAd.getInstance().onRewardedVideoAdFailed(new AdError("2001", "no fill"));
        idleFor(2000);
        // This is the seven earlier retries plus this one.
        assertEquals(8, logged("TopOnRewarded", RETRY));
    }

    /**
     * The times are absolute from the first call and must rise. Each step idles only the gap since
     * the last one, then checks the running retry count.
     */
    private static void assertRetriesAt(long[] times, long[] counts) {
        long now = 0;
        for (int i = 0; i < times.length; i++) {
            idleFor(times[i] - now);
            now = times[i];
            assertEquals("retries at " + now + " ms", counts[i], logged("TopOnRewarded", RETRY));
        }
    }
}
