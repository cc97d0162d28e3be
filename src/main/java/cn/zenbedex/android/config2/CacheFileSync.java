/*
 * Moves per-user data to names carrying an encoded uid suffix, keeping the old value without
 * overwriting anything already at the new name. appendUidSuffix builds the target name that
 * processPreference (for preference values) and moveAppUid (for files) migrate to, and both stop
 * when it adds nothing. unloadPreference moves a value between two hashed preference keys, the
 * newer of which mixes in the uid. After certain names are migrated, a marker preference is
 * written, and both migration methods check it first so those names are not migrated again. String
 * constants are produced at runtime by decodeString.
 */
package cn.zenbedex.android.config2;

import android.content.Context;
import android.text.TextUtils;

import androidx.camera.core.impl.StringHelpers;

import java.io.File;

import cn.zenbedex.android.config.Config;
import cn.zenbedex.android.core.Config2;
import cn.zenbedex.android.config.util.PrefsStore;
import cn.zenbedex.android.crypto.codec.CryptoUtils;

public final class CacheFileSync {
    static {
        decodeString("", 115);
        decodeString("", 117);
        decodeString("", 75);
        decodeString("", 66);
        decodeString("", 97);
        decodeString("", 121);
        decodeString("", 45);
        decodeString("", 33);
    }

    /**
     * When Config2.firstValue matches a decoded constant, an extra fragment is appended first; a
     * non-null uid then adds a separator and its encoded form. With a null uid the result may
     * equal the input, which callers treat as nothing to migrate.
     */
    public static String appendUidSuffix(String fileName) {
        String uid = AppUidInfo.getUidString();
        if (decodeString("", 68).equals(Config2.firstValue)) {
            fileName = StringHelpers.builderOf(fileName).append(decodeString("", 92)).toString();
        }
        return uid != null ? StringHelpers.builderOf(fileName).append(decodeString("", 83)).append(CryptoUtils.encode(uid)).toString() : fileName;
    }

    public static String handlePreference(String filepath) {
        // Old key: the hash covers only the log tag and Config2.secondValue, so it is the same for
        // every uid.
        String uid_ = Config.logTag + decodeString("", 84) + Config2.secondValue;
        return StringHelpers.builderOf(filepath).append(decodeString("", 77)).append(CryptoUtils.hash(uid_)).toString();
    }

    public static String getOrCreateUuid(String filepath) {
        // New key: the uid is added to the hashed text, and a null uid is concatenated as the text
        // "null", as Java string concatenation does.
        String uid_ = Config.logTag + decodeString("", 107) + Config2.secondValue + decodeString("", 89) + AppUidInfo.getUidString();
        return StringHelpers.builderOf(filepath).append(decodeString("", 30)).append(CryptoUtils.hash(uid_)).toString();
    }

