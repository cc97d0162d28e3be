/*
 * Client side of IRemoteDraw. Each method writes the interface token and its arguments into a
 * pooled Parcel and sends them through the remote binder under the Stub's transaction code. It
 * then rethrows any exception the callee reported, reads the result if there is one, and recycles
 * both Parcels in finally. The remote field must be set before any call, as asInterface does right
 * after construction.
 */
package com.galviza.adsdk;

public final class RemoteDrawProxy implements IRemoteDraw
{
  public android.os.IBinder remote;
  @Override
  public android.os.IBinder asBinder()
  {
    return remote;
  }
  @Override
  public void setSurface(android.view.Surface surface, int width, int height) throws android.os.RemoteException
  {
    android.os.Parcel _data = android.os.Parcel.obtain();
    android.os.Parcel _reply = android.os.Parcel.obtain();
    try {
      _data.writeInterfaceToken(DESCRIPTOR);
      _Parcel.writeTypedParcelable(_data, surface);
      _data.writeInt(width);
      _data.writeInt(height);
      // Flags 0 makes this a two-way call, so transact blocks until the stub has written its
      // reply.
      remote.transact(Stub.TRANSACTION_setSurface, _data, _reply, 0);
      // Consumes the writeNoException marker on success, or rethrows the exception the stub wrote
      // instead.
      _reply.readException();
    } finally {
      _reply.recycle();
      _data.recycle();
    }
  }
  @Override
  public void setWebUrl(java.lang.String url) throws android.os.RemoteException
  {
    android.os.Parcel _data = android.os.Parcel.obtain();
    android.os.Parcel _reply = android.os.Parcel.obtain();
    try {
      _data.writeInterfaceToken(DESCRIPTOR);
      _data.writeString(url);
      remote.transact(Stub.TRANSACTION_setWebUrl, _data, _reply, 0);
      _reply.readException();
    } finally {
      _reply.recycle();
      _data.recycle();
    }
  }
  @Override
  public boolean dispatchTouchEvent(android.view.MotionEvent event) throws android.os.RemoteException
  {
    android.os.Parcel _data = android.os.Parcel.obtain();
    android.os.Parcel _reply = android.os.Parcel.obtain();
    boolean _result;
    try {
      _data.writeInterfaceToken(DESCRIPTOR);
      _Parcel.writeTypedParcelable(_data, event);
      remote.transact(Stub.TRANSACTION_dispatchTouchEvent, _data, _reply, 0);
      _reply.readException();
      _result = (0 != _reply.readInt());
    } finally {
      _reply.recycle();
      _data.recycle();
    }
    return _result;
  }
  @Override
  public void release() throws android.os.RemoteException
  {
    android.os.Parcel _data = android.os.Parcel.obtain();
    android.os.Parcel _reply = android.os.Parcel.obtain();
    try {
      _data.writeInterfaceToken(DESCRIPTOR);
      remote.transact(Stub.TRANSACTION_release, _data, _reply, 0);
      _reply.readException();
    } finally {
      _reply.recycle();
      _data.recycle();
    }
  }
}
