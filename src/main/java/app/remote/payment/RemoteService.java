/*
 * Remote payment query interface over IInterface. It has four string getters and one enabled flag,
 * none of which take arguments, and each may throw RemoteException.
 */
package app.remote.payment;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteService extends IInterface {
    String getPaymentMethod() throws RemoteException;

    String getPaymentReference() throws RemoteException;

    String getPaymentStatus() throws RemoteException;

    String getPaymentChannel() throws RemoteException;

    boolean isPaymentEnabled() throws RemoteException;
}
