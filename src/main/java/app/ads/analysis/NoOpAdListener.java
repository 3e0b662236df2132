/*
 * Implements both listener interfaces with empty callbacks and null-returning getters, so a
 * subclass can override only the callbacks it needs.
 */
package app.ads.analysis;

import android.view.View;

public class NoOpAdListener implements AdEventListener, AdLifecycleListener {
   @Override
   public AdMetaInfo getAdMeta() {
      // Both getters return null unless a subclass overrides them, so callers must handle null.
      return null;
   }

   @Override
   public String getAdId() {
      return null;
   }

   @Override
   public void onAdInfo(AdInfo adInfo, String extra) {
   }

   @Override
   public void onDestroy() {
   }

   @Override
   public void onStart() {
   }

   @Override
   public void onStop() {
   }

   @Override
   public void onViewAttached(View view) {
   }

   @Override
   public void onViewClicked(View view) {
   }

   @Override
   public void onViewDetached(View view) {
   }

   @Override
   public void onViewEvent(View view, AdRequestParam requestParam, String extra) {
   }
}
