package com.galviza.jalrevo.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Small helpers that fit no other util class.
 */
public final class UnclassifiedUtil {

    private UnclassifiedUtil() {
    }

    /**
     * Puts every entry of {@code source} into {@code target}; a key already there is overwritten,
     * a null map adds nothing.
     */
    public static void mergeJSONObject(Map<String, Object> source, JSONObject target) throws JSONException {
        if (source == null || target == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : source.entrySet()) {
            target.put(entry.getKey(), entry.getValue());
        }
    }
}
