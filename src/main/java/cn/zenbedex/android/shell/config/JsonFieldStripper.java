/*
 * Shrinks a JSON payload once its estimated encoded size reaches a limit. It does this by removing
 * one field from each object in an array held as a string under one key, then writing the array
 * back, and by dropping a further top-level field when the estimate is strictly over the limit.
 */
package cn.zenbedex.android.shell.config;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonFieldStripper {

    public static String stripFields(JSONObject root, int charLimit) {
        // length * 4 / 3 estimates the Base64-encoded size of the payload
        int charSize = (root.toString().length() << 2) / 3;
        // The estimate is computed once, before any removal. For example, 300 characters estimate
        // 400, so a limit of 400 strips only the array fields, while 399 also drops the top-level
        // field.
        if (charSize >= charLimit) {
            String key = decodeString("", 83);
            String path = root.optString(key);
            // A missing or empty value leaves nothing to strip, so the payload is returned
            // unchanged.
            if (TextUtils.isEmpty(path)) return root.toString();
            JSONArray array;
            try {
                array = new JSONArray(path);
            } catch (JSONException e) {
                return root.toString();
            }
            for (int i = 0; i < array.length(); i++) {
                // Elements that are not objects give null here and are skipped.
                JSONObject obj = array.optJSONObject(i);
                if (obj != null) obj.remove(decodeString("", 98));
            }
            try {
                // root is changed in place, so the caller's object loses these fields too.
                root.put(decodeString("", 122), array);
            } catch (JSONException e) {
            }
            if (charSize > charLimit) root.remove(decodeString("", 19));
        }
        return root.toString();
    }

    // Decodes an obfuscated hex-encoded string constant
    private static String decodeString(String src, int seed) {
        String result = "";
        try {
            int realLen = src.length() / 2;
            char[] chars = src.toCharArray();
            byte[] buffer = new byte[realLen];
            for (int i = 0; i < realLen; i++) {
                // Each pair of characters becomes one byte: the first gives the high nibble and
                // the second the low nibble, looked up by index in a fixed alphabet.
                buffer[i] = (byte) ("".indexOf(chars[(i << 1)]) << 4
                        | "".indexOf(chars[(i << 1) + 1]));
            }
            byte last = (byte) (buffer[0] ^ 32);
            buffer[0] = last;
            for (int i = 1; i < realLen; i++) {
                // Each byte is XORed with the previous decoded byte and a mask derived from the
                // seed, so decoding has to run left to right.
                last = (byte) (buffer[i] ^ last ^ (byte) (seed ^ 0x6C));
                buffer[i] = last;
            }
            result = new String(buffer, "");
        } catch (Exception e) {
            // On any failure, including a bad charset name, the result is the empty string.
            e.printStackTrace();
        }
        return result;
    }
}
