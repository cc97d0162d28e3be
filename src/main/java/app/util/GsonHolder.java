package app.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The one Gson that screens share to turn beans into extras and cache text and back.
 */
public final class GsonHolder {
    private static final GsonHolder INSTANCE = new GsonHolder();

    public final Gson gson = new Gson();

    private GsonHolder() {
    }

    public static GsonHolder getInstance() {
        return INSTANCE;
    }

    public static GsonHolder get() {
        return INSTANCE;
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
