/*
 * Empty class; AdEventListener.onViewEvent receives it together with the view.
 */
package app.ads.analysis;

public class AdRequestParam {
}
