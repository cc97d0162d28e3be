/*
 * Remote session interface over IInterface. The session id and the session token each have a
 * no-argument form and a mode-taking form, and every call may throw RemoteException.
 */
package app.session.remote;

import android.os.IInterface;
import android.os.RemoteException;

public interface SessionService extends IInterface {
    String getSessionId() throws RemoteException;

    String getSessionId(String mode) throws RemoteException;

    String getSessionToken() throws RemoteException;

    String getSessionToken(String mode) throws RemoteException;

    boolean isSessionValid() throws RemoteException;
}
