/*
 * Abstract Binder base for the service side of TokenService. It exposes a static transactionCode,
 * fixed at 0, that RemoteServiceProxy reads when transact returns false, and its decode follows
 * the same scheme as the proxy's with different constants.
 */
package remote.service;

import android.os.Binder;

import app.token.binder.remote.TokenService;

public abstract class RemoteServiceStub extends Binder implements TokenService {
    public static final int transactionCode;

    // Decodes a hex-encoded, XOR-chained string; returns an empty string on failure
    public static String decode(String data, int i) {
        try {
            byte[] bArr = new byte[data.length() / 2];
            char[] charArray = data.toCharArray();
            for (int i2 = 0; i2 < bArr.length; i2++) {
                int i3 = i2 * 2;
                bArr[i2] = (byte) ((((byte) "".indexOf(charArray[i3])) * 16) | ((byte) "".indexOf(charArray[i3 + 1])));
            }
            // Here the key is i XOR 13 and the first byte is XORed with 41 before the chain runs;
            // each later byte then depends on the decoded byte before it.
            byte b = (byte) (i ^ 13);
            bArr[0] = (byte) (bArr[0] ^ 41);
            for (int i4 = 1; i4 < bArr.length; i4++) {
                bArr[i4] = (byte) ((bArr[i4 - 1] ^ bArr[i4]) ^ b);
            }
            return new String(bArr, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    static {
        transactionCode = 0;
        decode("", 36);
    }
}
