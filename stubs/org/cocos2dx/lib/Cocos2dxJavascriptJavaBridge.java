package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x JS bridge. There is no JS engine here: the script it is given is
 * logged under the tag "Cocos2dxJsBridge".
 */
public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJsBridge";

    /**
     * Cocos2d-x declares this as a native method that runs the script in the JS engine and returns
     * an int, but this stub only logs the text and returns nothing.
     */
    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
