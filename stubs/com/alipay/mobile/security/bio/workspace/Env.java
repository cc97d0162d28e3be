// Stand-in for the environment helper of the vendor face-liveness / bio-security SDK
// (com.alipay.mobile.security.bio), which no registry serves. It tells which upload protocol format to use:
// PROTOCOL_FORMAT_JSON unless the host app sets "bio_protocol_format" in its manifest meta-data.
package com.alipay.mobile.security.bio.workspace;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class Env {

    public static final int PROTOCOL_FORMAT_PB = 1;
    public static final int PROTOCOL_FORMAT_JSON = 2;

    private Env() {
    }

    public static int getProtocolFormat(Context context) {
        if (context == null) {
            return PROTOCOL_FORMAT_JSON;
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.containsKey("bio_protocol_format")) {
                return info.metaData.getInt("bio_protocol_format", PROTOCOL_FORMAT_JSON);
            }
        } catch (PackageManager.NameNotFoundException e) {
            return PROTOCOL_FORMAT_JSON;
        }
        return PROTOCOL_FORMAT_JSON;
    }
}
