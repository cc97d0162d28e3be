package cn.zenbedex.android.device.info;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

/**
 * 包信息获取类</p>
 */
final class PackageInfoHandler2 implements InvokeHandler {
    private Context context;
    private String packageName;

    public PackageInfoHandler2(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    private PackageInfo queryPackageInfo() {
        try {
            PackageManager packageManager = this.context.getPackageManager();
            return packageManager.getPackageInfo(this.packageName, PackageManager.GET_SIGNATURES);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final Object invoke() {
        return this.queryPackageInfo();
    }
}
