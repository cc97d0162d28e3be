/*
 * Groups an index, a byte payload and a key-frame flag in final fields.
 */
package app.benchmark;

public final class PayloadHolder {
    public final int index;
    public final byte[] payload;
    public final boolean keyFrame;

    public PayloadHolder(int index, byte[] payload, boolean keyFrame) {
        this.index = index;
        // The array is kept as passed, not copied.
        this.payload = payload;
        this.keyFrame = keyFrame;
    }
}
