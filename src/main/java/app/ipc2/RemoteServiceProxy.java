/*
 * Client side of a Binder interface that implements RemoteService by forwarding each call to a
 * remote binder. Each transaction method writes an interface token produced by decryptString into
 * a request Parcel and transacts under its own fixed code: 1 to 6, one per method. It then
 * rethrows any exception the other side wrote into the reply and reads back a string, a boolean or
 * nothing. Both Parcels are recycled in finally blocks, whether or not the call throws.
 */
package app.ipc2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.remote.config.RemoteService;

public final class RemoteServiceProxy implements RemoteService {

    /**
     * Binder that asBinder returns and that every transaction goes through; it must be set before
     * any transaction method is called, or the call fails on a null reference.
     */
    public IBinder remote;

    // Decodes a pair-encoded string with a rolling XOR.
    public static String decryptString(String enc, int check) {
        try {
            int length = enc.length() / 2;
            char[] chars = enc.toCharArray();
            byte[] bytes = new byte[length];
            for (int pos = 0; pos < length; pos++) {
                int index = pos << 1;
                int high = "".indexOf(chars[index]) << 4;
                bytes[pos] = (byte) ("".indexOf(chars[index + 1]) | high);
            }
            byte key = (byte) (check ^ 0x1c);
            byte current = (byte) (bytes[0] ^ 0x40);
            bytes[0] = current;
            for (int pos = 1; pos < length; pos++) {
                current = (byte) (current ^ bytes[pos] ^ key);
                bytes[pos] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public String fetchPrimaryString() throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
            Parcel _reply = Parcel.obtain();
            try {
                // Code 4 must match the code the receiving binder dispatches on for this call,
                // since that code alone tells the calls apart.
                _data.writeInterfaceToken(decryptString("", 120));
                if (!remote.transact(4, _data, _reply, 0)) {
                    int defaultCode = RemoteServiceStub.defaultCode;
                }
                // readException must come before reading the result: it rethrows an exception the
                // remote side recorded, and only a clean reply carries the string.
                _reply.readException();
                return _reply.readString();
            } finally {
                _reply.recycle();
            }
        } finally {
            _data.recycle();
        }
    }

    @Override
    public boolean isFeatureEnabled() throws RemoteException {
        String interfaceName = "";
        Parcel _data = Parcel.obtain();
        try {
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken(decryptString(interfaceName, 95));
                int transactionCode = 1;
                if (!remote.transact(transactionCode, _data, _reply, 0)) {
                    int defaultCode = RemoteServiceStub.defaultCode;
                }
                _reply.readException();
                // The reply carries the flag as an int: any non-zero value maps to true and only
                // zero maps to false.
                int result = _reply.readInt();
                boolean enabled = true;
                if (result != 0) {
                    return enabled;
                }
                return false;
            } finally {
                _reply.recycle();
            }
        } finally {
            _data.recycle();
        }
    }

    @Override
    public void clearCache() throws RemoteException {
        String interfaceName = "";
        Parcel _data = Parcel.obtain();
        try {
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken(decryptString(interfaceName, 113));
                int transactionCode = 6;
                if (!remote.transact(transactionCode, _data, _reply, 0)) {
                    int defaultCode = RemoteServiceStub.defaultCode;
                }
                // No result is read, but the reply is still checked so that a remote exception
                // reaches the caller.
                _reply.readException();
            } finally {
                _reply.recycle();
            }
        } finally {
            _data.recycle();
        }
    }

    @Override
    public boolean isSecondaryEnabled() throws RemoteException {
        String interfaceName = "";
        Parcel _data = Parcel.obtain();
        try {
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken(decryptString(interfaceName, 102));
                int transactionCode = 2;
                if (!remote.transact(transactionCode, _data, _reply, 0)) {
                    int defaultCode = RemoteServiceStub.defaultCode;
                }
                _reply.readException();
                int result = _reply.readInt();
                boolean enabled = true;
                if (result != 0) {
                    return enabled;
                }
                return false;
            } finally {
                _reply.recycle();
            }
        } finally {
            _data.recycle();
        }
    }

    @Override
    public String fetchSecondaryString() throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken(decryptString("", 32));
                if (!remote.transact(5, _data, _reply, 0)) {
                    int defaultCode = RemoteServiceStub.defaultCode;
                }
                _reply.readException();
                return _reply.readString();
            } finally {
                _reply.recycle();
            }
        } finally {
            _data.recycle();
        }
    }

    @Override
    public String fetchVersionString() throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken(decryptString("", 118));
                if (!remote.transact(3, _data, _reply, 0)) {
                    int defaultCode = RemoteServiceStub.defaultCode;
                }
                _reply.readException();
                return _reply.readString();
            } finally {
                _reply.recycle();
            }
        } finally {
            _data.recycle();
        }
    }
}
