package cn.zenbedex.android.binding.service.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.Nullable;

import app.remote.session.RemoteService;
import cn.zenbedex.android.binding.CollectorCallback;
import cn.zenbedex.android.binding.service.BaseServiceConnector;
import cn.zenbedex.android.config2.NativeStringReader;
import app.remoteservice.RemoteServiceProxy;
import app.remoteservice.RemoteServiceStub;

public final class ComponentIdentitySource extends BaseServiceConnector {

    private static RemoteService session;

    private static String decode(String str, int i) {
        try {
            String chars = "";
            int length = str.length() / 2;
            char[] array = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i2 = 0; i2 < length; i2++) {
                bytes[i2] = (byte) (chars.indexOf(array[i2 * 2]) << 4 | chars.indexOf(array[(i2 * 2) + 1]));
            }
            byte b = (byte) i;
            byte c = (byte) (96 ^ bytes[0]);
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

    @Override
    public boolean isSupported() {
        if (session == null) {
            return false;
        }
        try {
            return session.isEnabled();
        } catch (Throwable error) {
            return false;
        }
    }

    @Override
    public String getProviderName() {
        return decode("", 110);
    }

    @Override
    @Nullable
    public String getIdentifier() {
        if (session == null) {
            return null;
        }
        try {
            return session.fetchToken();
        } catch (Throwable error) {
            return null;
        }
    }

    @Override
    @Nullable
    public String getAppCertificate() {
        if (session == null) {
            return null;
        }
        try {
            return session.fetchTokenFor(this.context.getPackageName());
        } catch (Throwable error) {
            return null;
        }
    }

    @Override
    @Nullable
    public String getAppIdentifier() {
        if (session == null) {
            return null;
        }
        try {
            return session.fetchRegionFor(this.context.getPackageName());
        } catch (Throwable error) {
            return null;
        }
    }

    @Override
    @Nullable
    public String getToken() {
        return NativeStringReader.readNativeString(decode("", 109));
    }

    @Override
    public Intent createServiceIntent() {
        try {
            Intent intent = new Intent();
            intent.setClassName(decode("", 66), decode("", 96));
            return intent;
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public void onBinderConnected(IBinder binder) {
        RemoteService connected;
        // resolve the binder to a local implementation or wrap it in a proxy
        if (binder == null) {
            int transactionCode = RemoteServiceStub.stubVersion;
            connected = null;
        } else {
            IInterface local = binder.queryLocalInterface(RemoteServiceStub.decodeToken("", 28));
            if (local != null && local instanceof RemoteService) {
                connected = (RemoteService) local;
            } else {
                RemoteServiceProxy proxy = new RemoteServiceProxy();
                proxy.remote = binder;
                connected = proxy;
            }
        }
        session = connected;
        this.callback.onReady(this);
    }


    public ComponentIdentitySource(Context context, CollectorCallback callback) {
        super(context, callback);
    }
}
