package app.util;

/**
 * Holds one shared MediaPicker, created when this class is first loaded.
 */
public abstract class ConfigHolder {
    public static final MediaPicker instance = MediaPicker.INSTANCE;
}
