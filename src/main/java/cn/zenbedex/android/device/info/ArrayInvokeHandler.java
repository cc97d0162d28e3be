package cn.zenbedex.android.device.info;

import cn.zenbedex.android.config2.ProcFileUtils;
import cn.zenbedex.android.shell.inter.InvokeHandler;

import java.util.ArrayList;
import java.util.Collections;

final class ArrayInvokeHandler implements InvokeHandler {
    private String[] keywords;

    public ArrayInvokeHandler(String[] strArr) {
        this.keywords = strArr;
    }

    @Override
    public final Object invoke() {
        ArrayList arrayList = new ArrayList();
        Collections.addAll(arrayList, this.keywords);
        return ProcFileUtils.collectMatchingLines(decode("", 42), arrayList, decode("", 34));
    }

    // Hex-decodes the input and reverses its chained XOR.
    private static String decode(String str, int i) {
        try {
            int length = str.length() / 2;
            char[] toCharArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i2 = 0; i2 < length; i2++) {
                int i3 = i2 * 2;
                bArr[i2] = (byte) (("".indexOf(toCharArray[i3]) << 4) | "".indexOf(toCharArray[i3 + 1]));
            }
            byte b = (byte) (i ^ 9);
            byte b2 = (byte) (bArr[0] ^ 107);
            bArr[0] = b2;
            for (i = 1; i < length; i++) {
                b2 = (byte) ((bArr[i] ^ b2) ^ b);
                bArr[i] = b2;
            }
            return new String(bArr, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
