// Stand-in for the RxHttp library (rxhttp.wrapper.entity): only the members this app calls.
package rxhttp.wrapper.entity;

/** Download progress: percent done and bytes so far. */
public class Progress {

    private final int progress;
    private final long currentSize;
    private final long totalSize;

    public Progress(int progress, long currentSize, long totalSize) {
        this.progress = progress;
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }

    /** Percent done, 0..100. */
    public int getProgress() {
        return progress;
    }

    public long getCurrentSize() {
        return currentSize;
    }

    /** Total bytes, or -1 when the server did not say. */
    public long getTotalSize() {
        return totalSize;
    }
}
