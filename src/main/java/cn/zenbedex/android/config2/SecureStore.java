/*
 * Keeps string values in shared preferences in encrypted form. save encrypts the UTF-8 bytes with
 * a key from CryptoUtils.generateKey and a salt from CryptoUtils.getSalt, then stores the result
 * as Base64 text. load reverses those steps. Both build the preference name from the caller's key,
 * a decoded separator and a hash of the app's uid string, so entries are tied to that uid.
 */
package cn.zenbedex.android.config2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.camera.core.impl.StringHelpers;
import cn.zenbedex.android.config.util.PrefsStore;
import cn.zenbedex.android.crypto.codec.CryptoUtils;

import java.nio.charset.StandardCharsets;

public final class SecureStore {
    public static String load(Context context, String str, String str2) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        String generateKey = CryptoUtils.generateKey();
        // The preference name joins the caller's key, a decoded separator and a hash of the uid
        // string; a missing entry yields null.
        String stringPref = PrefsStore.getStringPref(context, StringHelpers.builderOf(str).append(decodeString("", 33)).append(CryptoUtils.hashOf(AppUidInfo.getUidString())).toString(), null);
        if (stringPref == null || stringPref.equals(null)) {
            return null;
        }
        // Flags 11 are URL_SAFE, NO_WRAP and NO_PADDING, the same ones save encodes with.
        // Decryption works only if generateKey and getSalt return what they returned when save
        // ran.
        byte[] decrypt = CryptoUtils.decrypt(Base64.decode(stringPref.getBytes(StandardCharsets.UTF_8), 11), generateKey, CryptoUtils.getSalt());
        // A failed decryption shows up as null and is passed back as null rather than as partial
        // text.
        if (decrypt == null) {
            return null;
        }
        return new String(decrypt, StandardCharsets.UTF_8);
    }

    public static void save(Context context, String str, String str2) {
        // An empty key or value writes nothing, so any entry already stored is left unchanged.
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            return;
        }
        String generateKey = CryptoUtils.generateKey();
        String prefKey = StringHelpers.builderOf(str).append(decodeString("", 41)).append(CryptoUtils.hashOf(AppUidInfo.getUidString())).toString();
        String salt = CryptoUtils.getSalt();
        byte[] encrypt = CryptoUtils.encrypt(str2.getBytes(StandardCharsets.UTF_8), generateKey, salt);
        // If encryption yields null the call simply returns, and the caller gets no sign that
        // nothing was stored.
        if (encrypt == null) {
            return;
        }
        PrefsStore.putStringPref(context, prefKey, Base64.encodeToString(encrypt, 11));
    }

    // Decodes a hex-encoded, XOR-chained string constant.
    private static String decodeString(String str, int i) {
        try {
            byte[] bArr = new byte[str.length() / 2];
            char[] charArray = str.toCharArray();
            for (int i2 = 0; i2 < bArr.length; i2++) {
                int i3 = i2 << 1;
                bArr[i2] = (byte) (("".indexOf(charArray[i3]) << 4) | "".indexOf(charArray[i3 + 1]));
            }
            byte key = (byte) (i ^ 0x16);
            byte b = (byte) (bArr[0] ^ 0x1f);
            bArr[0] = b;
            for (int i4 = 1; i4 < bArr.length; i4++) {
                b = (byte) (b ^ bArr[i4] ^ key);
                bArr[i4] = b;
            }
            return new String(bArr, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
