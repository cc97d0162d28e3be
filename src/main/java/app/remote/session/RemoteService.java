package app.remote.session;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Remote session queries (app.remoteservice's binder proxy and stub); every call can throw
 * RemoteException and returns whatever the service reports.
 */
public interface RemoteService extends IInterface {
    String fetchToken() throws RemoteException;

    String fetchRegion() throws RemoteException;

    boolean isEnabled() throws RemoteException;

    String fetchTokenFor(String code) throws RemoteException;

    String fetchRegionFor(String code) throws RemoteException;
}
