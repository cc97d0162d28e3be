/*
 * Client-side binder proxy for the profile service. Each of the three calls writes an interface
 * token and an optional string into a request parcel, sends it with its own transaction code,
 * rethrows any exception the remote side wrote into the reply, and returns the reply string.
 * decodeText turns each pair of characters into one byte, from their positions in a lookup string,
 * then undoes a chained XOR keyed from the offset. Both parcels are obtained per call and recycled
 * in finally, even when transact or readException throws.
 */
package ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.profile.binder.remote.ProfileService;

public final class RemoteServiceProxy implements ProfileService {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public static String decodeText(String text, int offset) {
        try {
            int length = text.length() / 2;
            char[] textArray = text.toCharArray();
            byte[] byteArray = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                int high = ("".indexOf(textArray[pos]) << 4) | "".indexOf(textArray[pos + 1]);
                byteArray[i] = (byte) high;
            }
            // Each byte after the first is XORed with its already decoded predecessor and the
            // offset-derived key byte, so decoding must run in place from front to back.
            byte cipherByte = (byte) (24 ^ offset);
            byteArray[0] = (byte) (90 ^ byteArray[0]);
            for (int index = 1; index < length; index++) {
                byteArray[index] = (byte) ((byteArray[index] ^ byteArray[index - 1]) ^ cipherByte);
            }
            return new String(byteArray, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final String getProfile() throws RemoteException {
        Parcel req = Parcel.obtain();
        Parcel response = Parcel.obtain();
        String result;
        try {
            req.writeInterfaceToken(decodeText("", 124));
            // A false return from transact does not stop the call; the reply is still read, so
            // readException and readString decide what the caller sees.
            if (!this.remote.transact(1, req, response, 0)) {
                // Reading the stub's field makes sure its static initializer has run.
                int defaultCode = ServiceStub.resultCode;
            }
            // readException must come before readString because the exception header is written
            // first in the reply.
            response.readException();
            result = response.readString();
            return result;
        } finally {
            // Both parcels are recycled on every path, including when readException rethrows a
            // remote exception.
            response.recycle();
            req.recycle();
        }
    }

    @Override
    public final String getProfile(String str) throws RemoteException {
        Parcel req = Parcel.obtain();
        Parcel response = Parcel.obtain();
        String result;
        try {
            req.writeInterfaceToken(decodeText("", 26));
            req.writeString(str);
            // Code 3 is the one-argument getProfile; the no-argument form uses 1 and
            // getProfileField uses 2.
            if (!this.remote.transact(3, req, response, 0)) {
                int defaultCode = ServiceStub.resultCode;
            }
            response.readException();
            result = response.readString();
            return result;
        } finally {
            response.recycle();
            req.recycle();
        }
    }

    @Override
    public final String getProfileField(String clientId) throws RemoteException {
        Parcel req = Parcel.obtain();
        Parcel response = Parcel.obtain();
        String result;
        try {
            req.writeInterfaceToken(decodeText("", 9));
            req.writeString(clientId);
            if (!this.remote.transact(2, req, response, 0)) {
                int defaultCode = ServiceStub.resultCode;
            }
            response.readException();
            result = response.readString();
            return result;
        } finally {
            response.recycle();
            req.recycle();
        }
    }
}
