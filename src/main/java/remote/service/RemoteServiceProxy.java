/*
 * Client side of a Binder connection to a TokenService. Each call writes an interface token
 * produced by decode into a request parcel, sends it over the remote IBinder with a fixed
 * transaction code (1 for getToken, 2 for isTokenValid) and reads the reply. Both parcels are
 * obtained per call and recycled in finally, so they go back to the pool even when the transaction
 * throws.
 */
package remote.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.token.binder.remote.TokenService;

public final class RemoteServiceProxy implements TokenService {
    public IBinder remote;

    // Decodes a hex-encoded, XOR-chained string; returns an empty string on failure
    public static String decode(String data, int i) {
        try {
            byte[] bArr = new byte[data.length() / 2];
            char[] charArray = data.toCharArray();
            for (int i2 = 0; i2 < bArr.length; i2++) {
                int i3 = i2 * 2;
                // Each pair of characters is combined into one byte, the first scaled by 16 and
                // the second OR-ed in; with an odd length the last character is ignored.
                bArr[i2] = (byte) ((((byte) "".indexOf(charArray[i3])) * 16) | ((byte) "".indexOf(charArray[i3 + 1])));
            }
            byte b = (byte) (i ^ 9);
            bArr[0] = (byte) (bArr[0] ^ 101);
            for (int i4 = 1; i4 < bArr.length; i4++) {
                // Each byte after the first is XORed with the already-decoded previous byte and
                // with a key derived from i, so a byte's output depends on every byte before it.
                bArr[i4] = (byte) ((bArr[i4 - 1] ^ bArr[i4]) ^ b);
            }
            return new String(bArr, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final String getToken() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(decode("", 112));
            if (!this.remote.transact(1, obtain, obtain2, 0)) {
                int unused = RemoteServiceStub.transactionCode;
            }
            // readException rethrows any exception the service wrote into the reply before the
            // result is read.
            obtain2.readException();
            return obtain2.readString();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final boolean isTokenValid() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            boolean z = false;
            obtain.writeInterfaceToken(decode("", 120));
            if (!this.remote.transact(2, obtain, obtain2, 0)) {
                int unused = RemoteServiceStub.transactionCode;
            }
            obtain2.readException();
            // Any nonzero int in the reply means valid; 0 means not valid.
            if (obtain2.readInt() != 0) {
                z = true;
            }
            return z;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
