package app.remote.account;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Remote account queries (app.ipc's binder proxy and stub); every call can throw RemoteException
 * and returns whatever the service reports.
 */
public interface RemoteService extends IInterface {
    boolean isValid() throws RemoteException;

    String decryptWithBase64(String value) throws RemoteException;

    String getVersion() throws RemoteException;

    String encryptWithBase64(String value) throws RemoteException;

    String getIp() throws RemoteException;
}
