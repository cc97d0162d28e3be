package cn.zenbedex.android.device.util;

import cn.zenbedex.android.cache.state.ResponseParser;
import cn.zenbedex.android.device.annotation.FieldIndex;
import cn.zenbedex.android.shell.common.ErrorReporter;

import java.lang.reflect.Field;
import java.util.Set;

import org.json.JSONObject;

/**
 * 上报采集字段：把带 {@link FieldIndex} 的字段中采集失败的项（序号与错误）写入错误日志。
 */
public final class FieldReporter {

    private FieldReporter() {
    }

    /**
     * Reports, for the given collection type, every @FieldIndex slot of store whose reading failed
     * (index to error text); slots in skip (may be null) are left out. Nothing is reported when no
     * reading failed.
     */
    public static void reportAnnotatedFields(Object store, String type, Set<Integer> skip) {
        if (store == null) {
            return;
        }
        JSONObject errors = new JSONObject();
        try {
            for (Field field : store.getClass().getDeclaredFields()) {
                FieldIndex index = field.getAnnotation(FieldIndex.class);
                if (index == null || (skip != null && skip.contains(index.index()))) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(store);
                if (value instanceof ResponseParser.ParsedValue) {
                    ResponseParser.ParsedValue parsed = (ResponseParser.ParsedValue) value;
                    if (!parsed.ok && parsed.error != null && !parsed.error.isEmpty()) {
                        errors.put(String.valueOf(index.index()), parsed.error);
                    }
                }
            }
            if (errors.length() > 0) {
                ErrorReporter.reportJson(ErrorReporter.Category.EXCEPTION,
                        new JSONObject().put("type", type).put("errors", errors));
            }
        } catch (Exception e) {
            ErrorReporter.reportJson(ErrorReporter.Category.EXCEPTION, ErrorReporter.toJson(e));
        }
    }
}
