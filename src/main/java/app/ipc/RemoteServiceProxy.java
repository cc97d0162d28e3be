/*
 * Client-side Binder proxy for RemoteService. Each method writes an interface token and any string
 * argument into a fresh Parcel, then sends it through the held binder under its own transaction
 * code. It then reads back any remote exception, followed by an int or string reply. Both parcels
 * are recycled in finally, so they go back to the pool even when the call throws.
 */
package app.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.remote.account.RemoteService;

public final class RemoteServiceProxy implements RemoteService {
    /**
     * Every method dereferences this binder, so it must be set before the first call.
     */
    public IBinder binder;

    // Turns a hex-encoded, XOR-chained string back into text using the given key
    public static String decodeString(String encoded, int key) {
        try {
            // Each pair of characters makes one byte, with the first giving the high four bits and
            // the second the low four. A 6-character input gives 3 bytes, and a trailing odd
            // character is dropped.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i << 1;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // Each byte after the first is XORed with this mask and the previous decoded byte, so
            // decoding must run left to right. For example, key 119 (0x77) gives the mask 0x77 ^
            // 0x75 = 0x02.
            byte mask = (byte) (key ^ 0x75);
            byte current = (byte) (bytes[0] ^ 0xe);
            bytes[0] = current;
            for (int i = 1; i < length; i++) {
                current = (byte) (current ^ bytes[i] ^ mask);
                bytes[i] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final boolean isValid() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        boolean z = false;
        try {
            data.writeInterfaceToken(decodeString("", 119));
            if (!binder.transact(1, data, reply, 0)) {
                int i = RemoteServiceStub.DEFAULT_CODE;
            }
            // Rethrows an exception written by the remote side before any value is read. The reply
            // must therefore hold the exception header first and the value after it.
            reply.readException();
            // Any nonzero int reads as true, and 0 leaves the default false.
            if (reply.readInt() != 0) {
                z = true;
            }
            return z;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final String decryptWithBase64(String p0) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(decodeString("", 90));
            data.writeString(p0);
            if (!binder.transact(2, data, reply, 0)) {
                int i = RemoteServiceStub.DEFAULT_CODE;
            }
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final String getVersion() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(decodeString("", 83));
            if (!binder.transact(3, data, reply, 0)) {
                int i = RemoteServiceStub.DEFAULT_CODE;
            }
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final String encryptWithBase64(String p0) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(decodeString("", 44));
            data.writeString(p0);
            // Encryption uses code 5, while getIp, declared after it, uses 4. Each code must match
            // what the receiving side expects, whatever the method order.
            if (!binder.transact(5, data, reply, 0)) {
                int i = RemoteServiceStub.DEFAULT_CODE;
            }
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final String getIp() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(decodeString("", 29));
            if (!binder.transact(4, data, reply, 0)) {
                int i = RemoteServiceStub.DEFAULT_CODE;
            }
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        // Hands back the remote binder itself, which is what the Binder framework expects from a
        // proxy.
        return this.binder;
    }
}
