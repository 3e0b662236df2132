/*
 * Callbacks for start, stop and destroy, and for a view being attached or detached.
 */
package app.ads.analysis;

import android.view.View;

public interface AdLifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();

    void onViewAttached(View view);

    void onViewDetached(View view);
}
