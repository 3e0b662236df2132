/*
 * Marker interface: a web ad view counts as an AdContainer and adds no members.
 */
package app.ads.analysis;

public interface WebAdView extends AdContainer {
}
