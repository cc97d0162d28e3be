/*
 * Remote token interface that fetches a token or checks whether it is valid; either call may throw
 * RemoteException.
 */
package app.token.binder.remote;

import android.os.IInterface;
import android.os.RemoteException;

public interface TokenService extends IInterface {
    String getToken() throws RemoteException;

    boolean isTokenValid() throws RemoteException;
}
