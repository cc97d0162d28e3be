package cn.zenbedex.android.binding.service.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.zenbedex.android.binding.CollectorCallback;
import cn.zenbedex.android.binding.service.BaseServiceConnector;
import cn.zenbedex.android.config2.NativeStringReader;
import app.token.binder.remote.TokenService;
import remote.service.RemoteServiceProxy;
import remote.service.RemoteServiceStub;

public final class AppIdProvider extends BaseServiceConnector {
    private TokenService idService;

    static {
        decode("", 1);
    }

    // Decodes a hex-encoded, XOR-chained string
    private static String decode(String encoded, int key) {
        try {
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index << 1;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x6b);
            byte current = (byte) (bytes[0] ^ 0x3e);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ mask);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    public AppIdProvider(Context context, CollectorCallback callback) {
        super(context, callback);
    }

    @Override
    @Nullable
    public final String getToken() {
        return NativeStringReader.readNativeString(decode("", 63));
    }

    @Override
    public final String getIdentifier() {
        try {
            if (idService == null) {
                return null;
            }
            return idService.getToken();
        } catch (Throwable ignored) {
        }
        return null;
    }


    @Override
    public final String getAppIdentifier() {
        return null;
    }

    @Override
    public final String getAppCertificate() {
        return null;
    }

    @Override
    public final String getProviderName() {
        return decode("", 15);
    }

    @Override
    public final boolean isSupported() {
        return !TextUtils.isEmpty(getIdentifier());
    }

    @Override
    public final void onBinderConnected(IBinder binder) {
        TokenService service;
        if (binder == null) {
            int state = RemoteServiceStub.transactionCode;
            service = null;
        } else {
            // Use the local implementation when the binder lives in this process, else wrap it in a proxy
            IInterface localInterface = binder.queryLocalInterface(RemoteServiceStub.decode("", 76));
            if (localInterface != null && localInterface instanceof TokenService) {
                service = (TokenService) localInterface;
            } else {
                RemoteServiceProxy proxy = new RemoteServiceProxy();
                proxy.remote = binder;
                service = proxy;
            }
        }
        this.idService = service;
        callback.onReady(this);
    }

    @Override
    public final Intent createServiceIntent() {
        Intent serviceIntent = new Intent(decode("", 74));
        // 包名
        serviceIntent.setPackage(decode("", 85));
        return serviceIntent;
    }
}
