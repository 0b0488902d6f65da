/*
 * Immutable snapshot of one download: the bytes read so far, the total length and whether it has
 * finished.
 */
package app.download;

/**
 * 下载进度，下载时由 ApiClient 的下载服务通过 EventBus 发出。
 */
public class DownloadProgress {

    /**
     * A percent is bytesRead * 100 / contentLength; for example, 512 of 2048 bytes gives 25.
     */
    private final long bytesRead;
    private final long contentLength;
    private final boolean done;

    public DownloadProgress(long bytesRead, long contentLength, boolean done) {
        this.bytesRead = bytesRead;
        this.contentLength = contentLength;
        this.done = done;
    }

    public long getBytesRead() {
        return bytesRead;
    }

    public long getContentLength() {
        return contentLength;
    }

    public boolean isDone() {
        return done;
    }
}
