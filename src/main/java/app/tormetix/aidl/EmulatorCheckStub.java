/*
 * Binder-side implementation of IEmulatorCheck, answering calls either directly in-process or
 * through onTransact from another process. Transaction 1 runs EmulatorDetectUtil.isEmulator on the
 * held service and replies with 1 or 0. Transaction 2 stops the service and schedules a
 * CacheCleanupTask 500 ms later. The interface descriptor string must match on both sides, or
 * enforceInterface rejects the call.
 */
package app.tormetix.aidl;

import app.util.CacheCleanupTask;

import android.os.Binder;

import com.snail.antifake.IEmulatorCheck;
import com.snail.antifake.jni.EmulatorCheckService;
import com.snail.antifake.jni.EmulatorDetectUtil;

public final class EmulatorCheckStub extends Binder implements IEmulatorCheck {
    public final EmulatorCheckService service;

    public EmulatorCheckStub(EmulatorCheckService service) {
        this.service = service;
        // Отмечаем текущий Binder как локальную реализацию интерфейса.
        attachInterface(this, "com.snail.antifake.IEmulatorCheck");
    }

    @Override
    public android.os.IBinder asBinder() {
        return this;
    }

    @Override
    public boolean isEmulator() {
        // The service is passed to the detector as its Context.
        return EmulatorDetectUtil.isEmulator(this.service);
    }

    @Override
    public void kill() {
        this.service.stopSelf();
        // The task is posted after stopSelf, so it runs 500 ms after the stop request.
        service.b.postDelayed(new CacheCleanupTask(1), 500L);
    }

    @Override
    public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
        // Only user call codes carry the interface token. INTERFACE_TRANSACTION is outside this
        // range, so it is answered below without a check.
        if (code >= android.os.IBinder.FIRST_CALL_TRANSACTION && code <= android.os.IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface("com.snail.antifake.IEmulatorCheck");
        }
        switch (code) {
            case android.os.IBinder.INTERFACE_TRANSACTION: {
                reply.writeString("com.snail.antifake.IEmulatorCheck");
                return true;
            }
            // isEmulator
            case 1: {
                boolean result = this.isEmulator();
                reply.writeNoException();
                // The boolean goes over the wire as an int, 1 for true and 0 for false.
                reply.writeInt((((result ? 1 : 0))));
                return true;
            }
            // kill
            case 2: {
                this.kill();
                reply.writeNoException();
                return true;
            }
        }
        // Unmatched codes fall through to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
}
