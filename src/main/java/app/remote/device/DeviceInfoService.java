/*
 * Remote device information interface over IInterface. Most getters take a scope string,
 * getDeviceName also has a no-argument form, and every call may throw RemoteException.
 */
package app.remote.device;

import android.os.IInterface;
import android.os.RemoteException;

public interface DeviceInfoService extends IInterface {

    String getDeviceId(String scope) throws RemoteException;

    String getDeviceModel(String scope) throws RemoteException;

    String getDeviceName(String scope) throws RemoteException;

    String getDeviceName() throws RemoteException;

    String getDeviceInfo(String scope) throws RemoteException;

    boolean isDeviceTrusted() throws RemoteException;
}
