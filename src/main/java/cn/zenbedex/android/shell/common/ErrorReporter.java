package cn.zenbedex.android.shell.common;

import cn.zenbedex.android.config.util.LogUtils;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 采集过程中的错误上报：按类别或错误码写入错误日志。
 */
public final class ErrorReporter {

    public enum Category {
        EXCEPTION,
        SERVICE_ERROR
    }

    public enum ErrorCode {
        DECRYPT_FAILED
    }

    public static void report(ErrorCode code, String message) {
        LogUtils.logError(code.name() + ": " + message);
    }

    public static void reportMessage(Category category, String message) {
        LogUtils.logError(category.name() + ": " + message);
    }

    public static void reportJson(Category category, JSONObject json) {
        LogUtils.logError(category.name() + ": " + json);
    }

    public static JSONObject toJson(Throwable throwable) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("type", throwable.getClass().getName());
        fields.put("message", String.valueOf(throwable.getMessage()));
        fields.put("stack", ThrowableFormatter.format(throwable).toString());
        return new JSONObject(fields);
    }
}
