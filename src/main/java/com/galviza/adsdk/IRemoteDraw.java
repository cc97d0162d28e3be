/*
 * Defines a Binder interface with four calls: hand over a Surface with width and height, set a URL
 * string, forward a MotionEvent and get a boolean back, and release. It also supplies the plumbing
 * to carry these calls between processes. Stub is the receiving side: an implementation subclasses
 * it, and onTransact unpacks each transaction code's arguments from the Parcel, calls the matching
 * method and writes the reply. asInterface gives callers either the local object or a
 * RemoteDrawProxy that packs arguments in the same order. Default implements every call as a
 * no-op, and _Parcel writes a 1/0 presence flag before each Parcelable so that null can be sent.
 */
package com.galviza.adsdk;

import android.os.IInterface;

public interface IRemoteDraw extends IInterface
{
  /** Default implementation for IRemoteDraw. */
  public static class Default implements com.galviza.adsdk.IRemoteDraw
  {
    @Override public void setSurface(android.view.Surface surface, int width, int height) throws android.os.RemoteException
    {
    }
    @Override public void setWebUrl(java.lang.String url) throws android.os.RemoteException
    {
    }
    @Override public boolean dispatchTouchEvent(android.view.MotionEvent event) throws android.os.RemoteException
    {
      // With no real drawing behind it, Default reports every touch event as not handled.
      return false;
    }
    @Override public void release() throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.galviza.adsdk.IRemoteDraw
  {
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering under DESCRIPTOR lets queryLocalInterface in asInterface find this object
      // directly when caller and stub share a process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.galviza.adsdk.IRemoteDraw interface,
     * generating a proxy if needed.
     */
    public static com.galviza.adsdk.IRemoteDraw asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // queryLocalInterface returns non-null only for a Binder in this process that attached
      // DESCRIPTOR, so such callers skip parceling altogether.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.galviza.adsdk.IRemoteDraw))) {
        return ((com.galviza.adsdk.IRemoteDraw)iin);
      }
      // Otherwise the raw binder is wrapped in a proxy that marshals each call through transact.
      com.galviza.adsdk.IRemoteDraw temp = new com.galviza.adsdk.RemoteDrawProxy();
      ((com.galviza.adsdk.RemoteDrawProxy)temp).remote = obj;
      return temp;
    }
    @Override
    public android.os.IBinder asBinder()
    {
      return this;
    }
    /**
     * These codes are shared with RemoteDrawProxy; renumbering one side without the other would
     * route calls to the wrong method.
     */
    static final int TRANSACTION_setSurface = 1;
    static final int TRANSACTION_setWebUrl = 2;
    static final int TRANSACTION_dispatchTouchEvent = 3;
    static final int TRANSACTION_release = 4;
    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
        // Checks the token written by writeInterfaceToken; a caller sending a different descriptor
        // gets a SecurityException here.
        data.enforceInterface(DESCRIPTOR);
      }
      switch (code)
      {
        // Interface queries are answered with DESCRIPTOR before any method code is dispatched.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(DESCRIPTOR);
          return true;
        }
      }
      switch (code)
      {
        case TRANSACTION_setSurface:
        {
          android.view.Surface _arg0;
          // Reads must follow the proxy's write order: the presence flag and Surface, then width,
          // then height.
          _arg0 = (android.view.Surface) _Parcel.readTypedParcelable(data, android.view.Surface.CREATOR);
          int _arg1;
          _arg1 = data.readInt();
          int _arg2;
          _arg2 = data.readInt();
          this.setSurface(_arg0, _arg1, _arg2);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_setWebUrl:
        {
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.setWebUrl(_arg0);
          reply.writeNoException();
          break;
        }
        case TRANSACTION_dispatchTouchEvent:
        {
          android.view.MotionEvent _arg0;
          _arg0 = (android.view.MotionEvent) _Parcel.readTypedParcelable(data, android.view.MotionEvent.CREATOR);
          boolean _result = this.dispatchTouchEvent(_arg0);
          reply.writeNoException();
          // The boolean travels as an int, 1 or 0, and the proxy treats any nonzero value as true.
          reply.writeInt(((_result)?(1):(0)));
          break;
        }
        case TRANSACTION_release:
        {
          this.release();
          reply.writeNoException();
          break;
        }
        default:
        {
          // Unknown codes fall through to Binder's own handling, which returns false for codes it
          // does not recognise.
          return super.onTransact(code, data, reply, flags);
        }
      }
      return true;
    }
  }
  /** Parcel and struct support library: com.galviza.adsdk.IRemoteDraw */
  class _Parcel
  {
    // For writing classes
    private static <T extends android.os.Parcelable> void writeTypedObject(android.os.Parcel parcel, T val, int parcelableFlags) {
      if (val != null) {
        parcel.writeInt(1);
        val.writeToParcel(parcel, parcelableFlags);
      } else {
        parcel.writeInt(0);
      }
    }
    // For reading classes
    private static <T> T readTypedObject(android.os.Parcel parcel, android.os.Parcelable.Creator<T> c) {
      // A zero flag means null was written and no Parcelable follows. For example, a null Surface
      // is sent as just 0 and read back as null.
      if (parcel.readInt() != 0) {
        return c.createFromParcel(parcel);
      } else {
        return null;
      }
    }
    public static void writeTypedParcelable(android.os.Parcel p, android.os.Parcelable v) { writeTypedObject(p, v, 0); }
    public static java.lang.Object readTypedParcelable(android.os.Parcel p, android.os.Parcelable.Creator c) { return readTypedObject(p, c); }
  }
  public static final java.lang.String DESCRIPTOR = "com.galviza.adsdk.IRemoteDraw";
  public void setSurface(android.view.Surface surface, int width, int height) throws android.os.RemoteException;
  public void setWebUrl(java.lang.String url) throws android.os.RemoteException;
  public boolean dispatchTouchEvent(android.view.MotionEvent event) throws android.os.RemoteException;
  public void release() throws android.os.RemoteException;
}
