package cn.zenbedex.android.config2;

import android.content.pm.PackageManager;

public final class PackageChecker2 {
    private static final String[] packageNames;

    static {
        decodeString("", 109);
        decodeString("", 121);
        decodeString("", 106);
        decodeString("", 8);
        decodeString("", 80);
        packageNames = new String[]{decodeString("", 124),
                decodeString("", 47), decodeString("", 36), decodeString("",
                        19), decodeString("", 5)};
    }

    public static boolean hasRequiredPackages(PackageManager packageManager) {
        int found = 0;
        String[] names = packageNames;
        int length = names.length;

        for (int i = 0; i < length; ++i) {
            String p = names[i];
            if (PackageHelper.getPackageInfo(packageManager, p) != null) {
                ++found;
            }
        }

        return found >= 3;
    }

    // Hex-decodes the input and undoes the chained XOR.
    private static String decodeString(String param, int ds) {
        String result = "";
        try {
            int i = param.length() / 2;
            char[] cs = param.toCharArray();
            byte[] raw = new byte[i];
            int k;
            for (k = 0; k < raw.length; ++k) {
                raw[k] = (byte) ("".indexOf(cs[k << 1]) << 4 | "".indexOf(cs[(k << 1) + 1]));
            }
            raw[0] = (byte) (raw[0] ^ 94);
            for (k = 1; k < raw.length; ++k) {
                raw[k] = (byte) (raw[k] ^ raw[k - 1] ^ (ds ^ 22));
            }
            result = new String(raw, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
