package com.jalrevo.lib.config.api.bean;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.List;

/**
 * Remote config request of one app key: who asks (client params) and which codes; no codes asks
 * for all of them.
 */
public class ConfigReq {
    public String appKey;
    public NebulaClientParam nebulaClientParam;
    public List<String> codes;

    public ConfigReq(Context context, String appKey) {
        this.appKey = appKey;
        this.nebulaClientParam = new NebulaClientParam(context);
    }

    /**
     * The asking client: app, version, system and member.
     */
    public static class NebulaClientParam {
        public String packageName;
        public String appVersion;
        public long appVersionCode;
        public String platform = "android";
        public String osVersion = Build.VERSION.RELEASE;
        public String deviceModel = Build.MODEL;
        public String memberId;

        public NebulaClientParam(Context context) {
            if (context == null) {
                return;
            }
            packageName = context.getPackageName();
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
                appVersion = info.versionName;
                appVersionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
            } catch (Exception e) {
                appVersion = null;
            }
        }
    }
}
