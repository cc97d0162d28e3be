package cn.zenbedex.android.shell.common;

import cn.zenbedex.android.config.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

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

    private ErrorReporter() {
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
        JSONObject json = new JSONObject();
        try {
            json.put("type", throwable.getClass().getName());
            json.put("message", String.valueOf(throwable.getMessage()));
            json.put("stack", ThrowableFormatter.format(throwable).toString());
        } catch (JSONException ignored) {
            // JSONObject.put only throws for a null key or a non-finite number; neither occurs here.
        }
        return json;
    }
}
