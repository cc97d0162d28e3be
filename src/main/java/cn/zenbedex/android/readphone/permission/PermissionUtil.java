/*
 * Answers capability checks: isSupported returns true for any int, and hasPermission asks the
 * Context whether this process, by its own pid and uid, holds one permission whose name comes from
 * decodeString.
 */
package cn.zenbedex.android.readphone.permission;

import android.content.Context;

public final class PermissionUtil {

    static {
        decodeString("", 34);
        decodeString("", 126);
    }

    public static boolean isSupported(final int i) {
        return true;
    }

    public static boolean hasPermission(final Context context) {
        return context.checkPermission(decodeString("", 39), android.os.Process.myPid(), android.os.Process.myUid()) == 0;
    }

    /**
     * Builds one byte from each pair of characters, high nibble then low, from each character's
     * position in a lookup string. It XORs the first byte with 0x5 and each later byte with the
     * already decoded byte before it and with seed XOR 73. Any exception prints its stack trace
     * and returns an empty string.
     */
    private static String decodeString(final String str, int seed) {
        try {
            final char[] charArray = str.toCharArray();
            final int length = str.length();
            final byte[] array = new byte[length / 2];
            for (int i = 0; i < length / 2; ++i) {
                array[i] = (byte)(((byte)"".indexOf(charArray[i * 2]) << 4) | (byte)"".indexOf(charArray[i * 2 + 1]));
            }
            seed ^= 73;
            array[0] = (byte)(array[0] ^ 0x5);
            for (int j = 1; j < length / 2; ++j) {
                array[j] = (byte) (array[j] ^ array[j - 1] ^ (byte)seed);
            }
            return new String(array, "");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }
}
