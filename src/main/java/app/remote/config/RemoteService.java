package app.remote.config;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Remote config queries (app.ipc2's binder proxy and stub); every call can throw RemoteException
 * and returns whatever the service reports.
 */
public interface RemoteService extends IInterface {
    String fetchPrimaryString() throws RemoteException;

    boolean isFeatureEnabled() throws RemoteException;

    void clearCache() throws RemoteException;

    boolean isSecondaryEnabled() throws RemoteException;

    String fetchSecondaryString() throws RemoteException;

    String fetchVersionString() throws RemoteException;
}
