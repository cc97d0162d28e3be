/*
 * Reads a device identifier, an identifier for this app and a certificate string from a bound
 * remote profile service. createServiceIntent names the target by explicit class. On connection,
 * onBinderConnected stores a ProfileService, preferring a local implementation and otherwise
 * wrapping the binder in RemoteServiceProxy, then signals the callback. Each getter returns null
 * until that service is stored. A failed remote call records a message for getReport and returns
 * null. isSupported only reports whether a service is stored.
 */
package cn.zenbedex.android.binding.service.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.Nullable;

import app.profile.binder.remote.ProfileService;
import cn.zenbedex.android.binding.CollectorCallback;
import cn.zenbedex.android.binding.service.BaseServiceConnector;
import ipc.RemoteServiceProxy;
import ipc.ServiceStub;

/**
 * 通过绑定远程服务读取设备标识、应用标识和证书的标识提供者。
 */
public final class BinderIdentifierConnector extends BaseServiceConnector {

    /**
     * Null until onBinderConnected runs with a non-null binder; it is written on the executor
     * thread and read by the getters on whatever thread calls them.
     */
    private ProfileService service;

    public BinderIdentifierConnector(Context context, CollectorCallback callback) {
        super(context, callback);
    }

    @Override
    public final String getProviderName() {
        return decodeString("", 60);
    }

    @Nullable
    @Override
    public final String getIdentifier() {
        // Copied to a local so a concurrent write to the field cannot change it between the null
        // check and the call.
        ProfileService service = this.service;
        if (service != null) {
            try {
                return service.getProfile();
            } catch (Throwable e) {
                addMessage(decodeString("", 25));
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public final boolean isSupported() {
        return service != null;
    }

    @Nullable
    @Override
    public final String getAppIdentifier() {
        if (service != null) {
            // The app's own package name is the query argument, so the answer is specific to the
            // calling app.
            String packageName = context.getPackageName();
            try {
                return service.getProfileField(packageName);
            } catch (Throwable e) {
                addMessage(decodeString("", 15));
                return null;
            }
        } else {
            return null;
        }
    }

    @Nullable
    @Override
    public final String getAppCertificate() {
        if (service != null) {
            String packageName = context.getPackageName();
            try {
                // Uses the package-name overload of getProfile, unlike getIdentifier, which calls
                // the no-argument form.
                return service.getProfile(packageName);
            } catch (Throwable e) {
                addMessage(decodeString("", 49));
                return null;
            }
        }
        return null;
    }

    /**
     * Same chaining scheme as the decoder in MessageCollector, with a different constant for the
     * first byte and a different mix for the seed.
     */
    private static String decodeString(String hex, int seed) {
        char c = (char) (24 ^ seed);
        try {
            int key = hex.length() / 2;
            char[] hexChars = hex.toCharArray();
            byte[] bytes = new byte[key];
            for (int i = 0; i < key; i++) {
                bytes[i] = (byte) ("".indexOf(hexChars[i << 1]) << 4 | "".indexOf(hexChars[(i << 1) + 1]));
            }
            byte last = (byte) (bytes[0] ^ '\b');
            bytes[0] = last;
            byte c0 = (byte) c;
            for (int i2 = 1; i2 < key; i2++) {
                last = (byte) (bytes[i2] ^ last ^ c0);
                bytes[i2] = last;
            }
            return new String(bytes, "");
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    @Override
    public final Intent createServiceIntent() {
        Intent intent = new Intent();
        intent.setClassName(
                decodeString("", 21),
                decodeString("", 10)
        );

        return intent;
    }

    @Override
    public final void onBinderConnected(IBinder binder) {
        ProfileService svc = null;
        if (!(binder == null)) {
            // queryLocalInterface returns an implementation only when the service object lives in
            // this process; otherwise the proxy below forwards calls across the binder.
            IInterface localService = binder.queryLocalInterface(ServiceStub.decodeText("", 111));
            if (localService != null && localService instanceof ProfileService) {
                svc = (ProfileService) localService;
            }
            if (svc == null) {
                RemoteServiceProxy proxy = new RemoteServiceProxy();
                proxy.remote = binder;
                svc = proxy;
            }
        } else {
            int _result = ServiceStub.resultCode;
        }
        // A null binder leaves svc null, so any earlier service is cleared and isSupported turns
        // false, yet the callback is still invoked.
        service = svc;
        callback.onReady(this);
    }
}
