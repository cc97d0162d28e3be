/*
 * Client side of the RemoteService binder interface, backed by the IBinder in remote. fetchToken,
 * fetchRegion, isEnabled, fetchTokenFor and fetchRegionFor each obtain a request and a reply
 * parcel and write an interface token from decodeToken. They then make a synchronous transact call
 * with codes 1 to 5 in that order, rethrow any remote exception and read one result, recycling
 * both parcels in finally. The two For variants also send a code string after the token.
 */
package app.remoteservice;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.remote.session.RemoteService;

public final class RemoteServiceProxy implements RemoteService {

    /**
     * Must be set before any call; every method calls transact on it directly.
     */
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public String fetchToken() throws RemoteException {
        // Parcels come from the shared pool, so the finally block returns both even when transact
        // or readException throws.
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            // The token opens the request; under the usual Binder convention the receiving side
            // checks it before reading anything else.
            _data.writeInterfaceToken(decodeToken("", 94));
            // Flags 0 make this a blocking two-way call, so the reply parcel is filled when
            // transact returns.
            final boolean _status = remote.transact(1, _data, _reply, 0);
            if (!_status) {
                int version = RemoteServiceStub.stubVersion;
            }
            // Rethrows an exception the remote side wrote into the reply; the result is read only
            // after that check.
            _reply.readException();
            final String token = _reply.readString();
            return token;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public String fetchRegion() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(decodeToken("", 68));
            final boolean _status = remote.transact(2, _data, _reply, 0);
            if (!_status) {
                int version = RemoteServiceStub.stubVersion;
            }
            _reply.readException();
            final String region = _reply.readString();
            return region;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public boolean isEnabled() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(decodeToken("", 110));
            final boolean _status = remote.transact(3, _data, _reply, 0);
            if (!_status) {
                int version = RemoteServiceStub.stubVersion;
            }
            _reply.readException();
            // Booleans travel as ints, and any nonzero value reads as true.
            final boolean enabled = (_reply.readInt() != 0);
            return enabled;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public String fetchTokenFor(final String code) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(decodeToken("", 76));
            // The argument follows the token, and the remote side must read it in that order.
            _data.writeString(code);
            final boolean _status = remote.transact(4, _data, _reply, 0);
            if (!_status) {
                int version = RemoteServiceStub.stubVersion;
            }
            _reply.readException();
            final String token = _reply.readString();
            return token;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    @Override
    public String fetchRegionFor(final String code) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
            _data.writeInterfaceToken(decodeToken("", 90));
            _data.writeString(code);
            final boolean _status = remote.transact(5, _data, _reply, 0);
            if (!_status) {
                int version = RemoteServiceStub.stubVersion;
            }
            _reply.readException();
            final String region = _reply.readString();
            return region;
        } finally {
            _reply.recycle();
            _data.recycle();
        }
    }

    // Decodes at runtime.
    public static String decodeToken(final String msg, final int key11) {

        // Holds the previous decoded byte; 0x64 seeds the chain for the first byte.
        int mod2 = 0x64;
        try {
            // Every two characters form one byte, so an odd-length input drops its last character.
            final byte[] Input = new byte[msg.length() / 2];
            char[] stringToCharArray = msg.toCharArray();
            for (int i = 0; i < Input.length; i++) {
                // Each character's position in the lookup string gives one nibble, the first high
                // and the second low.
                Input[i] = (byte) (("".indexOf(stringToCharArray[i*2]) << 4)
                        | "".indexOf(stringToCharArray[i*2 + 1]));
            }
            // Example: key11 = 94 gives 94 ^ 31 = 65 as the key for every byte after the first.
            byte key = (byte) (key11 ^ 0x1f);
            String decoded = "";

            mod2 = (Input[0] ^ mod2);
            Input[0] = (byte) mod2;
            for (int i = 1; i < Input.length; i++) {
                // Each byte is XORed with the previous decoded byte and the key, so every output
                // depends on all earlier ones.
                mod2 = (Input[i] ^ mod2 ^ key);
                Input[i] = (byte) mod2;
            }
            decoded = new String(Input, "");

            return decoded;

        } catch (final Exception e) {
            // Any exception is printed and turned into an empty result instead of being thrown.
            e.printStackTrace();
            return "";
        }
    }
}
