package cn.zenbedex.android.config2;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.camera.core.impl.k_2;

import cn.zenbedex.android.core.Config2;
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
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) (("".indexOf(charArray[i << 1]) << 4) | "".indexOf(charArray[(i << 1) + 1]));
            }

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
        Config2.logTag = tpi.getPlatform();
        if (decryptString("", 80).equals(Config2.logTag)) {
            PrefsStore.setPrefsName(decryptString("", 32));
        }

        Config2.baseUrl = tpi.getPartnerCode();
        Config2.retryUrl = tpi.getAppName();

        if (TextUtils.isEmpty(Config2.baseUrl)) {
            Config2.baseUrl = DefaultOptions.getPartnerCode(ContextHolder.getAppContext());
        }

        cn.zenbedex.android.core.Config2.partnerCode = Config2.baseUrl;

        if (TextUtils.isEmpty(Config2.retryUrl)) {
            Config2.retryUrl = DefaultOptions.getAppName(ContextHolder.getAppContext());
        }

        Config2.sharedPrefsName = tpi.getEnvironment();
        Config2.pollIntervalMs = tpi.getWaitTime();
        Config2.maxRecords = Math.max(tpi.getBlackBoxMaxSize(), 5 * 1024);

        Config2.reportUrl = tpi.getDomain();
        Config2.channelId = tpi.getCountry();
        Config2.deviceId = tpi.getCustomProcessName();

        Config2.collectUrl = tpi.getEnterpriseUrl();
        Config2.serverUrl = tpi.getCustomFilePath();
        Config2.proxyHost = tpi.getApkSignedSHA256(); // 商户APP包签名SHA256
        Config2.applicationIdSha256 = tpi.getApplicationIdSHA256();

        String collectLevel = tpi.getCollectLevel();

        if (decryptString("", 54).equals(collectLevel)) {
            Config2.failureCount = 0;
        } else if (decryptString("", 35).equals(collectLevel)) {
            Config2.failureCount = 1;
        } else if (decryptString("", 16).equals(collectLevel)) {
            Config2.failureCount = 2;
        }

        Config2.timeoutMs = Math.max(tpi.getHttpTimeout(), (int) 2000);

        cn.zenbedex.android.core.Config2.secondValue = tpi.getTDChannel();

        Config2.uploadPath = tpi.getAppKey();

        Config2.appSecret = tpi.getCustomMessage();

        if (!TextUtils.isEmpty(Config2.collectUrl)) {
            cn.zenbedex.android.core.Config2.firstValue = Config2.collectUrl;
        } else {
            String region = Config2.channelId;
            String domain;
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
                    domain = k_2.r(domain).append(decryptString("", 104)).toString();
                }
            }
            cn.zenbedex.android.core.Config2.firstValue = domain;

            if (decryptString("", 39).equals(Config2.logTag)) {
                if (!TextUtils.isEmpty(Config2.reportUrl)) {
                    cn.zenbedex.android.core.Config2.firstValue = new StringBuilder().append(Config2.reportUrl).append(decryptString("", 105)).toString();
                }
            } else {
                if (TextUtils.isEmpty(Config2.reportUrl)) {
                    if (decryptString("", 20).equals(Config2.sharedPrefsName)) {
                        cn.zenbedex.android.core.Config2.firstValue = decryptString("", 79);
                    } else if (decryptString("", 81).equals(Config2.sharedPrefsName)) {
                        cn.zenbedex.android.core.Config2.firstValue = decryptString("", 67);
                    }
                } else {
                    if (Config2.reportUrl.contains(decryptString("", 23))) {
                        cn.zenbedex.android.core.Config2.firstValue = new StringBuilder().append(Config2.reportUrl).append(decryptString("", 1)).toString();
                    } else {
                        cn.zenbedex.android.core.Config2.firstValue = new StringBuilder().append(Config2.reportUrl).append(decryptString("", 26)).toString();
                    }
                }
            }
        }

        int values = tpi.getMask();

        Config2.retryEnabled = (values & 0x2) != 0;
        Config2.uploadEnabled = (values & 0x8) != 0;
        Config2.strictMode = (values & 0x10) != 0;
        Config2.batteryEnabled = (values & 0x20) != 0;
        Config2.cacheEnabled = (values & 0x100) != 0;
        Config2.sensorEnabled = (values & 0x1) != 0;
        Config2.locationEnabled = (values & 0x200) != 0;
        Config2.wifiScanEnabled = (values & 0x1000) != 0;
        Config2.offlineMode = (values & 0x4000) != 0;
        Config2.storageEnabled = (values & 0x40) != 0;
        Config2.debugMode = (values & 0x800) != 0;
        Config2.proxyEnabled = (values & 0x2000) != 0;
        Config2.compressEnabled = (values & 0x8000) != 0;
        Config2.encryptEnabled = (values & 0x10000) != 0;
        Config2.enabled = (values & 0x20000) != 0;
        Config2.verboseLogging = (values & 0x40000) != 0;

    }

    public static boolean requireNonEmpty(Context context, Object object, String message) {

        if (object == null || (object instanceof String && TextUtils.isEmpty((String) object))) {
            // 当debug为true，抛出异常，方便开发调试
            if (AppUidInfo.isDebuggable(context)) {
                if (FMAgent.mFMGetBlackBoxCodeCallback != null) {
                    new ErrorCodeParser();
                    ErrorInfo parseAndGetMessage = ErrorCodeParser.parse(message);
                    if (parseAndGetMessage != null) {
                        FMAgent.mFMGetBlackBoxCodeCallback.onResult(parseAndGetMessage.code, parseAndGetMessage.message);
                    }
                }
                throw new IllegalArgumentException(message);
            } else {
                return false;
            }
        }
        return true;
    }
}
