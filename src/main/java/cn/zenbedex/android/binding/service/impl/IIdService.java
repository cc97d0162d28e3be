/*
 * Defines a Binder interface that has one remote call and the usual Stub/Proxy split for reaching
 * it. `asInterface` turns an IBinder into an `IIdService`: it returns the same-process object when
 * the binder has a matching local interface, and otherwise wraps the binder in `Proxy2`.
 * `Proxy2.queryIds` sends three strings under transaction code 1 and returns the single string in
 * the reply. Each nested class has its own decoder with different XOR constants.
 */
package cn.zenbedex.android.binding.service.impl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IIdService extends IInterface {

    abstract class Stub extends Binder implements IIdService {

        // Decodes an obfuscated string constant
        private static String decodeString(String in, int key) {
            try {

                char[] chars = in.toCharArray();
                int length = chars.length / 2;
                byte[] d = new byte[length];
                int i = 0;
                while (i < d.length) {
                    d[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
                    i++;
                }

                byte[] e = new byte[d.length];
                // Here every chained step mixes in the fixed value 71, and the key argument does
                // not enter the computation.
                e[0] = (byte) (d[0] ^ 122);
                for (int i2 = 1; i2 < e.length; i2++) {
                    e[i2] = (byte) ((byte) (e[i2 - 1] ^ d[i2]) ^ 71);
                }
                return new String(e, "");
            } catch (Exception ex) {
                ex.printStackTrace();
                return "";
            }
        }

        public static IIdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // The descriptor decides the route: a matching local object is used directly with no
            // IPC, and anything else goes through the proxy below.
            IInterface iin = binder.queryLocalInterface(decodeString("", 17));
            if (iin != null && (iin instanceof IIdService)) {
                return (IIdService) iin;
            }
            return new Proxy2(binder);
        }

        public static final class Proxy2 implements IIdService {

            // Decodes an obfuscated string constant
            private static String decodeString(String in, int key) {
                try {

                    char[] chars = in.toCharArray();
                    int length = chars.length / 2;
                    byte[] d = new byte[length];
                    int i = 0;
                    while (i < d.length) {
                        d[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
                        i++;
                    }

                    byte[] e = new byte[d.length];
                    // This copy uses 30 as its per-step constant, so its results differ from the
                    // Stub decoder's for the same input.
                    e[0] = (byte) (d[0] ^ 122);
                    for (int i2 = 1; i2 < e.length; i2++) {
                        e[i2] = (byte) ((byte) (e[i2 - 1] ^ d[i2]) ^ 30);
                    }
                    return new String(e, "");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return "";
                }
            }

            /**
             * This is the only state the proxy holds, and each transaction goes through it.
             */
            private IBinder remote;

            public Proxy2(IBinder remote2) {
                remote = remote2;
            }

            @Override
            public final IBinder asBinder() {
                return remote;
            }

            public final String queryIds(String s, String pkg, String sg) throws RemoteException {
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    // The receiving side checks this token before it reads arguments, so it must
                    // be written first, and the three strings must follow in the order the service
                    // reads them.
                    obtain.writeInterfaceToken(decodeString("", 124));
                    obtain.writeString(s);
                    obtain.writeString(pkg);
                    obtain.writeString(sg);
                    // Flag 0 makes the call synchronous, so it blocks until the reply parcel is
                    // filled.
                    remote.transact(1, obtain, obtain2, 0);
                    // Rethrows an exception that the remote side wrote into the reply, before the
                    // result string is read.
                    obtain2.readException();
                    return obtain2.readString();
                } finally {
                    // Both parcels go back to the pool whether the call returns or throws, so none
                    // leak on a RemoteException.
                    obtain2.recycle();
                    obtain.recycle();
                }
            }
        }
    }
}
