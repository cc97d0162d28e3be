/*
 * Answers permission questions for the running process by passing its own pid and uid to
 * Context.checkPermission: whether one named permission, all of a list, or any of a list is
 * granted. A separate check compares the device's SDK level with a given minimum. The one
 * permission name that isn't passed in is produced by the private decodeString helper.
 */
package cn.zenbedex.android.config2;

import android.content.Context;
import android.os.Build;
import android.os.Process;

public final class PermissionUtils2 {
    static {
        // These nine decodes run once when the class loads, and their results are discarded.
        decodeString("", 47);
        decodeString("", 39);
        decodeString("", 51);
        decodeString("", 100);
        decodeString("", 70);
        decodeString("", 26);
        decodeString("", 126);
        decodeString("", 26);
        decodeString("", 66);
    }

    /**
     * True when the device API level equals the argument or is above it, e.g. SDK 30 against 29 or
     * 30.
     */
    public static boolean isSdkAtLeast(int i) {
        return Build.VERSION.SDK_INT >= i;
    }

    /**
     * Whatever it is passed, the result is false.
     */
    public static boolean alwaysFalse(int i) {
        return false;
    }

    public static boolean hasAllPermissions(Context context, String... strArr) {
        for (String str : strArr) {
            // checkPermission returns 0 only on grant, so any other result ends the loop with
            // false.
            if (context.checkPermission(str, Process.myPid(), Process.myUid()) != 0) {
                return false;
            }
        }
        // Reached when every name was granted, and also when no names are passed.
        return true;
    }

    public static boolean hasPermission(Context context) {
        // The permission checked here is a fixed name decoded with call-site number 89.
        return isPermissionGranted(context, decodeString("", 89));
    }

    public static boolean isPermissionGranted(Context context, String str) {
        return context.checkPermission(str, Process.myPid(), Process.myUid()) == 0;
    }

    public static boolean hasAnyPermission(Context context, String... strArr) {
        boolean z = false;
        for (String str : strArr) {
            // There is no early exit: every name is still checked after the first grant, and the
            // result is only whether at least one matched.
            if (context.checkPermission(str, Process.myPid(), Process.myUid()) == 0) {
                z = true;
            }
        }
        // An empty list leaves the flag false.
        return z;
    }

    // Decodes a hex-encoded, XOR-chained string constant.
    private static String decodeString(String str, int i) {
        try {
            byte[] bArr = new byte[str.length() / 2];
            char[] charArray = str.toCharArray();
            for (int i2 = 0; i2 < bArr.length; i2++) {
                int i3 = i2 << 1;
                bArr[i2] = (byte) (("".indexOf(charArray[i3]) << 4) | "".indexOf(charArray[i3 + 1]));
            }
            // The key mixes the call-site number with this class's own constant.
            byte key = (byte) (i ^ 0x34);
            byte b = (byte) (bArr[0] ^ 0x5e);
            bArr[0] = b;
            for (int i4 = 1; i4 < bArr.length; i4++) {
                b = (byte) (b ^ bArr[i4] ^ key);
                bArr[i4] = b;
            }
            return new String(bArr, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
