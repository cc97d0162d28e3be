package cn.zenbedex.android.config.settings;

/**
 * SDK 构建设置：本构建的发布变体。
 */
public final class BuildSettings {

    /** The build variant of this SDK build. */
    public static String variant = "release";

    private BuildSettings() {
    }
}
