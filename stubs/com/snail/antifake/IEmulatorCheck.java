// Stand-in for AntiFakerAndroidChecker (com.snail.antifake): the binder interface of its emulator
// check service.
package com.snail.antifake;

import android.os.IInterface;
import android.os.RemoteException;

public interface IEmulatorCheck extends IInterface {
    boolean isEmulator() throws RemoteException;

    void kill() throws RemoteException;
}
