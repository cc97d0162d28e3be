/*
 * Accepts a TLS host only when the requested hostname ends with one of two suffixes and the
 * session's peer host ends with one of two suffixes, and then still requires the platform's
 * default hostname verification to pass. Empty or null hostnames are rejected first.
 */
package cn.zenbedex.android.core;

import android.text.TextUtils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class TrustedHostnameVerifier implements HostnameVerifier {

    public TrustedHostnameVerifier() {
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        // TextUtils.isEmpty treats both null and the empty string as empty.
        if (TextUtils.isEmpty(hostname)) {
            return false;
        }
        if (!hostname.endsWith(decodeString0("", 63)) && !hostname.endsWith(decodeString0("", 90))) {
            return false;
        }
        String peerHost = session.getPeerHost();
        if (!peerHost.endsWith(decodeString0("", 121)) && !peerHost.endsWith(decodeString0("", 3))) {
            return false;
        }
        // Passing the suffix checks is not enough on its own; the default verifier still matches
        // the certificate against the hostname.
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    /**
     * Same chained XOR decoding as the other decoders, with the key taken from s2 XORed with 0x5a.
     */
    private static String decodeString0(String s, int s2) {
        try {
            char[] chars = s.toCharArray();
            int charLen = chars.length / 2;
            byte[] bytes = new byte[charLen];

            for (int i = 0; i < charLen; i++) {
                bytes[i] = (byte) (("".indexOf(chars[2 * i]) << 4) | "".indexOf(chars[2 * i + 1]));
            }

            byte key = (byte) (s2 ^ 0x5a);
            bytes[0] = (byte) (bytes[0] ^ 0x25);

            for (int i = 1; i < charLen; i++) {
                bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ key);
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
