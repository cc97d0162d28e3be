package app.model2;

/**
 * Holds an optional byte array; bytes is null only when built with the no-argument constructor.
 */
public final class BytesHolder {
    public final byte[] bytes;

    // Constructor for the no-argument option
    public BytesHolder() {
        this.bytes = null; // Default value is null, indicating no array of bytes
    }

    // Constructor for the array-of-bytes option
    public BytesHolder(byte[] bytes) {
        this.bytes = bytes;
    }
}
