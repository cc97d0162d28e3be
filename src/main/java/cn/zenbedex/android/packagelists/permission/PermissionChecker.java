/*
 * Decides whether the caller may proceed by first inspecting one permission's declaration and
 * then, only if that declaration matches, checking a permission grant for the current process.
 * When the declaration is missing, comes from another package or has a different protection level,
 * the answer is true.
 */
package cn.zenbedex.android.packagelists.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Process;

public final class PermissionChecker {
    static { decodeString2("", 117); }

    /**
     * Checks that the permission is declared by the expected package with a dangerous base protection level.
     */
    private static boolean isSignaturePermission(Context context) {
        try {
            // getPermissionInfo throws NameNotFoundException for an unknown permission; the catch
            // turns that and any other failure into false.
            PermissionInfo permissionInfo = context.getPackageManager().getPermissionInfo(decodeString2("", 25), 0);
            if (permissionInfo != null) {
                if (decodeString2("", 31).equals(permissionInfo.packageName)) {
                    // PROTECTION_MASK_BASE strips flag bits such as privileged or development,
                    // leaving only the base level for comparison.
                    if ((permissionInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS) {
                        return true;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public static boolean hasPermission(Context context) {
        if (isSignaturePermission(context)) {
            // Uses this process's pid and uid, so the result reflects the grant held by the
            // running app.
            int result = context.checkPermission(decodeString2("", 89), Process.myPid(), Process.myUid());
            return (result == PackageManager.PERMISSION_GRANTED);
        } else {
            return true;
        }
    }

    /**
     * Same chained XOR decoding, with the key taken from s2 XORed with 0x55 and a fixed constant
     * for the first byte.
     */
    private static String decodeString2(String s, int s2) {
        try {
            char[] chars = s.toCharArray();
            int charLen = chars.length / 2;
            byte[] bytes = new byte[charLen];

            for (int i = 0; i < charLen; i++) {
                bytes[i] = (byte) (("".indexOf(chars[2 * i]) << 4) | "".indexOf(chars[2 * i + 1]));
            }

            byte key = (byte) (s2 ^ 0x55);
            bytes[0] = (byte) (bytes[0] ^ 0x6f);

            for (int i = 1; i < charLen; i++) {
                bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ key);
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
