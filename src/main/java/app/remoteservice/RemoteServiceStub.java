/*
 * Abstract Binder base for the RemoteService interface. It exposes stubVersion, which
 * RemoteServiceProxy reads when a transaction returns false. Its decodeToken follows the same
 * chained XOR scheme as the proxy's copy but uses a start value of 0x3a and a key mask of 0x5b.
 */
package app.remoteservice;

import android.os.Binder;

import app.remote.session.RemoteService;

public abstract class RemoteServiceStub extends Binder implements RemoteService {

    public static final int stubVersion;

    static {
        // Runs once at class load; the decoded result on the next line is discarded.
        stubVersion = 0;
        decodeToken("", 75);
    }

    // Decodes at runtime.
    public static String decodeToken(final String msg, final int key11) {

        int mod2 = 0x3a;
        try {
            final byte[] Input = new byte[msg.length() / 2];
            char[] stringToCharArray = msg.toCharArray();
            for (int i = 0; i < Input.length; i++) {
                Input[i] = (byte) (("".indexOf(stringToCharArray[i*2]) << 4)
                        | "".indexOf(stringToCharArray[i*2 + 1]));
            }
            // Example: key11 = 75 gives 75 ^ 91 = 16 as the key for every byte after the first.
            byte key = (byte) (key11 ^ 0x5b);
            String decoded = "";

            mod2 = (Input[0] ^ mod2);
            Input[0] = (byte) mod2;
            for (int i = 1; i < Input.length; i++) {
                // As in the proxy, each byte depends on the previous decoded byte, so the bytes
                // must be processed in order.
                mod2 = (Input[i] ^ mod2 ^ key);
                Input[i] = (byte) mod2;
            }
            decoded = new String(Input, "");

            return decoded;

        } catch (final Exception e) {
            // Any exception is printed and yields an empty result.
            e.printStackTrace();
            return "";
        }
    }
}
