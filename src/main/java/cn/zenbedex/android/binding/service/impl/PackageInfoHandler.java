/*
 * Supplies, through invoke, the PackageInfo with signatures for the package name cached by
 * SignatureIdentifierConnector, read through the Context given at construction.
 */
package cn.zenbedex.android.binding.service.impl;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

final class PackageInfoHandler implements InvokeHandler {
    @Override
    public Object invoke() {
        return loadPackageInfo();
    }

    public PackageInfoHandler(Context context) {
        this.context = context;
    }

    private PackageInfo loadPackageInfo() {
        try {
            PackageManager packageManager = context.getPackageManager();
            String packgeName = SignatureIdentifierConnector.getCachedPackageName();
            return packageManager.getPackageInfo(packgeName, PackageManager.GET_SIGNATURES);
        } catch (Exception e) {
            return null;
        }
    }

    private Context context;
}
