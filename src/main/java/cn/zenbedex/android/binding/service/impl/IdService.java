/*
 * Defines a binder interface for a remote string query. Stub.asInterface turns an IBinder into an
 * IdService, and Proxy marshals query calls into a transaction. asInterface prefers an object in
 * the caller's process and falls back to a Proxy. Stub and Proxy each have their own string
 * decoder with different fixed constants, and each call to decodeString resolves to the nearest
 * enclosing one.
 */
package cn.zenbedex.android.binding.service.impl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IdService extends IInterface {

  abstract class Stub extends Binder implements IdService {

    public static IdService asInterface(IBinder iBinder) {
      // A null binder maps to a null service, so a lost connection reads as no service.
      if (iBinder == null) {
        return null;
      } else {
        IInterface iInterface = iBinder
            .queryLocalInterface(decodeString("", 106));
        // A same-process object skips parceling, while a cross-process binder gets a new Proxy on
        // every call, with no caching.
        return iInterface != null && iInterface instanceof IdService ? (IdService) iInterface
            : new IdService.Stub.Proxy(iBinder);
      }
    }

    public static final class Proxy implements IdService {
      @Override
      public final IBinder asBinder() {
        return this.remote;
      }

      private IBinder remote;

      /**
       * Arguments are written as packageName, serviceName, then action, and the receiving side
       * must read them in that order.
       */
      public final String query(String packageName, String serviceName, String action)
          throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
          // This token comes from Proxy's own decoder, not Stub's, because the nested private
          // method shadows the outer one.
          data.writeInterfaceToken(decodeString("", 31));
          data.writeString(packageName);
          data.writeString(serviceName);
          data.writeString(action);
          // Code 1 with flags 0 is a blocking two-way call, so reply holds the result when
          // transact returns.
          this.remote.transact(1, data, reply, 0);
          // Rethrows any exception reported by the remote side before the result string is read.
          reply.readException();
          return reply.readString();
        } finally {
          // Both parcels go back to the pool whether the call succeeds or throws.
          reply.recycle();
          data.recycle();
        }
      }

      public Proxy(IBinder iBinder) {
        this.remote = iBinder;
      }

      // Decodes a hex-encoded, XOR-chained string.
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
              // The fixed constants here are 1 for the first byte and 0x53 for the chain. Stub's
              // decoder uses 0xe and 0x71, so the same input decodes differently in the two
              // classes.
              bArr[0] = (byte) (bArr[0] ^ 1);
              for (int i4 = 1; i4 < size; i4++) {
                  bArr[i4] = (byte) (bArr[i4 - 1] ^ bArr[i4] ^ 0x53);
              }
              return new String(bArr, "");
          } catch (Exception e) {
              e.printStackTrace();
              return "";
          }
      }
    }

      // Decodes a hex-encoded, XOR-chained string.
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
              bArr[0] = (byte) (bArr[0] ^ 0xe);
              for (int i4 = 1; i4 < size; i4++) {
                  bArr[i4] = (byte) (bArr[i4 - 1] ^ bArr[i4] ^ 0x71);
              }
              return new String(bArr, "");
          } catch (Exception e) {
              e.printStackTrace();
              return "";
          }
      }
    
    
  }
  
}
