/*
 * Base class for the receiving side of the Binder interface that RemoteServiceProxy calls. It
 * holds defaultCode, which the proxy reads after transact returns false, and a decryptString
 * shaped like the proxy's but keyed with check XOR 0x44 and a first-byte mask of 0x3a.
 */
package app.ipc2;

import android.os.Binder;

import app.remote.config.RemoteService;

public abstract class RemoteServiceStub extends Binder implements RemoteService {

    public static final int defaultCode;

    static {
        // The constant is set to 0 here, and decryptString is then run once with its result
        // discarded.
        defaultCode = 0;
        decryptString("", 87);
    }

    // Decodes a pair-encoded string with a rolling XOR.
    public static String decryptString(String enc, int check) {
        try {
            int length = enc.length() / 2;
            char[] chars = enc.toCharArray();
            byte[] bytes = new byte[length];
            for (int pos = 0; pos < length; pos++) {
                int index = pos << 1;
                int high = "".indexOf(chars[index]) << 4;
                bytes[pos] = (byte) ("".indexOf(chars[index + 1]) | high);
            }
            byte key = (byte) (check ^ 0x44);
            byte current = (byte) (bytes[0] ^ 0x3a);
            bytes[0] = current;
            for (int pos = 1; pos < length; pos++) {
                current = (byte) (current ^ bytes[pos] ^ key);
                bytes[pos] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
