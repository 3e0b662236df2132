/*
 * Marker interface with no members; WebAdView extends it.
 */
package app.ads.analysis;

public interface AdContainer {
}
