/*
 * Small string helpers: a split that drops empty pieces, blank and empty tests, and a string
 * reversal. split leans on isBlank to decide whether the final piece is kept.
 */
package cn.zenbedex.android.config2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class StringUtils2 {
    static {
        // The compiled pattern is not stored anywhere; the static block only runs at class load.
        Pattern.compile(decodeString("", 1));
    }

    /**
     * Repeatedly cuts at the first delimiter and drops the text up to and including it. "a,,b" on
     * "," gives [a, b], and "a," gives [a]. A middle piece that is only spaces is kept, but a last
     * piece that is only spaces is dropped.
     */
    public static List split(String str, String str2) {
        ArrayList arrayList = new ArrayList();
        if (str == null || str.length() == 0) {
            return arrayList;
        }
        // With no delimiter the whole input comes back as a one-element list.
        if (str2 == null || str2.length() == 0) {
            arrayList.add(str);
            return arrayList;
        }
        // When the input is exactly the delimiter, the result is an empty list.
        if (str.equals(str2)) {
            return arrayList;
        }
        while (true) {
            int indexOf = str.indexOf(str2);
            if (indexOf == -1) {
                if (!isBlank(str)) {
                    arrayList.add(str);
                }
                return arrayList;
            }
            // A leading delimiter is skipped without adding an empty piece, which is how runs of
            // delimiters collapse.
            if (indexOf == 0) {
                str = str.substring(str2.length() + indexOf);
            } else if (indexOf > 0) {
                arrayList.add(str.substring(0, indexOf));
                str = str.substring(str2.length() + indexOf);
            }
        }
    }

    public static boolean isBlank(String str) {
        // True for null, for empty text, and for text made only of characters trim removes (those
        // up to U+0020).
        return str == null || "".equals(str.trim()) || str.length() == 0;
    }

    /**
     * True only when every argument is null or empty, and also when none are passed; a single
     * space counts as content.
     */
    public static boolean allEmpty(String... strArr) {
        for (String str : strArr) {
            if (str != null && !"".equals(str) && str.length() > 0) {
                return false;
            }
        }
        return true;
    }

    public static String reverse2(String str) {
        // Null and empty input come back as they were; StringBuilder.reverse keeps surrogate pairs
        // in order.
        return TextUtils.isEmpty(str) ? str : new StringBuilder(str).reverse().toString();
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
            // Unlike the other classes' decoders, this one uses a fixed key and no call-site
            // number.
            byte b = (byte) (bArr[0] ^ 0x47);
            bArr[0] = b;
            for (int i4 = 1; i4 < bArr.length; i4++) {
                b = (byte) (b ^ bArr[i4] ^ 0x20);
                bArr[i4] = b;
            }
            return new String(bArr, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
