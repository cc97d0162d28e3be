/*
 * Client side of a Binder interface. Each DeviceInfoService call writes an interface token and any
 * String argument into a request Parcel, then transacts on remote with its own code. It then reads
 * a reply that may carry a remote exception ahead of the result. Both Parcels are recycled in
 * finally, whether the call returns or throws.
 */
package app.remote2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.remote.device.DeviceInfoService;

public final class DeviceInfoProxy implements DeviceInfoService {
   /**
    * Must be assigned before the first call; asBinder hands it back unchanged.
    */
   public IBinder remote;

   /**
    * Reads str two characters at a time, and each character's index in the alphabet str2 supplies
    * 4 bits of one byte. The first byte is then XORed with 90, and each later byte with the
    * previous decoded byte and the key i ^ 37. So for encoded e0, e1 and key k, d0 = 90^e0 and d1
    * = d0^e1^k. Any failure prints the trace and returns str2.
    */
   public static String decodeString(String str, int i) {
      String str2 = "";
      try {
         int length = str.length() / 2;
         char[] charArray = str.toCharArray();
         byte[] bytes = new byte[length];
         for (int i2 = 0; i2 < length; i2++) {
            bytes[i2] = (byte) ((str2.indexOf(charArray[i2 * 2]) << 4) | str2.indexOf(charArray[(i2 * 2) + 1]));
         }
         byte b = (byte) (i ^ 37);
         byte b2 = (byte) (90 ^ bytes[0]);
         bytes[0] = b2;
         for (int i3 = 1; i3 < length; i3++) {
            byte b3 = (byte) (b2 ^ bytes[i3] ^ b);
            bytes[i3] = b3;
            b2 = b3;
         }
         return new String(bytes, str2);
      } catch (Exception e) {
         e.printStackTrace();
         return str2;
      }
   }

   @Override

	public final IBinder asBinder() {
		return remote;
	}

   @Override

	public final String getDeviceInfo(String str) throws RemoteException {
		// The request must be written in the order the receiving side reads it: the token first,
		// then the argument.
		Parcel obtain = Parcel.obtain();
		Parcel obtain2 = Parcel.obtain();
		try {
			obtain.writeInterfaceToken(decodeString("", 4));
			obtain.writeString(str);
			if (!remote.transact(4, obtain, obtain2, 0)) {
				// Only touches the stub class so that it gets initialized
				int code = DeviceInfoStub.resultCode;
			}
			// readException rethrows an exception sent back by the remote side, so it must come
			// before readString, which reads the result written after it.
			obtain2.readException();
			return obtain2.readString();
		} finally {
			obtain2.recycle();
			obtain.recycle();
		}
	}

   @Override
	public final String getDeviceId(String str) throws RemoteException {
		Parcel obtain = Parcel.obtain();
		Parcel obtain2 = Parcel.obtain();
		try {
			obtain.writeInterfaceToken(decodeString("", 52));
			obtain.writeString(str);
			if (!remote.transact(1, obtain, obtain2, 0)) {
				int code = DeviceInfoStub.resultCode;
			}
			obtain2.readException();
			return obtain2.readString();
		} finally {
			obtain2.recycle();
			obtain.recycle();
		}
	}

   @Override
	
	public final String getDeviceName() throws RemoteException {
		Parcel obtain = Parcel.obtain();
		Parcel obtain2 = Parcel.obtain();
		try {
			obtain.writeInterfaceToken(decodeString("", 29));
			// This overload sends only the token, and code 6 keeps it apart from
			// getDeviceName(String), which uses 3.
			if (!remote.transact(6, obtain, obtain2, 0)) {
				int code = DeviceInfoStub.resultCode;
			}
			obtain2.readException();
			return obtain2.readString();
		} finally {
			obtain2.recycle();
			obtain.recycle();
		}
	}

   @Override
	
	public final String getDeviceName(String str) throws RemoteException {
		Parcel obtain = Parcel.obtain();
		Parcel obtain2 = Parcel.obtain();
		try {
			obtain.writeInterfaceToken(decodeString("", 37));
			obtain.writeString(str);
			if (!remote.transact(3, obtain, obtain2, 0)) {
				int code = DeviceInfoStub.resultCode;
			}
			obtain2.readException();
			return obtain2.readString();
		} finally {
			obtain2.recycle();
			obtain.recycle();
		}
	}

   @Override
	
	public final boolean isDeviceTrusted() throws RemoteException {
		Parcel obtain = Parcel.obtain();
		Parcel obtain2 = Parcel.obtain();
		try {
			obtain.writeInterfaceToken(decodeString("",
					32));
			IBinder iBinder =  remote;
			boolean z = false;
			if (!iBinder.transact(5, obtain, obtain2, 0)) {
				int code = DeviceInfoStub.resultCode;
			}
			obtain2.readException();
			// The boolean travels as an int: any nonzero value reads as true, and 0 reads as
			// false.
			if (obtain2.readInt() != 0) {
				z = true;
			}
			return z;
		} finally {
			obtain2.recycle();
			obtain.recycle();
		}
	}

   @Override

	public final String getDeviceModel(String str) throws RemoteException {
		Parcel obtain = Parcel.obtain();
		Parcel obtain2 = Parcel.obtain();
		try {
			obtain.writeInterfaceToken(decodeString("", 4));
			obtain.writeString(str);
			if (!remote.transact(2, obtain, obtain2, 0)) {
				int code = DeviceInfoStub.resultCode;
			}
			obtain2.readException();
			return obtain2.readString();
		} finally {
			obtain2.recycle();
			obtain.recycle();
		}
	}
}
