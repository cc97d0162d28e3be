package cn.zenbedex.android.config2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.system.Os;

import androidx.annotation.Nullable;

import cn.zenbedex.android.shell.common.HelperJNI;

public final class AppUidInfo {

    @Nullable
    public static String getUidString() {
        Object uid = HelperJNI.q999ggg99999qqggqqg9qg(66, null);
        int uidInt = uid != null ? (int) uid : Os.getuid();
        if (uidInt == -1) {
            return null;
        }
        return String.valueOf(uidInt);
    }

    public static boolean isDebuggable(Context context) {
        ApplicationInfo info;
        return context != null && (info = context.getApplicationInfo()) != null && (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
