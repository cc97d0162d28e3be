package cn.zenbedex.android.binding;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import cn.zenbedex.android.binding.service.IdentifierProvider;

public final class Record {

    public String name;
    private String value;
    private String extra;
    private String detail;
    public String tag;
    private String trace;
    private long elapsedMillis;

    private Record(IdentifierProvider e, long elapsedMillis) {
        this.name = e.getIdentifier();
        this.value = e.getAppCertificate();
        this.extra = e.getAppIdentifier();
        this.detail = e.getProviderName();
        this.tag = e.getToken();
        this.trace = e.getReport();
        this.elapsedMillis = elapsedMillis;
    }

    public static Record withElapsed(IdentifierProvider e, long elapsedMillis) {
        return new Record(e, elapsedMillis);
    }

    private Record(String trace, long elapsedMillis) {
        this.trace = trace;
        this.elapsedMillis = elapsedMillis;
    }

    public static Record fromTrace(String trace, long elapsed) {
        return new Record(trace, elapsed);
    }

    // Decodes an obfuscated string constant; the xor key is derived from charLength.
    private static String decodeString(String city, int charLength) {
        try {
            int len = city.length() / 2;
            char[] arr = city.toCharArray();
            byte[] out = new byte[len];
            for (int leap = 0; leap < len; leap++) {
                int head = leap << 1;
                int taste = "".indexOf(arr[head]) << 4 | "".indexOf(arr[head + 1]);
                out[leap] = (byte) taste;
            }
            byte arrayLocation = (byte) (charLength ^ 0x3d);
            out[0] = (byte) ((int) out[0] ^ 0xf);
            for (int leap = 1; leap < out.length; leap++) {
                out[leap] = (byte) ((int) out[leap] ^ (int) out[leap - 1] ^ (int) arrayLocation);
            }
            return new String(out, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public final boolean isEmpty() {
        return this.name == null &&
                this.value == null &&
                this.extra == null &&
                TextUtils.isEmpty(this.tag) &&
                TextUtils.isEmpty(this.trace);
    }

    public final boolean hasData() {
        return this.name != null || this.value != null || this.extra != null;
    }

    public final JSONObject toJson() {
        if (!isEmpty()) {
            try {
                final JSONObject container = new JSONObject();
                container.put(decodeString("", 59), name);
                container.put(decodeString("", 111), value);
                container.put(decodeString("", 99), extra);
                container.put(decodeString("", 124), detail);
                container.put(decodeString("", 38), tag);
                container.put(decodeString("", 10), trace);
                container.put(decodeString("", 71), elapsedMillis);
                JSONObject capsule = new JSONObject();
                capsule.put(decodeString("", 65), container);
                return capsule;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
