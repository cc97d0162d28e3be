package com.galviza.jalrevo.aidl;

public interface IEventInterface extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder implements com.galviza.jalrevo.aidl.IEventInterface {
        private static final java.lang.String DESCRIPTOR = "com.galviza.jalrevo.aidl.IEventInterface";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.galviza.jalrevo.aidl.IEventInterface asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.galviza.jalrevo.aidl.IEventInterface))) {
                return ((com.galviza.jalrevo.aidl.IEventInterface) iin);
            }
            return new com.galviza.jalrevo.aidl.IEventInterface.Stub.Proxy(obj);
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
                case TRANSACTION_notify: {
                    data.enforceInterface(descriptor);
                    com.galviza.jalrevo.aidl.Msg _arg0;
                    if ((0 != data.readInt())) {
                        _arg0 = com.galviza.jalrevo.aidl.Msg.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.notify(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    data.enforceInterface(descriptor);
                    com.galviza.jalrevo.aidl.IRemoteCallback _arg0;
                    _arg0 = com.galviza.jalrevo.aidl.IRemoteCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterCallback: {
                    data.enforceInterface(descriptor);
                    com.galviza.jalrevo.aidl.IRemoteCallback _arg0;
                    _arg0 = com.galviza.jalrevo.aidl.IRemoteCallback.Stub.asInterface(data.readStrongBinder());
                    this.unregisterCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                default: {
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        private static class Proxy implements com.galviza.jalrevo.aidl.IEventInterface {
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
            public void notify(com.galviza.jalrevo.aidl.Msg msg) throws android.os.RemoteException {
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
                    mRemote.transact(Stub.TRANSACTION_notify, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerCallback(com.galviza.jalrevo.aidl.IRemoteCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterCallback(com.galviza.jalrevo.aidl.IRemoteCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_unregisterCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        static final int TRANSACTION_notify = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_registerCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_unregisterCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    }

    public void notify(com.galviza.jalrevo.aidl.Msg msg) throws android.os.RemoteException;

    public void registerCallback(com.galviza.jalrevo.aidl.IRemoteCallback callback) throws android.os.RemoteException;

    public void unregisterCallback(com.galviza.jalrevo.aidl.IRemoteCallback callback) throws android.os.RemoteException;
}
