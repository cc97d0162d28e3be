package cache;

import java.nio.ByteBuffer;

/**
 * Where one value of a {@link ResourceCache} lies in its buffer: its start and its length in bytes.
 */
public final class MappedEntry {
    public final int offset;
    public final int length;

    public MappedEntry(int offset, int length) {
        this.offset = offset;
        this.length = length;
    }

    /**
     * Copies this entry's bytes out of the cache's buffer; the buffer's own position is left as it
     * was.
     */
    public byte[] read(ByteBuffer buffer) {
        byte[] value = new byte[length];
        ByteBuffer view = buffer.duplicate();
        view.position(offset);
        view.get(value, 0, length);
        return value;
    }
}
