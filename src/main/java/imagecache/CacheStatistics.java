/*
 * Keeps running byte and item totals under the object's monitor; accumulate adds only while
 * tracking is on, and reset turns tracking off and sets both totals to -1.
 */
package imagecache;

public final class CacheStatistics {
    public boolean tracking;
    public long totalBytes;
    public long totalCount;

    public final synchronized long getTotalBytes() {
        return this.totalBytes;
    }

    public final synchronized void accumulate(long bytes, long count) {
        if (this.tracking) {
            this.totalBytes += bytes;
            this.totalCount += count;
        }
    }

    public final synchronized void reset() {
        this.tracking = false;
        this.totalBytes = -1;
        this.totalCount = -1;
    }
}
