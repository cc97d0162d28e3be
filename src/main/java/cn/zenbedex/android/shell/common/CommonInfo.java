package cn.zenbedex.android.shell.common;

import android.content.Context;

import cn.zenbedex.android.config.Config;
import cn.zenbedex.android.config.util.ContextHolder;
import cn.zenbedex.android.config2.PackageHelper;
import cn.zenbedex.android.device.info.DeviceIdManager;

/**
 * 本地令牌载荷的公共信息：设备的两个标识，以及是否允许附带应用密钥。
 */
public final class CommonInfo {

    private CommonInfo() {
    }

    /** The SDK's cached device id, or null before one is known. */
    public static String getFirstId() {
        return DeviceIdManager.getCachedId();
    }

    /** The device's Android id, "" when it cannot be read. */
    public static String getSecondId() {
        Context context = ContextHolder.getAppContext();
        return context == null ? "" : PackageHelper.getAndroidId(context);
    }

    /** Whether the partner allows uploading (the 0x8 bit of the option mask). */
    public static boolean isAllowed() {
        return Config.uploadEnabled;
    }
}
