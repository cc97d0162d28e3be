/*
 * Pairs a token string with a long timestamp, both set once in the constructor. toString renders
 * them as the timestamp, then a separator string produced at run time, then the token.
 */
package cn.zenbedex.android.cache.state;

import androidx.annotation.NonNull;

public final class TokenRecord {

    // Decodes an obfuscated string constant.
    private static String unscramble(String encoded, int ignored) {
        // Reads the input two characters at a time. Each pair becomes one byte, using the
        // positions of the two characters in the lookup string as the high and low nibbles. Any
        // exception is printed and the method returns an empty string.
        try {
            int length = encoded.length() / 2;
            char[] buffer = encoded.toCharArray();
            byte[] data = new byte[length];
            String lookup = "";
            for (int i = 0; i < length; i++) {
                int high = lookup.indexOf(buffer[(i << 1)]);
                high <<= 4;
                high |= lookup.indexOf(buffer[((i << 1) + 1)]);
                data[i] = (byte) high;
            }
            // The first byte is XORed with a fixed key only. Each later byte is XORed with the
            // decoded byte before it and a constant, so decoding has to run from left to right.
            byte prev = data[0];
            data[0] = (byte) (prev ^ 0x17);
            prev = data[0];
            for (int i = 1; i < length; i++) {
                byte curr = data[i];
                byte val = (byte) (prev ^ curr ^ 3);
                prev = val;
                data[i] = val;
            }
            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private String token;

    private long timestamp;

    public final String getToken() {
        return this.token;
    }

    public TokenRecord(String token, long timestamp) {
        this.token = token;
        this.timestamp = timestamp;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    @Override
    public final @NonNull String toString() {
        // The separator is decoded again on every call rather than cached.
        return this.timestamp + unscramble("", 83) + this.token;
    }
}
