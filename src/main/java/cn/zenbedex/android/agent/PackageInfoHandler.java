package cn.zenbedex.android.agent;

import android.content.Context;
import android.content.pm.PackageInfo;

import cn.zenbedex.android.shell.inter.InvokeHandler;

/**
 * 处理器：读取当前包信息
 */
final class PackageInfoHandler implements InvokeHandler {

    private DeviceCollector session;
    private Context context;

    public PackageInfoHandler(DeviceCollector session, Context context) {
        this.session = session;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // 读取包信息
        return getPackageInfo2();
    }

    private PackageInfo getPackageInfo2() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception ignore) {
        }
        return null;
    }
}
