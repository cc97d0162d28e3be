package cn.zenbedex.android.binding.service;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

final class PackageInfoInvoker implements InvokeHandler {
    private Context context;

    public PackageInfoInvoker(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return getPackageInfo();
    }

    private PackageInfo getPackageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(FileCopier.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (Exception ignored) {
        }
        return null;
    }

}
