package cn.zenbedex.android.binding.service.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.Nullable;

import app.remote.config.RemoteService;
import cn.zenbedex.android.binding.CollectorCallback;
import cn.zenbedex.android.binding.service.BaseServiceConnector;
import app.ipc2.RemoteServiceProxy;
import app.ipc2.RemoteServiceStub;

public final class ServiceIdentitySource extends BaseServiceConnector {


    private RemoteService remoteConfig;

    @Override
    public boolean isSupported() {
        if (this.remoteConfig != null) {
            try {
                return this.remoteConfig.isFeatureEnabled();
            } catch (Throwable error) {
                return false;
            }
        }
        return false;
    }

    @Override
    public String getProviderName() {
        return decode("", 87);
    }

    @Override
    @Nullable
    public String getIdentifier() {
        if (this.remoteConfig != null) {
            try {
                return this.remoteConfig.fetchPrimaryString();
            } catch (Throwable error) {
                return null;
            }
        }
        return null;
    }

    @Nullable
    @Override
    public String getAppCertificate() {
        if (this.remoteConfig != null) {
            try {
                return this.remoteConfig.fetchSecondaryString();
            } catch (Throwable error) {
                return null;
            }
        }
        return null;
    }

    @Nullable
    @Override
    public String getAppIdentifier() {
        if (this.remoteConfig != null) {
            try {
                return this.remoteConfig.fetchVersionString();
            } catch (Throwable error) {
                return null;
            }
        }
        return null;
    }

    @Override
    public Intent createServiceIntent() {
        Intent intent = new Intent(decode("", 62));
        intent.setClassName(decode("", 1), decode("", 57));
        intent.putExtra(decode("", 29), this.context.getPackageName());
        return intent;
    }

    @Override
    public void onBinderConnected(IBinder binder) {
        RemoteService connected;
        // resolve the binder to a local implementation or wrap it in a proxy
        if (binder == null) {
            int transactionCode = RemoteServiceStub.defaultCode;
            connected = null;
        } else {
            IInterface local = binder.queryLocalInterface(RemoteServiceStub.decryptString("", 46));
            if (local != null && local instanceof RemoteService) {
                connected = (RemoteService) local;
            } else {
                RemoteServiceProxy proxy = new RemoteServiceProxy();
                proxy.remote = binder;
                connected = proxy;
            }
        }
        this.remoteConfig = connected;
        this.callback.onReady(this);
        try {
            Intent intent = new Intent(decode("", 81));
            intent.setClassName(decode("", 12), decode("", 86));
            intent.putExtra(decode("", 63), this.context.getPackageName());
            if (Build.VERSION.SDK_INT < 26) {
                this.context.startService(intent);
            } else {
                androidx.core.content.ContextCompat.startForegroundService(this.context, intent);
            }
        } catch (Throwable th) {

        }
    }

    private static String decode(String str, int i) {
        try {
            String chars = "";
            int length = str.length() / 2;
            char[] array = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i2 = 0; i2 < length; i2++) {
                bytes[i2] = (byte) (chars.indexOf(array[i2 * 2]) << 4 | chars.indexOf(array[(i2 * 2) + 1]));
            }
            byte b = (byte) (i ^ 42);
            byte c = (byte) (60 ^ bytes[0]);
            bytes[0] = c;
            for (int i3 = 1; i3 < length; i3++) {
                c = (byte) (c ^ bytes[i3] ^ b);
                bytes[i3] = c;
            }
            return new String(bytes, chars);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public ServiceIdentitySource(Context context, CollectorCallback callback) {
        super(context, callback);
    }
}
