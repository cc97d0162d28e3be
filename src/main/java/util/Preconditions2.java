/*
 * Static helpers for argument and state checks, message formatting and stream reading. Some checks
 * build their message with format, which fills each %s placeholder in order. The stream helpers
 * read through buffers: copy moves a stream to its end, and readUpTo fills a prefix of an array.
 * ToByteArray sizes its array from an expected length and adjusts when the stream turns out
 * shorter or longer.
 */
package util;

import app.text.UtilHelpers;

import executor.ExecutorSupplier2;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import collections.CopyableByteArrayOutputStream;

public abstract class Preconditions2 {
    public static final ExecutorSupplier2 SMALL_POOL = new ExecutorSupplier2(3);
    public static final ExecutorSupplier2 MEDIUM_POOL = new ExecutorSupplier2(4);

    /**
     * A null Boolean throws NullPointerException on unboxing.
     */
    public static void checkArgument(Boolean bool) {
        if (!bool.booleanValue()) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    public static void checkArgument(boolean expression, String template, Object... args) {
        if (!expression) {
            throw new IllegalArgumentException(format(template, args));
        }
    }

    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            // A non-negative index with a negative size is reported as a bad size rather than a
            // bad index.
            if (index >= 0 && size < 0) {
                throw new IllegalArgumentException(UtilHelpers.concatStringAndInt("negative size: ", size));
            }
            // Example: index 5 and size 3 give "index (5) must be less than size (3)".
            throw new IndexOutOfBoundsException(index < 0 ? format("%s (%s) must not be negative", "index", Integer.valueOf(index)) : format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size)));
        }
    }

    public static void checkNotNull(Object reference, String errMsg) {
        if (reference == null) {
            // String.valueOf turns a null errMsg into the text "null" rather than failing.
            throw new NullPointerException(String.valueOf(errMsg));
        }
    }

    public static void checkState(boolean legal) {
        if (!legal) {
            throw new IllegalStateException();
        }
    }

    public static void copy(InputStream from, OutputStream to) throws IOException {
        // getClass on a null target throws NullPointerException before anything is read.
        to.getClass();
        byte[] bArr = new byte[4096];
        while (true) {
            int read = from.read(bArr);
            if (read == -1) {
                return;
            }
            to.write(bArr, 0, read);
        }
    }

    public static boolean equal(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    /**
     * Example: format("%s of %s", 1, 2, 3) gives "1 of 2 [3]". Placeholders left without an
     * argument stay as literal %s.
     */
    public static String format(String template, Object... args) {
        int i2 = 0;
        int i3 = 0;
        StringBuilder sb = new StringBuilder(template.length() + (args.length * 16));
        while (true) {
            int i4 = i2;
            if (i4 >= args.length) {
                break;
            }
            int indexOf = template.indexOf("%s", i3);
            if (indexOf == -1) {
                break;
            }
            sb.append(template, i3, indexOf);
            sb.append(args[i4]);
            i3 = indexOf + 2;
            i2 = i4 + 1;
        }
        sb.append(template, i3, template.length());
        // arguments without a placeholder are appended in brackets
        if (i2 < args.length) {
            sb.append(" [");
            sb.append(args[i2]);
            for (int i5 = i2 + 1; i5 < args.length; i5++) {
                sb.append(", ");
                sb.append(args[i5]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    public static void propagate(Throwable t) {
        // Errors and RuntimeExceptions are rethrown unchanged and anything else is wrapped in a
        // RuntimeException, so this method never returns normally.
        sneakyThrow(Error.class.isInstance(t) ? Error.class.cast(t) : RuntimeException.class.isInstance(t) ? RuntimeException.class.cast(t) : new RuntimeException(t));
    }

    // rethrows without requiring a throws clause at the caller
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Returns fewer than i2 bytes only when the stream ends first. Example: with i2 of 10, reads
     * of 4 then 6 give 10, while end of stream after 4 gives 4.
     */
    public static int readUpTo(int i2, InputStream in, byte[] b) throws IOException {
        in.getClass();
        b.getClass();
        int i3 = 0;
        if (i2 < 0) {
            throw new IndexOutOfBoundsException("len is negative");
        }
        while (true) {
            int i4 = i2 - i3;
            if (i3 >= i2 || i4 <= 0) {
                break;
            }
            int read = in.read(b, i3, i4);
            if (read == -1) {
                break;
            } else {
                i3 += read;
            }
        }
        return i3;
    }

    public static byte[] toByteArray(FileInputStream input, long expectedSize) throws IOException {
        // Java arrays hold at most Integer.MAX_VALUE elements, so larger sizes fail before any
        // read.
        if (expectedSize > 2147483647L) {
            throw new OutOfMemoryError("file is too large to fit in a byte array: " + expectedSize + " bytes");
        }
        // An expected size of zero is treated as unknown, so the whole stream goes into a growing
        // buffer.
        if (expectedSize == 0) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            copy(input, byteArrayOutputStream);
            return byteArrayOutputStream.toByteArray();
        }
        int i2 = (int) expectedSize;
        byte[] bArr = new byte[i2];
        int i3 = i2;
        while (i3 > 0) {
            int i4 = i2 - i3;
            int read = input.read(bArr, i4, i3);
            if (read == -1) {
                // The stream ended early, so only the i4 bytes actually read are returned.
                return Arrays.copyOf(bArr, i4);
            }
            i3 -= read;
        }
        // After the array is full, one more byte is read to check that the stream really ended.
        int read2 = input.read();
        if (read2 == -1) {
            return bArr;
        }
        // the file grew beyond the expected size; collect the rest
        CopyableByteArrayOutputStream overflow = new CopyableByteArrayOutputStream();
        overflow.write(read2);
        copy(input, overflow);
        // Example: expected 100 and actual 130 leave 30 bytes in overflow, and the new 130-byte
        // array takes its first 100 from bArr.
        byte[] bArr2 = new byte[overflow.size() + i2];
        System.arraycopy(bArr, 0, bArr2, 0, i2);
        overflow.copyTo(i2, bArr2);
        return bArr2;
    }

    public static top.zibin.luban.io.MultiTypeHolder simpleNameHolder(Object obj) {
        // Uses only the simple class name, and a null obj throws NullPointerException.
        return new top.zibin.luban.io.MultiTypeHolder(obj.getClass().getSimpleName());
    }
}
