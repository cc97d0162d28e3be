package cn.zenbedex.android.config2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.impl.StringHelpers;

import cn.zenbedex.android.crypto.codec.CryptoUtils;
import cn.zenbedex.android.cache.state.TokenRecord;
import cn.zenbedex.android.core.Config2;
import cn.zenbedex.android.config.Config;
import cn.zenbedex.android.shell.common.HelperJNI;

import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Locale;

import org.json.JSONObject;

public final class TokenManager {

    private static final Object lock = new Object();

    private static TokenRecord cachedToken;

    private static final HashSet seenValues = new HashSet();
    private static int retryCount = 0;

    @Nullable
    public static TokenRecord getToken() {
        synchronized (lock) {
            return cachedToken;
        }
    }

    @Nullable
    public static TokenRecord loadToken(Context ctx) {
        CacheFileSync.unloadPreference(ctx);
        String raw = cn.zenbedex.android.shell.config.SettingsReader.readSetting(ctx,
            getTokenKey());

        if (TextUtils.isEmpty(raw) || !raw.contains(decodeString(
            "", 43
        ))) {
            return null;
        }

        String sep = decodeString("",
            56
        );

        int idx = raw.indexOf(sep);
        String value = StringUtils2.reverse2(raw.substring(idx + 2));
        long ts = Long.parseLong(raw.substring(0, idx), 16);

        return new TokenRecord(value, ts);
    }

    private static String getTokenKey() {
        return cn.zenbedex.android.device.info.DeviceIdManager.getCachedId() != null
            ? CacheFileSync.handlePreference(decodeString("", 87))
            : CacheFileSync.getOrCreateUuid(decodeString("", 38));
    }

    @NonNull
    public static String buildDeviceInfo(Context ctx) {
        try {
            if (ctx == null) {
                ctx = cn.zenbedex.android.config.util.ContextHolder.findApplication();
            }

            JSONObject payload = new JSONObject();

            String id1 = cn.zenbedex.android.shell.common.CommonInfo.getFirstId();
            String id2 = cn.zenbedex.android.shell.common.CommonInfo.getSecondId();

            payload.put(decodeString(
                "", 108
            ), id1);
            payload.put(decodeString(
                "", 121
            ), id2);
            long now = System.currentTimeMillis();
            payload.put(decodeString(
                "", 123
            ), now);

            TokenRecord record = loadToken(ctx);

            if (record != null && !TextUtils.isEmpty(
                record.getToken())) {
                payload.put(decodeString(
                    "", 20
                ),
                    record.getToken());
            } else {
                cn.zenbedex.android.config.util.LogUtils.logFormatted(decodeString(
                    "", 19
                ),
                    new Object[0]);
                payload.put(decodeString(
                    "", 23
                ), "");
            }

            String baseVal = Config.baseUrl;
            if (baseVal == null) {
                baseVal = "";
            }

            payload.put(decodeString(
                "", 125
            ),
                baseVal);
            payload.put(decodeString(
                "", 71
            ),
                cn.zenbedex.android.shell.common.SignatureHelper.sign(ctx, now));
            payload.put(decodeString(
                "", 67
            ), 1);
            payload.put(decodeString(
                "", 14
            ), decodeString("", 88));

            return encodeBase64(cn.zenbedex.android.shell.config.JsonFieldStripper.stripFields(payload,
                Config.maxRecords));

        } catch (Throwable throwable) {
            JSONObject error = cn.zenbedex.android.shell.common.ErrorReporter.toJson(throwable);
            cn.zenbedex.android.config.util.LogUtils.logError(decodeString(
                "",
                45
            )
                + error);
            return error.toString();
        }
    }

    private static String encodeBase64(String content) throws UnsupportedEncodingException {
        byte[] bytes = content.getBytes(decodeString(
            "", 59
        ));
        // 11 = URL_SAFE | NO_WRAP | NO_PADDING
        String encoded = Base64.encodeToString(bytes, 11);
        return decodeString("", 71) + encoded;
    }

    @NonNull
    private static String buildStorageKey(String prefix) {
        String seed = Config2.firstValue + decodeString("", 0)
            + Config2.thirdValue;

        return StringHelpers.builderOf(
                prefix)
            .append(
                decodeString("",
                    43))
            .append(CryptoUtils.encode(seed))
            .toString();
    }

