/*
 * Gives native code a way to schedule work through the running AppActivity; it needs
 * AppActivity.onCreate to have run first.
 */
package com.welnotor.wredenokkk.utils;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxActivity;

public class JSPluginUtil {
    /**
     * Hands the runnable to the engine's GL thread, where the game's JS may be called.
     */
    public static void runOnGLThread(Runnable runnable) {
        ((Cocos2dxActivity) AppActivity.getActivityClass()).runOnGLThread(runnable);
    }
}
