/*
 * Single shared, data-free DownloadState exposed as INSTANCE.
 */
package app.download;

public final class Idle extends DownloadState {
    public static final Idle INSTANCE = new Idle();
}
