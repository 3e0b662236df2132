/*
 * Main game activity: it records itself for static lookup, creates the three ad wrappers, and
 * notifies two of them when the app resumes.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

import com.welnotor.wredenokkk.ad.TopOnNativeAd;
import com.welnotor.wredenokkk.ad.TopOnRewardedAd;
import com.welnotor.wredenokkk.ad.TopOnSplashAd;

import org.cocos2dx.lib.Cocos2dxActivity;

// 游戏主界面：创建广告
public class AppActivity extends Cocos2dxActivity {
    private static Activity sActivity;

    public static Activity getActivityClass() {
        return sActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the ads are created, so code that reaches getActivityClass during their setup
        // finds this activity; it stays null until then.
        sActivity = this;
        TopOnRewardedAd.getInstance().createRewardedAd();
        TopOnSplashAd.getInstance().createSplashAd();
        TopOnNativeAd.getInstance().createNativeAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the rewarded and splash ads get the resume notice.
        TopOnRewardedAd.getInstance().OnApplicationResume();
        TopOnSplashAd.getInstance().OnApplicationResume();
    }
}
