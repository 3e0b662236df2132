/*
 * Empty class with no fields or methods here.
 */
package app.ads.analysis;

public class DownloadTask {
}
