package app.util;

/**
 * Holds the shared MediaPicker object under the name its Java callers read.
 */
public abstract class ConfigHolder {
    public static final MediaPicker instance = MediaPicker.INSTANCE;
}
