package cn.zenbedex.android.shell.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import cn.zenbedex.android.config.Config;

/**
 * 初始化选项缺省值：接入方未传入时使用。
 */
public final class DefaultOptions {

    public static String getPartnerCode(Context context) {
        return Config.partnerId;
    }

    public static String getAppName(Context context) {
        if (context == null) {
            return "";
        }
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info != null ? context.getPackageManager().getApplicationLabel(info) : null;
        return label != null ? label.toString() : context.getPackageName();
    }
}
