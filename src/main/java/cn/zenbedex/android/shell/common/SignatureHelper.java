package cn.zenbedex.android.shell.common;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.config.Config;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 本地令牌载荷的签名：以接入方密钥对包名与时间做 HMAC-SHA256。
 */
public final class SignatureHelper {

    private SignatureHelper() {
    }

    /**
     * Lower-case hex HMAC-SHA256 of "packageName:time" keyed by the partner's secret; "" when no
     * secret is set or the MAC cannot be made.
     */
    public static String sign(Context context, long time) {
        String secret = Config.appSecret;
        if (TextUtils.isEmpty(secret)) {
            return "";
        }
        String packageName = context == null ? "" : context.getPackageName();
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal((packageName + ":" + time).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            ErrorReporter.reportJson(ErrorReporter.Category.EXCEPTION, ErrorReporter.toJson(e));
            return "";
        }
    }
}
