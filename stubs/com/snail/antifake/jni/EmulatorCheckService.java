// Stand-in for AntiFakerAndroidChecker (com.snail.antifake): the service that answers the emulator
// check in its own process through IEmulatorCheck.
package com.snail.antifake.jni;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.tormetix.aidl.EmulatorCheckStub;

public class EmulatorCheckService extends Service {
    /** Main-thread handler that the binder posts the delayed shutdown to. */
    public final Handler b = new Handler(Looper.getMainLooper());

    @Override
    public IBinder onBind(Intent intent) {
        return new EmulatorCheckStub(this);
    }
}
