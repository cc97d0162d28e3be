/*
 * Remote configuration interface over IInterface. refreshConfig is its only void call, and the
 * other calls each read a string or a flag; any call may throw RemoteException.
 */
package app.config.remote;

import android.os.IInterface;
import android.os.RemoteException;

public interface ConfigService extends IInterface {
    String getConfigValue() throws RemoteException;

    String getConfigSource() throws RemoteException;

    void refreshConfig() throws RemoteException;

    String getConfigVersion() throws RemoteException;

    boolean isConfigEnabled() throws RemoteException;

    boolean isConfigLoaded() throws RemoteException;
}
