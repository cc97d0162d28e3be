/*
 * Client side of a Binder interface. Each RemoteService method writes an interface token into a
 * pooled request Parcel and sends a synchronous transaction with its own code (1 to 5) through the
 * remote binder. It then rethrows any exception the service wrote into the reply and reads one
 * string or int result. Parcels are recycled in finally blocks, so they go back to the pool even
 * when the call throws. The remote field must be assigned before any call, and the interface
 * tokens come from decodeString with a key for each method.
 */
package app.remote.binder;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.remote.payment.RemoteService;

public final class RemoteServiceProxy implements RemoteService {
    public IBinder remote;


    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    @Override
    public String getPaymentReference() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result;
        try {
            data.writeInterfaceToken(decodeString("", 87));
            // Flags 0 makes the call block until the service replies; a false return only reads
            // the stub's marker field, and the reply is still read below.
            if (!this.remote.transact(3, data, reply, 0)) {
                // reading the field runs the stub's static initializer
                int marker = RemoteServiceStub.FAILED_TRANSACT_MARKER;
            }
            // This must come before the result is read, because the service writes its exception
            // status ahead of the return value.
            reply.readException();
            result = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    @Override
    public String getPaymentStatus() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result;
        try {
            data.writeInterfaceToken(decodeString("", 82));
            if (!this.remote.transact(4, data, reply, 0)) {
                int marker = RemoteServiceStub.FAILED_TRANSACT_MARKER;
            }
            reply.readException();
            result = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    @Override
    public String getPaymentMethod() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result;
        try {
            data.writeInterfaceToken(decodeString("", 118));
            if (!this.remote.transact(2, data, reply, 0)) {
                int marker = RemoteServiceStub.FAILED_TRANSACT_MARKER;
            }
            reply.readException();
            result = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    @Override
    public boolean isPaymentEnabled() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        boolean result;
        try {
            data.writeInterfaceToken(decodeString("", 97));
            if (!this.remote.transact(1, data, reply, 0)) {
                int marker = RemoteServiceStub.FAILED_TRANSACT_MARKER;
            }
            reply.readException();
            // The boolean travels as an int, and any nonzero value reads as true.
            result = reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    @Override
    public String getPaymentChannel() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        String result;
        try {
            data.writeInterfaceToken(decodeString("", 8));
            if (!this.remote.transact(5, data, reply, 0)) {
                int marker = RemoteServiceStub.FAILED_TRANSACT_MARKER;
            }
            reply.readException();
            result = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }

    /**
     * Looks up each pair of characters in an alphabet string to get a byte's high and low nibble.
     * It XORs the first byte with a constant, then XORs every later byte with the already-decoded
     * byte before it and a key derived from the argument, and builds a String from the bytes. Any
     * exception is printed and yields an empty string.
     */
    public static String decodeString(String hex, int key) {
        try {
            int len = hex.length() / 2;
            byte[] b = new byte[len];
            char[] hc = hex.toCharArray();
            for (int i = 0; i < len; i++) {
                int p = i * 2;
                int high = "".indexOf(hc[p]) << 4;
                int low = "".indexOf(hc[p + 1]);
                b[i] = (byte) (high | low);
            }
            byte k = (byte) (key ^ 0x16);
            b[0] = (byte) (b[0] ^ 11);
            for (int i = 1; i < b.length; i++) {
                b[i] = (byte) (b[i] ^ b[i - 1] ^ k);
            }
            return new String(b, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

}
