/*
 * Remote profile query interface over IInterface. All three calls return strings and any of them
 * may throw RemoteException.
 */
package app.profile.binder.remote;

import android.os.IInterface;
import android.os.RemoteException;

public interface ProfileService extends IInterface {
    String getProfile() throws RemoteException;

    String getProfileField(String content) throws RemoteException;

    String getProfile(String key) throws RemoteException;
}
