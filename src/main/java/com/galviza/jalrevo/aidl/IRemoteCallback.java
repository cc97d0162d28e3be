package com.galviza.jalrevo.aidl;

public interface IRemoteCallback extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder implements com.galviza.jalrevo.aidl.IRemoteCallback {
        private static final java.lang.String DESCRIPTOR = "com.galviza.jalrevo.aidl.IRemoteCallback";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.galviza.jalrevo.aidl.IRemoteCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.galviza.jalrevo.aidl.IRemoteCallback))) {
                return ((com.galviza.jalrevo.aidl.IRemoteCallback) iin);
            }
            return new com.galviza.jalrevo.aidl.IRemoteCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            java.lang.String descriptor = DESCRIPTOR;
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_notifyEvent: {
                    data.enforceInterface(descriptor);
                    com.galviza.jalrevo.aidl.Msg _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = com.galviza.jalrevo.aidl.Msg.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.notifyEvent(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.galviza.jalrevo.aidl.IRemoteCallback {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void notifyEvent(com.galviza.jalrevo.aidl.Msg msg) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if ((msg != null)) {
                        _data.writeInt(1);
                        msg.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_notifyEvent, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        static final int TRANSACTION_notifyEvent = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public void notifyEvent(com.galviza.jalrevo.aidl.Msg msg) throws android.os.RemoteException;
}
