/*
 * Declares a binder interface that triggers a sync for one account string, identified by its
 * DESCRIPTOR name.
 */
package com.galviza.jalrevo.account.sync;

import android.os.IInterface;
import android.os.RemoteException;

public interface ISyncAidlInterface extends IInterface {//ISyncAidlInterface 继承 IInterface这是aidl自带的接口
    static final String DESCRIPTOR = "com.galviza.jalrevo.account.sync.ISyncAidlInterface";
    void onPerformSync(String account)throws RemoteException;
}
