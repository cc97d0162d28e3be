/*
 * ServiceConnection for the push main service. On connect it links the service to the remote
 * binder's death, and on disconnect it hands control back to the service through bindSubService.
 */
package app.push;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.galviza.jalrevo.service.PushMainService;

import logging.Logger2;

public final class PushServiceConnection implements ServiceConnection {

    public final PushMainService service;

    public PushServiceConnection(PushMainService pushMainService) {
        this.service = pushMainService;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Logger2.log("aidl-service-main", 5, "push service connected");
        if (iBinder != null) {
            try {
                // linkToDeath takes a DeathRecipient, so the service is told if the process behind
                // the binder dies; a failure here, such as a binder that is already dead, is
                // swallowed, and the connection goes on without that notice.
                iBinder.linkToDeath(this.service, 0);
            } catch (Exception e10) {
                // ignored
            }
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        Logger2.log("aidl-service-main", 5, "push service disconnected");
        // Called when the connection is lost while the binding remains; the log line above is
        // written first.
        this.service.bindSubService();
    }
}
