/*
 * Gets device identifiers from a bound service. `createServiceIntent` names the explicit component
 * to bind. When the binder arrives, `onBinderConnected` turns it into a `DeviceInfoService` and
 * signals readiness. Every getter then makes a remote call that passes this app's package name.
 * Until a binder has been received, `idService` is null and every getter returns null.
 */
package cn.zenbedex.android.binding.service.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.remote.device.DeviceInfoService;
import app.remote2.DeviceInfoProxy;
import app.remote2.DeviceInfoStub;
import cn.zenbedex.android.binding.CollectorCallback;
import cn.zenbedex.android.binding.service.BaseServiceConnector;

public final class ServiceIdProvider extends BaseServiceConnector {

    // Decodes an obfuscated string constant
    private static String decodeString(String in, int key) {
        try {

            char[] chars = in.toCharArray();
            int length = chars.length / 2;
            byte[] d = new byte[length];
            int i = 0;
            while (i < d.length) {
                d[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
                i++;
            }

            byte[] e = new byte[d.length];
            e[0] = (byte) (d[0] ^ 44);
            for (int i2 = 1; i2 < e.length; i2++) {
                // Each chained step mixes in `6 ^ key` together with the previous output byte, and
                // the first byte is seeded with 44.
                e[i2] = (byte) ((byte) (e[i2 - 1] ^ d[i2]) ^ (byte) (6 ^ key));
            }
            return new String(e, "");
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }


    /**
     * Null until `onBinderConnected` runs, and it stays null if that call receives a null binder.
     */
    private DeviceInfoService idService;

    public ServiceIdProvider(Context context, CollectorCallback iBinderCallback) {
        super(context, iBinderCallback);
        appContext = context;
    }

    private Context appContext;

    @Override
    public final String getProviderName() {
        return decodeString("", 60);
    }

    @Nullable
    @Override
    public final String getIdentifier() {
        if (idService == null || appContext == null) {
            return null;
        }

        try {
            // Remote or runtime failures, including a dead binder, are swallowed and give null.
            return idService.getDeviceModel(appContext.getPackageName());
        } catch (Throwable ignore) {
            return null;
        }
    }

    @Override
    public final boolean isSupported() {
        // Support is judged by making a real remote call, so this is false before connection and
        // false whenever the service returns an empty value.
        return !TextUtils.isEmpty(getIdentifier());
    }

    @Override
    public final void onBinderConnected(IBinder iBinder) {
        DeviceInfoService service;
        if (iBinder == null) {
            service = null;
        } else {
            // A same-process implementation is used directly; otherwise a `DeviceInfoProxy` is
            // built and its `remote` field is set to carry calls over IPC.
            IInterface iin = iBinder.queryLocalInterface(DeviceInfoStub.decodeString("", 100));
            if (iin != null && iin instanceof DeviceInfoService) {
                service = (DeviceInfoService) iin;
            } else {
                DeviceInfoProxy proxy = new DeviceInfoProxy();
                proxy.remote = iBinder;
                service = proxy;
            }
        }
        idService = service;
        // Readiness is reported even when the binder was null, so the callback must not assume a
        // live service.
        callback.onReady(this);
    }

    @Nullable
    @Override
    public final String getAppIdentifier() {
        if (idService == null || appContext == null) {
            return null;
        }

        try {
            return idService.getDeviceName(appContext.getPackageName());
        } catch (Throwable ignore) {
            return null;
        }
    }

    @Nullable
    @Override
    public final String getAppCertificate() {
        if (idService == null || appContext == null) {
            return null;
        }

        try {
            return idService.getDeviceInfo(appContext.getPackageName());
        } catch (Throwable ignore) {
            return null;
        }
    }

    @Override
    public final Intent createServiceIntent() {

        Intent intent = new Intent();
        // Both the package and the class of the target are given, which makes the intent explicit
        // and binds only that one service.
        ComponentName componentName = new ComponentName(decodeString("", 36), decodeString("", 64));
        intent.setComponent(componentName);
        return intent;
    }
}
