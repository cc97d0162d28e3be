/*
 * Adapts a remote payment service reached through a bound binder to the BaseServiceConnector
 * contract. createServiceIntent targets one explicit component, and onBinderConnected stores the
 * RemoteService handle in idService and then notifies the callback. The four getters forward to
 * that handle and return null or false before binding or when a call fails.
 */
package cn.zenbedex.android.binding.service.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.Nullable;

import app.remote.payment.RemoteService;
import app.remote.binder.RemoteServiceProxy;
import app.remote.binder.RemoteServiceStub;
import cn.zenbedex.android.binding.CollectorCallback;
import cn.zenbedex.android.binding.service.BaseServiceConnector;

public final class PaymentServiceConnector extends BaseServiceConnector {

    public PaymentServiceConnector(Context context, CollectorCallback callback) {
        super(context, callback);
    }

    /**
     * Null until onBinderConnected assigns it; every getter checks it before making a remote call.
     */
    private RemoteService idService;

    // Decodes a hex-encoded, XOR-chained string keyed by i.
    private static String decodeString(String str, int i) {
    try {
      int size = str.length() / 2;
      char[] charArray = str.toCharArray();
      byte[] bArr = new byte[size];
      int i2 = 0;
      for (int i3 = 0; i3 < size; i3++) {
        bArr[i3] = (byte) ("".indexOf(charArray[i2]) << 4 | "".indexOf(charArray[i2 + 1]));
        i2 += 2;
      }
      // For the provider name, i = 27 (0x1B) gives key 0x1B ^ 0x64 = 0x7F. The first byte uses the
      // fixed 0x67 instead, and each later byte chains off the byte decoded before it.
      byte key = (byte) (i ^ 0x64);
      bArr[0] = (byte) (bArr[0] ^ 0x67);
      for (int i4 = 1; i4 < size; i4++) {
        bArr[i4] = (byte) (bArr[i4 - 1] ^ bArr[i4] ^ key);
      }
      return new String(bArr, "");
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

    @Override
    public String getProviderName() {
        return decodeString("", 27);
    }

    @Nullable
    @Override
    public String getIdentifier() {
        if (idService == null) {
            return null;
        }

        // Catching Throwable turns a dead binder, or any remote error, into a null result.
        try {
            return idService.getPaymentMethod();
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public boolean isSupported() {
        if (idService == null) {
            return false;
        }

        // Any failure of the remote check reports the service as unsupported.
        try {
            return idService.isPaymentEnabled();
        } catch (Throwable e) {
            return false;
        }
    }

    @Nullable
    @Override
    public String getAppIdentifier() {
        if (idService == null) {
            return null;
        }

        try {
            return idService.getPaymentReference();
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * The certificate slot carries the remote status string and is guarded like the other getters.
     */
    @Nullable
    @Override
    public String getAppCertificate() {
        if (idService == null) {
            return null;
        }

        try {
            return idService.getPaymentStatus();
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public Intent createServiceIntent() {
        // A ComponentName built from a package and a class makes the intent resolve to that one
        // service.
        Intent intent = new Intent(decodeString("",35));
        intent.setComponent(new ComponentName(decodeString("",112),
        	decodeString("",109)));
        return intent;
    }

    @Override
    public void onBinderConnected(IBinder service) {
        RemoteService remoteService;
        // A null binder still reaches the callback, with idService cleared, so every getter
        // reports no data.
        if (service == null) {
            int flag = RemoteServiceStub.FAILED_TRANSACT_MARKER;
            remoteService = null;
        } else {
            // A same-process object is used directly; otherwise the binder is wrapped in a proxy
            // and calls go through transact.
            IInterface iInterface = service.queryLocalInterface(RemoteServiceStub.decodeString("",
                    48));
            if (iInterface != null && iInterface instanceof RemoteService) {
                remoteService = (RemoteService) iInterface;
            } else {
                RemoteServiceProxy proxy = new RemoteServiceProxy();
                proxy.remote = service;
                remoteService = proxy;
            }
        }
        idService = remoteService;
        // Notifying only after the assignment lets onReady read the new handle.
        callback.onReady(this);
    }

}