    @NonNull
    public static String buildPayload(String token) {
        try {
            JSONObject json = new JSONObject();

            json.put(decodeString("", 114), 1);
            json.put(decodeString("", 60), decodeString("", 26));
            json.put(decodeString("",
                47),
                Config.baseUrl == null ? "" : Config.baseUrl);

            String id1 = cn.zenbedex.android.shell.common.CommonInfo.getFirstId();
            String id2 = cn.zenbedex.android.shell.common.CommonInfo.getSecondId();

            if (!TextUtils.isEmpty(id1) && !decodeString("", 33)
                .equals(id1)) {
                json.put(decodeString(
                    "", 54
                ), id1);
            }

            if (!TextUtils.isEmpty(id2)) {
                json.put(decodeString("", 112), id2);
            }

            String path = Config.uploadPath != null ? Config.uploadPath : "";

            if (!TextUtils.isEmpty(path) && cn.zenbedex.android.shell.common.CommonInfo.isAllowed()) {
                json.put(decodeString(
                    "", 35
                ), path);
            }

            json.put(decodeString(
                "", 125
            ), token);
            json.put(decodeString(
                "", 122
            ),
                System.currentTimeMillis());

            return encodeBase64(cn.zenbedex.android.shell.config.JsonFieldStripper.stripFields(json,
                Config.maxRecords));

        } catch (Throwable throwable) {
            JSONObject error = cn.zenbedex.android.shell.common.ErrorReporter.toJson(throwable);
            cn.zenbedex.android.config.util.LogUtils.logError(decodeString(
                "",
                24
            )
                + error);
            return error.toString();
        }
    }

    private static String decodeString(String data, int salt) {
        try {
            byte KEY = (byte) (salt ^ 0x4a);
            int len = data.length() / 2;
            char[] chars = data.toCharArray();
            byte[] bytes = new byte[len];

            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) ("".indexOf(chars[i << 1]) << 4 | "".indexOf(chars[(i
                    << 1) + 1]));
            }

            // XOR 解密
            bytes[0] = (byte) (bytes[0] ^ 0x5d);
            for (int i = 1; i < len; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ KEY);
            }

            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String nextUniqueValue(String current, int arg) {
        while (!TextUtils.isEmpty(current)) {
            if (seenValues.size() >= 1000) {
                seenValues.clear();
                retryCount = 0;
            }

            Object result = HelperJNI.q999ggg99999qqggqqg9qg(47, new Object[0]);
            if (result == null) {
                continue;
            }

            String newValue = (String) result;
            if (seenValues.add(newValue)) {
                return newValue;
            }

            if (retryCount >= 20) {
                retryCount = 0;
                return newValue;
            }

            retryCount++;
        }
        return current;
    }

    public static void saveTokenRecord(Context ctx, String token, long timestamp) {
        if (ctx == null) {
            cn.zenbedex.android.config.util.LogUtils.logFormatted(decodeString(
                "",
                126
            ),
                new Object[0]);
            return;
        }

        String key = buildStorageKey(decodeString("", 107));
        String value = String.format(
            Locale.US,
            decodeString("", 74),
            Long.toHexString(timestamp),
            StringUtils2.reverse2(token)
        );

        cn.zenbedex.android.config.util.PrefsStore.putStringPref(ctx, key, value);
    }

    public static void saveTokenBackup(Context ctx, String token, long timestamp) {
        String backup = String.format(
            Locale.US,
            decodeString("", 112),
            Long.toHexString(timestamp - 10000L),
            StringUtils2.reverse2(token)
        );

        cn.zenbedex.android.config.util.PrefsStore.putStringPref(ctx, getTokenKey(), backup);
    }

    public static boolean isTokenValid() {
        synchronized (lock) {
            TokenRecord record = cachedToken;
            if (record == null || TextUtils.isEmpty(record.getToken())) {
                return false;
            }

            // 259200000 ms = 3 days
            long elapsed = System.currentTimeMillis() - cachedToken.getTimestamp();
            return elapsed <= 259200000L;
        }
    }

    public static void storeToken(String token, long timestamp, boolean fromCache) {
        synchronized (lock) {
            long offset = fromCache ? 10000L : 0L;
            cachedToken = new TokenRecord(token, timestamp - offset);
        }
    }

    public static boolean isTokenFresh(Context ctx) {
        TokenRecord record = loadToken(ctx);
        if (record == null) {
            return false;
        }

        long elapsed = System.currentTimeMillis() - record.getTimestamp();
        return elapsed <= 259200000L;
    }

    @Nullable
    public static String readTokenValue(Context ctx) {
        if (ctx == null) {
            cn.zenbedex.android.config.util.LogUtils.logFormatted(decodeString(
                "", 61
            ),
                new Object[0]);
            return null;
        }

        String raw = cn.zenbedex.android.config.util.PrefsStore.getStringPref(ctx,
            buildStorageKey(decodeString("", 35)), null);

        if (TextUtils.isEmpty(raw) || !raw.contains(decodeString("", 97))) {
            cn.zenbedex.android.config.util.LogUtils.logFormatted(decodeString(
                "", 82
            ),
                new Object[0]);
            return null;
        }

        int idx = raw.indexOf(decodeString("", 100));
        String token = StringUtils2.reverse2(raw.substring(idx + 2));
        long ts = Long.parseLong(raw.substring(0, idx), 16);

        if (System.currentTimeMillis() - ts > 259200000L) {
            return null;
        }

        return token;
    }
}
