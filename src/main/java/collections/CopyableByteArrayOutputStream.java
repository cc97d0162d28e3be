package collections;

import java.io.ByteArrayOutputStream;

/**
 * A byte array stream whose bytes can be copied straight into another array, without the extra
 * copy toByteArray makes.
 */
public final class CopyableByteArrayOutputStream extends ByteArrayOutputStream {

    /** Copies every byte written so far into {@code dest}, starting at {@code offset}. */
    public void copyTo(int offset, byte[] dest) {
        System.arraycopy(buf, 0, dest, offset, count);
    }
}
