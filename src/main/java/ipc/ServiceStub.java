/*
 * Abstract binder base for the profile service. Its static initializer sets resultCode to zero and
 * calls its own decodeText once, so proxy code that reads resultCode makes this class initialize.
 * decodeText uses the same pair-to-byte and chained-XOR scheme as the proxy's copy, but with
 * constants 31 and 75 in place of 90 and 24.
 */
package ipc;

import android.os.Binder;

import app.profile.binder.remote.ProfileService;

public abstract class ServiceStub extends Binder implements ProfileService {
    public static final int resultCode;

    static {
        resultCode = 0;
        decodeText("", 125);
    }

    public ServiceStub() {
    }

    public static String decodeText(String text, int offset) {
        try {
            int length = text.length() / 2;
            char[] textArray = text.toCharArray();
            byte[] byteArray = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = ("".indexOf(textArray[pos]) << 4) | "".indexOf(textArray[pos + 1]);
                byteArray[index] = (byte) high;
            }
            byte mask = (byte) (75 ^ offset);
            byteArray[0] = (byte) (31 ^ byteArray[0]);
            for (int i = 1; i < length; i++) {
                byteArray[i] = (byte) ((byteArray[i] ^ byteArray[i - 1]) ^ mask);
            }
            return new String(byteArray, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
