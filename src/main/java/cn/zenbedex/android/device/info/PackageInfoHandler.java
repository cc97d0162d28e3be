package cn.zenbedex.android.device.info;

import android.content.Context;
import android.content.pm.PackageInfo;

import cn.zenbedex.android.shell.inter.InvokeHandler;

final class PackageInfoHandler implements InvokeHandler {
    private Context context;

    public PackageInfoHandler(Context context) {
        this.context = context;
    }

    private PackageInfo loadPackageInfo() {
        try {
            return this.context.getApplicationContext().getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
        } catch (Exception unused) {
            return null;
        }
    }

    @Override
    public final Object invoke() {
        return loadPackageInfo();
    }
}
