/*
 * Gives each ad test a freshly started AppActivity. It clears the sharedSingleton field of the
 * three TopOn ad classes, builds and sets up the activity, then runs whatever startup posted to
 * the main looper. Tests drive later callbacks with idle and idleFor, and count ShadowLog lines to
 * see what was logged or handed to the game's JS.
 */
package com.welnotor.wredenokkk.ad;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * Starts the game's AppActivity with fresh ad singletons, and reads what reached the game's JS.
 */
public abstract class GameAdTestBase {
    protected ActivityController<AppActivity> controller;

    @Before
    public void startGame() throws Exception {
        // Static fields keep their value from one test to the next, so without this reset a
        // singleton made in an earlier test would carry over into the next one.
        for (Class<?> ad : new Class<?>[] {TopOnRewardedAd.class, TopOnSplashAd.class, TopOnNativeAd.class}) {
            java.lang.reflect.Field singleton = ad.getDeclaredField("sharedSingleton");
            singleton.setAccessible(true);
            // The first null is the receiver, which a static field ignores.
            singleton.set(null, null);
        }
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        // Advances the main looper's clock by millis and runs every task due by then, which is how
        // tests reach postDelayed callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** How often the game's JS was given this script. */
    protected static long scriptsRun(String script) {
        // Matches the whole message, so a script with any other text does not count.
        return ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).stream()
                .filter(log -> log.msg.equals(script)).count();
    }

    /** How many lines of the tag start with the prefix. */
    protected static long logged(String tag, String prefix) {
        return ShadowLog.getLogsForTag(tag).stream()
                .filter(log -> log.msg.startsWith(prefix)).count();
    }
}
