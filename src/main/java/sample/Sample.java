/*
 * Value object pairing an offset with a size; two samples are equal when both fields match, and
 * the hash agrees with that.
 */
package sample;

public final class Sample {
    public long offset;
    public long size;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Sample)) {
            return false;
        }
        Sample sample = (Sample) obj;
        return this.offset == sample.offset && this.size == sample.size;
    }

    public final int hashCode() {
        // Example: offset 1 and size 2 give 2 + 1 * 31 = 33.
        return Long.hashCode(this.size) + Long.hashCode(this.offset) * 31;
    }

    public final String toString() {
        return "Sample(offset=" + this.offset + ", size=" + this.size + ")";
    }
}
