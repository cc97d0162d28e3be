/*
 * Reports whether a piece of text contains one fixed marker string, which the private decodeString
 * helper derives at run time from an encoded constant and a call-site number.
 */
package cn.zenbedex.android.config2;

import android.text.TextUtils;

public final class ContentChecker {
    static {
        // The static initializer decodes one constant at class load and throws the result away.
        decodeString("", 73);
    }

    public static boolean hasMarker(String str) {
        // Null or empty input short-circuits to false, so contains is never reached with a null.
        return (TextUtils.isEmpty(str) || !str.contains(decodeString("", 74))) ? false : true;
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
            // The call-site number is folded with a fixed constant into a one-byte key.
            byte key = (byte) (i ^ 0x13);
            byte b = (byte) (bArr[0] ^ 0x2d);
            bArr[0] = b;
            for (int i4 = 1; i4 < bArr.length; i4++) {
                // Each output byte depends on the previous decoded byte, so one bad input byte
                // changes every byte after it.
                b = (byte) (b ^ bArr[i4] ^ key);
                bArr[i4] = b;
            }
            return new String(bArr, "");
        } catch (Exception e) {
            // Any exception is printed and turned into an empty result, so callers never see it.
            e.printStackTrace();
            return "";
        }
    }
}
