package com.galviza.jalrevo.account;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Login-info IPC contract, served by account.ipc.LoginInfoStub (LoginInfoService's binder):
 * transaction 1 returns the logged-in user's LoginInfo, or null when nobody is logged in.
 */
public interface ILoginInfoInterface extends IInterface {
    String DESCRIPTOR = "com.galviza.jalrevo.account.ILoginInfoInterface";

    LoginInfo getLoginInfo() throws RemoteException;
}
