/*
 * Abstract Binder base for services that implement RemoteService. Loading the class runs a static
 * initializer that sets the always-zero marker read by the proxy and calls decodeString once.
 * decodeString follows the proxy's scheme with different constants.
 */
package app.remote.binder;

import android.os.Binder;

import app.remote.payment.RemoteService;

public abstract class RemoteServiceStub extends Binder implements RemoteService {

    public static final int FAILED_TRANSACT_MARKER;

    static {
        FAILED_TRANSACT_MARKER = 0;
        // The return value is discarded, so only the call's side effects, such as a printed stack
        // trace, remain.
        decodeString("", 4);
    }

    public static String decodeString(String hex, int key) {
        try {
            int len = hex.length() / 2;
            byte[] b = new byte[len];
            char[] hc = hex.toCharArray();
            for (int i = 0; i < len; i++) {
                int p = i * 2;
                int high = "".indexOf(hc[p]) << 4;
                int low = "".indexOf(hc[p + 1]);
                b[i] = (byte) (high | low);
            }
            byte k = (byte) (key ^ 0x5F);
            b[0] = (byte) (b[0] ^ 70);
            for (int i = 1; i < b.length; i++) {
                b[i] = (byte) (b[i] ^ b[i - 1] ^ k);
            }
            return new String(b, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
