/*
 * Declares the control surface for a web-based ad view. It inherits the view accessors from
 * ViewHolder, with the view bounded by WebAdView. To these it adds WebView attachment, content
 * binding, lifecycle calls, and size, delay and timeout setters.
 */
package app.ads.analysis;

import android.net.Uri;
import android.webkit.WebView;

import com.huawei.openalliance.ad.ppskit.db.bean.ContentRecord;

public interface WebAdController<V extends WebAdView> extends ViewHolder<V> {
   void attachWebView(WebView webView);

   void bindContent(ContentRecord contentRecord);

   void onPageFinished(String url, WebView webView);

   void prepare();

   void refresh();

   void release();

   void reportEvent(String name, String extra, String detail);

   void setDelay(long delay);

   void setListener(com.huawei.openalliance.ad.ppskit.inter.listeners.c_2 listener);

   void setSize(int width, int height);

   void setState(int state);

   void setTimeout(long timeout);

   void show();

   /**
    * This is the only method here that returns a value: a boolean computed from the given WebView
    * and Uri.
    */
   boolean shouldOverrideUrl(WebView webView, Uri uri);

   void start();

   void stop();
}
