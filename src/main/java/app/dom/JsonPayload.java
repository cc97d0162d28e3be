package app.dom;

import org.json.JSONObject;

/**
 * JSON负载类
 * 包裹一个JSONObject对象
 */
public final class JsonPayload {
    /** 包裹的JSON对象 */
    public final JSONObject json;

    /**
     * 构造方法
     *
     * @param json 要包裹的JSON对象
     */
    public JsonPayload(JSONObject json) {
        // Keeps the given reference; null is accepted and stored as is.
        this.json = json;
    }
}
