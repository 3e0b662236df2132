/*
 * Callbacks an ad exposes: its meta and id, plus notices of ad info, clicks and view events.
 */
package app.ads.analysis;

import android.view.View;

public interface AdEventListener {
    AdMetaInfo getAdMeta();

    String getAdId();

    void onAdInfo(AdInfo adInfo, String extra);

    void onViewClicked(View view);

    void onViewEvent(View view, AdRequestParam requestParam, String extra);
}
