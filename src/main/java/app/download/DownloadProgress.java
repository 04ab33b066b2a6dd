/*
 * Download state carrying a byte total and the bytes received so far, with equality and hashing by
 * both values.
 */
package app.download;

public final class DownloadProgress extends DownloadState {
    public final int maxBytes;
    public final int progressBytes;

    public DownloadProgress(int maxBytes, int progressBytes) {
        this.maxBytes = maxBytes;
        this.progressBytes = progressBytes;
    }

    @Override public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadProgress)) {
            return false;
        }
        DownloadProgress that = (DownloadProgress) other;

        if (this.maxBytes != that.maxBytes) return false;
        if (this.progressBytes != that.progressBytes) return false;
        return true;
    }

    /**
     * Integer.hashCode returns the int itself, so max=100, progress=40 gives 31*100+40 = 3140.
     */
    @Override public int hashCode() {
        int hash = Integer.hashCode(maxBytes);
        hash = 31 * hash + Integer.hashCode(progressBytes);

        return hash;
    }

    /**
     * For the same example this prints Downloading(max=100, progress=40).
     */
    @Override public String toString() {
        return "Downloading(max=" + maxBytes + ", progress=" + progressBytes + ')';
    }
}
