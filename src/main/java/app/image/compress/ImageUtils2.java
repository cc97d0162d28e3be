/*
 * Static helpers used around compression: a file-size threshold check, an integer decoder for
 * either byte order, and a whole-stream reader. The single enum constant carries only the
 * jpegHeader byte array.
 */
package app.image.compress;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public enum ImageUtils2 {
    SINGLE;

    public final byte[] jpegHeader = {-1, -40, -1};

    /**
     * A threshold of zero or less lets every path pass. Otherwise the file must exist and be
     * strictly larger than leastSizeKb × 1024 bytes; for example, 100 requires more than 102400
     * bytes. The long shift keeps large thresholds from overflowing int.
     */
    public static boolean isFileLargerThanKb(int leastSizeKb, String path) {
        if (leastSizeKb <= 0) {
            return true;
        }
        File file = new File(path);
        return file.exists() && file.length() > ((long) leastSizeKb) << 10;
    }

    /**
     * Folds length bytes into an int, with the first byte visited ending up most significant.
     * Little-endian starts at the last byte and walks back. For bytes {0x01, 0x02} at offset 0
     * with length 2, big-endian gives 0x0102 = 258 and little-endian gives 0x0201 = 513. With more
     * than four bytes, the earliest ones are shifted out.
     */
    public static int bytesToInt(byte[] bytes, int offset, int length, boolean littleEndian) {
        if (littleEndian) {
            offset += length - 1;
        }
        int value = 0;
        while (true) {
            int remaining = length - 1;
            if (length <= 0) {
                return value;
            }
            value = (value << 8) | (bytes[offset] & 255);
            if (littleEndian) {
                offset--;
            } else {
                offset++;
            }
            length = remaining;
        }
    }

    /**
     * Reads in 4096-byte chunks until end of stream. Any read error gives an empty array rather
     * than partial data. The input stream is left open.
     */
    public static byte[] readStreamBytes(InputStream inputStream) {
        if (inputStream == null) {
            return new byte[0];
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (true) {
            try {
                int read = inputStream.read(buffer, 0, 4096);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            } catch (Exception e) {
                return new byte[0];
            } finally {
                try {
                    // This runs after every chunk, but closing a ByteArrayOutputStream has no
                    // effect, so later writes and toByteArray still work.
                    byteArrayOutputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return byteArrayOutputStream.toByteArray();
    }
}
