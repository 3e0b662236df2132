package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Cocos2d-x engine's activity. There is no GL thread here: runnables meant for it
 * are posted to the main looper.
 */
public class Cocos2dxActivity extends Activity {
    private final Handler glHandler = new Handler(Looper.getMainLooper());

    /**
     * Cocos2d-x queues the runnable on its GL surface view's render thread, but this stub posts it
     * to the main thread, so it runs only after the current main-thread work returns.
     */
    public void runOnGLThread(Runnable runnable) {
        glHandler.post(runnable);
    }
}
