/*
 * Pairs a ByteBuffer with a Long as one hash key; two keys match only when both buffers are equal
 * and both Longs are equal.
 */
package app.buffer;

import java.nio.ByteBuffer;

public final class BufferKey {
    public final ByteBuffer buffer;
    public final Long cacheKey;

    public BufferKey(ByteBuffer buffer, Long cacheKey) {
        this.buffer = buffer;
        this.cacheKey = cacheKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || BufferKey.class != obj.getClass()) {
            return false;
        }
        BufferKey other = (BufferKey) obj;
        ByteBuffer otherBuffer = other.buffer;
        ByteBuffer ownBuffer = this.buffer;
        // Buffer equality uses the remaining bytes, so altering a buffer's content or position
        // while the key sits in a hash table breaks lookups.
        if (!ownBuffer.equals(otherBuffer)) {
            return false;
        }
        Long otherKey = other.cacheKey;
        Long ownKey = this.cacheKey;
        if (ownKey.equals(otherKey)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: cacheKey 5 and a buffer hash of 0 give 5 + 31 * 31 = 966.
        return this.cacheKey.hashCode() + ((this.buffer.hashCode() + 31) * 31);
    }
}
