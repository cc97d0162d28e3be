/*
 * Remote account query interface over Android's IInterface. Each call can fail with
 * RemoteException, and getAccountName comes in a keyed form and an unkeyed form.
 */
package app.account.remote;

import android.os.IInterface;
import android.os.RemoteException;

public interface AccountService extends IInterface {
    String getAccountId(String key) throws RemoteException;

    String getAccountName() throws RemoteException;

    String getAccountName(String key) throws RemoteException;

    String getAccountStatus() throws RemoteException;

    boolean isAccountActive() throws RemoteException;
}