    // Hex-decodes the input, then undoes the chained XOR keyed by the given value.
    private static String decodeString(String content, int key) {
        try {
            // Each byte comes from two characters, each looked up by its position in an alphabet
            // string, high nibble first; an odd trailing character is ignored.
            int len = content.length() / 2;
            char[] chars = content.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int pos = i << 1;
                bytes[i] = (byte) (("".indexOf(chars[pos]) << 4) | "".indexOf(chars[pos + 1]));
            }
            // The key is mixed with 25 first, for example key 115 gives 115 ^ 25 = 106.
            byte xorKey = (byte) (key ^ 25);
            byte prev = (byte) (26 ^ bytes[0]);
            bytes[0] = prev;
            // Each byte is XORed with the previously decoded byte and the key, so decoding must
            // run in order from the first byte and one wrong byte corrupts all that follow.
            for (int i2 = 1; i2 < len; i2++) {
                byte currentByte = prev;
                prev = (byte) ((bytes[i2] ^ currentByte) ^ xorKey);
                bytes[i2] = prev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static void unloadPreference(Context context) {
        String secondKey = handlePreference(decodeString("", 35));
        String firstKey = getOrCreateUuid(decodeString("", 114));
        // If both keys coincide, copying and then removing would delete the only copy, so nothing
        // is done.
        if (secondKey.equals(firstKey)) {
            return;
        }
        String value = PrefsStore.getStringPref(context, secondKey, "");
        String otherValue = PrefsStore.getStringPref(context, firstKey, "");
        // The value is copied only when the new key is still empty, so an existing value wins; the
        // old key is removed whenever it held something.
        if (!TextUtils.isEmpty(value)) {
            if (TextUtils.isEmpty(otherValue)) {
                PrefsStore.putStringPref(context, firstKey, value);
            }
            PrefsStore.removePref(context, secondKey);
        }
    }

    public static void processPreference(Context c, String uuid) {
        String firstTime;
        String lastDateSource;
        int lastDateKey;
        // Picks which marker keys record a finished migration, depending on Config2.firstValue.
        if (decodeString("", 100).equals(Config2.firstValue)) {
            firstTime = decodeString("", 113);
            lastDateSource = "";
            lastDateKey = 16;
        } else {
            firstTime = decodeString("", 42);
            lastDateSource = "";
            lastDateKey = 3;
        }
        String lastDate = decodeString(lastDateSource, lastDateKey);
        // The value is first read under the bare uuid; failing that, under the uuid with the uid
        // suffix in a second store; with neither found there is nothing to migrate.
        String uid = PrefsStore.getStringFrom(c, decodeString("", 74), uuid, "");
        if (TextUtils.isEmpty(uid)) {
            String app = AppUidInfo.getUidString();
            if (app != null) {
                String uidKey = StringHelpers.builderOf(uuid).append(decodeString("", 83)).append(CryptoUtils.encode(app)).toString();
                uid = PrefsStore.getStringFrom(c, decodeString("", 9), uidKey, "");
            }
            if (TextUtils.isEmpty(uid)) {
                return;
            }
        }
        // For these names, a stored marker means the migration already ran, so it is skipped.
        if (decodeString("", 64).equals(uuid) && decodeString("", 101).equals(PrefsStore.getStringPref(c, firstTime, ""))) {
            return;
        }
        if (decodeString("", 54).equals(uuid) && decodeString("", 38).equals(PrefsStore.getStringPref(c, lastDate, ""))) {
            return;
        }
        String key = appendUidSuffix(uuid);
        // An unchanged key means no suffix could be added, and writing would copy the value onto
        // itself.
        if (uuid.equals(key)) {
            return;
        }
        String preferenceValue = PrefsStore.getStringPref(c, key, "");
        // Writes only into an empty target, so an existing value is kept; the marker is set only
        // together with this write.
        if (TextUtils.isEmpty(preferenceValue)) {
            PrefsStore.putStringPref(c, key, uid);
            if (decodeString("", 59).equals(uuid)) {
                PrefsStore.putStringPref(c, firstTime, decodeString("", 125));
            }
            if (decodeString("", 28).equals(uuid)) {
                PrefsStore.putStringPref(c, lastDate, decodeString("", 104));
            }
        }
    }

    public static void moveAppUid(Context c, String appPath, String appUid) {
        String firstTime;
        String lastDateSource;
        int lastDateKey;
        File originFile = new File(appPath);
        if (decodeString("", 83).equals(Config2.firstValue)) {
            firstTime = decodeString("", 113);
            lastDateSource = "";
            lastDateKey = 11;
        } else {
            firstTime = decodeString("", 61);
            lastDateSource = "";
            lastDateKey = 101;
        }
        String lastDate = decodeString(lastDateSource, lastDateKey);
        // If the plain path is missing, the path with the encoded uid suffix is tried; with a null
        // uid the method falls through and the exists check before the move stops it.
        if (!originFile.exists()) {
            String app = AppUidInfo.getUidString();
            if (app != null) {
                appPath = StringHelpers.builderOf(appPath).append(decodeString("", 10)).append(CryptoUtils.encode(app)).toString();
                originFile = new File(appPath);
                if (!originFile.exists()) {
                    return;
                }
            }
        }
        String key = appendUidSuffix(originFile.getName());
        if (originFile.getName().equals(key)) {
            return;
        }
        if (decodeString("", 84).equals(appUid) && decodeString("", 87).equals(PrefsStore.getStringPref(c, firstTime, ""))) {
            return;
        }
        if (decodeString("", 32).equals(appUid) && decodeString("", 12).equals(PrefsStore.getStringPref(c, lastDate, ""))) {
            return;
        }
        // The target stays in the source's directory and only changes its name.
        File newFile = new File(originFile.getParent(), key);
        // Moves only when the source exists and the target does not, so nothing is overwritten;
        // markers are written only after the move succeeds.
        if (originFile.exists() && !newFile.exists()) {
            boolean result = ProcFileUtils.moveFile(originFile, newFile);
            if (result) {
                if (decodeString("", 106).equals(appUid)) {
                    PrefsStore.putStringPref(c, firstTime, decodeString("", 23));
                }
                if (decodeString("", 98).equals(appUid)) {
                    PrefsStore.putStringPref(c, lastDate, decodeString("", 43));
                }
            }
        }
    }
}
