/*
 * Copies the fields of an option object into static fields of Config and Config2, and provides two
 * helpers: one returns the first regex group found in text, the other checks required arguments.
 * applyOptions reads each option getter and falls back to DefaultOptions, via the application
 * context, for an empty partner code or app name. It also clamps the record limit and the timeout,
 * derives a server address, and unpacks a bit mask into boolean flags. Every comparison string and
 * the regex are built at run time by decryptString. A later call overwrites the fields an earlier
 * one set.
 */
package cn.zenbedex.android.config2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.camera.core.impl.StringHelpers;

import cn.zenbedex.android.config.Config;
import cn.zenbedex.android.config.util.ContextHolder;
import cn.zenbedex.android.config.util.PrefsStore;
import cn.zenbedex.android.shell.FMAgent;
import cn.zenbedex.android.shell.TDOption;
import cn.zenbedex.android.shell.common.DefaultOptions;
import cn.zenbedex.android.shell.common.ErrorCodeParser;
import cn.zenbedex.android.shell.common.ErrorInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ConfigHelper {

    /**
     *  返回内容中首个匹配的第一个分组
     * @param content
     * @return 未匹配或出错时返回 null
     */
    @Nullable
    public static String extractGroup(String content) {
        if (content == null) return null;
        try {
            // The pattern is rebuilt and recompiled on every call. A bad pattern, or a pattern
            // with no group 1, throws inside the try block, so the method returns null instead.
            String regex = decryptString("", 36);
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(content);
            if (matcher.find()) {
                return matcher.group(1);
            }
        } catch (Throwable ignore) {
        }
        return null;
    }

    // 解码混淆字符串，失败时返回空串
    private static String decryptString(String str, int prase) {
        try {
            // The input is read as pairs of characters, and each pair becomes one byte. Each
            // character's index in the lookup string gives a nibble: the first character is the
            // high nibble and the second is the low nibble.
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) (("".indexOf(charArray[i << 1]) << 4) | "".indexOf(charArray[(i << 1) + 1]));
            }

            // Every byte after the first is XORed with this key byte and with the previous decoded
            // byte, so one wrong byte spoils all the bytes that follow. For example, a key of 36
            // gives 36 ^ 46 = 10, so bytes[1] becomes raw1 ^ decoded0 ^ 10.
            byte b2 = (byte) (prase ^ 46);
            byte b3 = (byte) (20 ^ bytes[0]);
            bytes[0] = b3;
            for (int i2 = 1; i2 < length; i2++) {
                b3 = (byte) (bytes[i2] ^ b3 ^ b2);
                bytes[i2] = b3;
            }
            return new String(bytes, "");
        } catch (Exception e2) {
            e2.printStackTrace();
            return "";
        }
    }

    public static void applyOptions(TDOption tpi) {
        Config.logTag = tpi.getPlatform();
        // The prefs name is changed only when the platform equals one decoded value. Otherwise
        // PrefsStore keeps whatever name it already had.
        if (decryptString("", 80).equals(Config.logTag)) {
            PrefsStore.setPrefsName(decryptString("", 32));
        }

        Config.baseUrl = tpi.getPartnerCode();
        Config.retryUrl = tpi.getAppName();

        if (TextUtils.isEmpty(Config.baseUrl)) {
            Config.baseUrl = DefaultOptions.getPartnerCode(ContextHolder.getAppContext());
        }

        // This runs after the fallback above, so Config2 receives the default partner code when
        // the option left it empty.
        cn.zenbedex.android.core.Config2.partnerCode = Config.baseUrl;

        if (TextUtils.isEmpty(Config.retryUrl)) {
            Config.retryUrl = DefaultOptions.getAppName(ContextHolder.getAppContext());
        }

        Config.sharedPrefsName = tpi.getEnvironment();
        Config.pollIntervalMs = tpi.getWaitTime();
        // Sets a floor of 5120 records. For example, an option of 3000 gives 5120, while 8000 is
        // kept as it is.
        Config.maxRecords = Math.max(tpi.getBlackBoxMaxSize(), 5 * 1024);

        Config.reportUrl = tpi.getDomain();
        Config.channelId = tpi.getCountry();
        Config.deviceId = tpi.getCustomProcessName();

        Config.collectUrl = tpi.getEnterpriseUrl();
        Config.serverUrl = tpi.getCustomFilePath();
        Config.proxyHost = tpi.getApkSignedSHA256(); // 商户APP包签名SHA256
        Config.applicationIdSha256 = tpi.getApplicationIdSHA256();

        String collectLevel = tpi.getCollectLevel();

        // Only three decoded levels set failureCount to 0, 1 or 2. Any other level, including
        // null, leaves the earlier value unchanged.
        if (decryptString("", 54).equals(collectLevel)) {
            Config.failureCount = 0;
        } else if (decryptString("", 35).equals(collectLevel)) {
            Config.failureCount = 1;
        } else if (decryptString("", 16).equals(collectLevel)) {
            Config.failureCount = 2;
        }

        // Sets a floor of 2000 ms. For example, an option of 1500 is raised to 2000.
        Config.timeoutMs = Math.max(tpi.getHttpTimeout(), 2000);

        cn.zenbedex.android.core.Config2.secondValue = tpi.getTDChannel();

        Config.uploadPath = tpi.getAppKey();

        Config.appSecret = tpi.getCustomMessage();

        // A non-empty collect URL takes priority, and none of the region or report URL logic below
        // runs.
        if (!TextUtils.isEmpty(Config.collectUrl)) {
            cn.zenbedex.android.core.Config2.firstValue = Config.collectUrl;
        } else {
            String region = Config.channelId;
            String domain;
            // An empty region gives null. A region that matches none of the five decoded values
            // gives an empty string, and no suffix is appended to it.
            if (TextUtils.isEmpty(region)) {
                domain = null;
            } else {
                if (region.equals(decryptString("", 13))) {
                    domain = decryptString("", 58);
                } else if (region.equals(decryptString("", 42))) {
                    domain = decryptString("", 70);
                } else if (region.equals(decryptString("", 95))) {
                    domain = decryptString("", 11);
                } else if (region.equals(decryptString("", 73))) {
                    domain = decryptString("", 21);
                } else if (region.equals(decryptString("", 61))) {
                    domain = decryptString("", 25);
                } else {
                    domain = "";
                }

                if (!TextUtils.isEmpty(domain)) {
                    domain = StringHelpers.builderOf(domain).append(decryptString("", 104)).toString();
                }
            }
            cn.zenbedex.android.core.Config2.firstValue = domain;

            // For this one platform, a non-empty report URL replaces the region domain. An empty
            // report URL keeps the region domain.
            if (decryptString("", 39).equals(Config.logTag)) {
                if (!TextUtils.isEmpty(Config.reportUrl)) {
                    cn.zenbedex.android.core.Config2.firstValue = new StringBuilder().append(Config.reportUrl).append(decryptString("", 105)).toString();
                }
            } else {
                // With no report URL, the environment picks one of two fixed addresses. Any other
                // environment keeps the region domain.
                if (TextUtils.isEmpty(Config.reportUrl)) {
                    if (decryptString("", 20).equals(Config.sharedPrefsName)) {
                        cn.zenbedex.android.core.Config2.firstValue = decryptString("", 79);
                    } else if (decryptString("", 81).equals(Config.sharedPrefsName)) {
                        cn.zenbedex.android.core.Config2.firstValue = decryptString("", 67);
                    }
                } else {
                    // The suffix depends on whether the report URL contains a decoded marker.
                    if (Config.reportUrl.contains(decryptString("", 23))) {
                        cn.zenbedex.android.core.Config2.firstValue = new StringBuilder().append(Config.reportUrl).append(decryptString("", 1)).toString();
                    } else {
                        cn.zenbedex.android.core.Config2.firstValue = new StringBuilder().append(Config.reportUrl).append(decryptString("", 26)).toString();
                    }
                }
            }
        }

        // Each listed bit sets one flag, and every flag is written on each call. For example, a
        // mask of 0x22 sets retryEnabled and batteryEnabled to true and all the others to false.
        int values = tpi.getMask();

        Config.retryEnabled = (values & 0x2) != 0;
        Config.uploadEnabled = (values & 0x8) != 0;
        Config.strictMode = (values & 0x10) != 0;
        Config.batteryEnabled = (values & 0x20) != 0;
        Config.cacheEnabled = (values & 0x100) != 0;
        Config.sensorEnabled = (values & 0x1) != 0;
        Config.locationEnabled = (values & 0x200) != 0;
        Config.wifiScanEnabled = (values & 0x1000) != 0;
        Config.offlineMode = (values & 0x4000) != 0;
        Config.storageEnabled = (values & 0x40) != 0;
        Config.debugMode = (values & 0x800) != 0;
        Config.proxyEnabled = (values & 0x2000) != 0;
        Config.compressEnabled = (values & 0x8000) != 0;
        Config.encryptEnabled = (values & 0x10000) != 0;
        Config.enabled = (values & 0x20000) != 0;
        Config.verboseLogging = (values & 0x40000) != 0;

    }

    public static boolean requireNonEmpty(Context context, Object object, String message) {

        // Only null values and empty Strings fail the check. Any other non-null object passes,
        // even an empty collection.
        if (object == null || (object instanceof String && TextUtils.isEmpty((String) object))) {
            // 当debug为true，抛出异常，方便开发调试
            if (AppUidInfo.isDebuggable(context)) {
                // In a debuggable app, the callback is notified first, and only when one is
                // registered and the message parses to an ErrorInfo. The exception is then thrown
                // in every debuggable case.
                if (FMAgent.mFMGetBlackBoxCodeCallback != null) {
                    new ErrorCodeParser();
                    ErrorInfo parseAndGetMessage = ErrorCodeParser.parse(message);
                    if (parseAndGetMessage != null) {
                        FMAgent.mFMGetBlackBoxCodeCallback.onResult(parseAndGetMessage.code, parseAndGetMessage.message);
                    }
                }
                throw new IllegalArgumentException(message);
            } else {
                // A release build never throws here. The caller gets false and has to handle it.
                return false;
            }
        }
        return true;
    }
}
