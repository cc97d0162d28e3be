/*
 * Decides at random whether an event named by a string is sampled, using a percentage saved in
 * preferences. saveRecord stores a hex timestamp and a count under a key made from a fixed prefix
 * plus a digest of the name. readCount parses that record back and treats it as 0 once it is older
 * than the expiry window. The window is stored under a second digest-based key by setExpiryHours
 * and defaults to 24 hours. shouldSample then compares a random number with the count.
 */
package cn.zenbedex.android.config2;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.config.util.PrefsStore;
import cn.zenbedex.android.crypto.codec.CryptoUtils;

import java.security.SecureRandom;
import java.util.Locale;

public final class Sampler {
    static {
        decodeString("", 5);
        decodeString("", 10);
    }

    private static String buildKey(String str) {
        // Hashing the name keeps the preference key the same length whatever the event name is.
        return decodeString("", 84) + CryptoUtils.digestOf(str);
    }

    private static String buildTimeKey(String str) {
        return decodeString("", 91) + CryptoUtils.digestOf(str);
    }

    private static int readCount(Context context, String str) {
        String stringPref = PrefsStore.getStringPref(context, buildKey(str), "");
        if (TextUtils.isEmpty(stringPref)) {
            return 0;
        }
        // A record without the separator counts as 0, as does a missing one.
        if (!stringPref.contains(decodeString("", 108))) {
            return 0;
        }
        int indexOf = stringPref.indexOf(decodeString("", 24));
        // The count is read from two characters past the separator; the timestamp is everything
        // before it.
        String substring = stringPref.substring(indexOf + 2);
        String substring2 = stringPref.substring(0, indexOf);
        long j = 0;
        int i;
        try {
            // The timestamp is parsed as hex, matching Long.toHexString in saveRecord; if either
            // parse fails the count becomes 0.
            j = Long.parseLong(substring2, 16);
            i = Integer.parseInt(substring);
        } catch (Exception unused) {
            i = 0;
        }
        // The default window is 24 × 3,600,000 = 86,400,000 ms, so a record saved 25 hours ago
        // reads as 0.
        if (System.currentTimeMillis() - j > PrefsStore.getIntPref(context, buildTimeKey(str), 24 * 3600000)) {
            return 0;
        }
        return i;
    }

    public static void setExpiryHours(Context context, String str, int i) {
        // Hours become milliseconds in int arithmetic, so a value above 596 hours overflows.
        PrefsStore.putIntPref(context, buildTimeKey(str), i * 3600000);
    }

    public static void saveRecord(Context context, String str, long j, int i) {
        PrefsStore.putStringPref(context, buildKey(str), String.format(Locale.US, decodeString("", 36), Long.toHexString(j), Integer.valueOf(i)));
    }

    public static boolean shouldSample(Context context, String str) {
        float readCount = readCount(context, str);
        SecureRandom random = new SecureRandom();
        // nextInt(100) gives 0 to 99, so a count of 30 samples about 30% of calls, 0 never
        // samples, and 100 or more always samples.
        return random.nextInt(100) < readCount;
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
            byte key = (byte) (i ^ 0x6d);
            byte b = (byte) (bArr[0] ^ 0xb);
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
