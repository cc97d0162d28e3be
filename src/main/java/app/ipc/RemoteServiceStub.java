/*
 * Abstract Binder base for the service side of RemoteService. It holds DEFAULT_CODE and its own
 * decodeString, which differs from the proxy's only in the two fixed constants for the mask and
 * the first byte. The static block sets DEFAULT_CODE to 0 and then calls decodeString, discarding
 * the result.
 */
package app.ipc;

import android.os.Binder;

import app.remote.account.RemoteService;

public abstract class RemoteServiceStub extends Binder implements RemoteService {
    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
        decodeString("", 85);
    }

    // Turns a hex-encoded, XOR-chained string back into text using the given key
    public static String decodeString(String encoded, int key) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i << 1;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // With key 85 from the static block, the mask is 0x55 ^ 0x78 = 0x2D.
            byte mask = (byte) (key ^ 0x78);
            byte current = (byte) (bytes[0] ^ 0x38);
            bytes[0] = current;
            for (int i = 1; i < length; i++) {
                current = (byte) (current ^ bytes[i] ^ mask);
                bytes[i] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
