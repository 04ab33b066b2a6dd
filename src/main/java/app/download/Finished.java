/*
 * Single shared, data-free DownloadState exposed as INSTANCE.
 */
package app.download;

public final class Finished extends DownloadState {
    public static final Finished INSTANCE = new Finished();
}
