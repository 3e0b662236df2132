/*
 * Bridge between the Cocos game's JS and the TopOn ad wrappers. Each static method forwards one
 * call to the rewarded, splash or native singleton. The instance methods call back into the JS
 * function of the same name through evalString.
 */
package com.welnotor.wredenokkk.ad;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's JS calls the static methods here; the instance methods tell the JS of ad results.
 */
public class AndroidAdHelper {
    private static AndroidAdHelper sharedSingleton;

    /**
     * Created on the first call and reused afterwards.
     */
    public static AndroidAdHelper getInstance() {
        if (sharedSingleton == null) {
            sharedSingleton = new AndroidAdHelper();
        }
        return sharedSingleton;
    }

    public void AdRewardedSuccess() {
        // The string names a JS function that the game must define on its AndroidAdHelper object;
        // the same holds for the two callbacks below.
        Cocos2dxJavascriptJavaBridge.evalString("AndroidAdHelper.AdRewardedSuccess()");
    }

    public void AdRewardedFailure() {
        Cocos2dxJavascriptJavaBridge.evalString("AndroidAdHelper.AdRewardedFailure()");
    }

    public void AdNativeClick() {
        Cocos2dxJavascriptJavaBridge.evalString("AndroidAdHelper.AdNativeClick()");
    }

    public static boolean IsRewardedValid() {
        return TopOnRewardedAd.getInstance().IsRewardedValid();
    }

    public static void RequestAdRewarded(String positionString) {
        TopOnRewardedAd.getInstance().RequestAdRewarded(positionString);
    }

    public static boolean IsSplashValid() {
        return TopOnSplashAd.getInstance().IsSplashValid();
    }

    public static void RequestAdSplash(String positionString) {
        TopOnSplashAd.getInstance().RequestAdSplash(positionString);
    }

    /**
     * Returns an int, not a boolean, passed on from TopOnNativeAd.IsNativeValid.
     */
    public static int IsNativeValid() {
        return TopOnNativeAd.getInstance().IsNativeValid();
    }

    public static void RequestAdNative(String positionString, String configString) {
        TopOnNativeAd.getInstance().RequestAdNative(positionString, configString);
    }

    /**
     * i is passed on unchanged to TopOnNativeAd.
     */
    public static void hideNative(int i) {
        TopOnNativeAd.getInstance().hideNative(i);
    }
}
