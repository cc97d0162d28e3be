package cn.zenbedex.android.crypto.codec;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AesUtil {

    static {
        decodeString("", 72);
        decodeString("", 36);
    }

    // Decodes an obfuscated string constant; the xor key is derived from def.
    private static String decodeString(String city, int def) {
        try {
            int len = city.length() / 2;
            char[] arr = city.toCharArray();
            byte[] out = new byte[len];
            for (int leap = 0; leap < len; leap++) {
                int head = leap << 1;
                int taste = "".indexOf(arr[head]) << 4 | "".indexOf(arr[head + 1]);
                out[leap] = (byte) taste;
            }
            byte arrayLocation = (byte) (def ^ 0x3d);
            out[0] = (byte) ((int) out[0] ^ 0x6c);
            for (int leap = 1; leap < out.length; leap++) {
                out[leap] = (byte) ((int) out[leap] ^ (int) out[leap - 1] ^ (int) arrayLocation);
            }
            return new String(out, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String decryptBase64(String data, String key) throws Exception {
        if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(key)) {
            byte[] cData = Base64.decode(data, Base64.DEFAULT);
            byte[] cKey = key.getBytes(decodeString("", 41));
            if (cData == null || cKey == null) {
                return null;
            }
            final SecretKeySpec keySpec = new SecretKeySpec(cKey, decodeString("", 42));
            final Cipher cipher = Cipher.getInstance(decodeString("", 119));
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] bytes = cipher.doFinal(cData);
            return new String(bytes, decodeString("", 25));
        } else {
            return null;
        }
    }

    public static byte[] encryptAes(byte[] data, byte[] key) {
        if (data != null && key != null) {
            try {
                final SecretKeySpec keySpec = new SecretKeySpec(key, decodeString("", 68));
                final Cipher cipher =
                        Cipher.getInstance(decodeString("", 37));
                cipher.init(Cipher.ENCRYPT_MODE, keySpec);
                byte[] encodedData = cipher.doFinal(data);
                encodedData = CryptoUtils.encode(encodedData).getBytes(decodeString("", 45));
                return encodedData;
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public static byte[] decryptAes(byte[] data, byte[] key) throws Exception {
        if (data != null && key != null) {
            final SecretKeySpec keySpec = new SecretKeySpec(key, decodeString("", 108));
            final Cipher cipher = Cipher.getInstance(decodeString("", 32));
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] decodeData = CryptoUtils.decode(
                    new String(data, decodeString("", 67)));
            return cipher.doFinal(decodeData);
        } else {
            return null;
        }
    }
}
