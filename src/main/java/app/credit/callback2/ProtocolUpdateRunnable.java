package app.credit.callback2;

import app.resources7.ResourceIds;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcProtocolActivity;
import com.galviza.jalrevo.util.ToastUtils;

/**
 * Runs on the protocol screen. Id 0 handles a failed plugin install, and any other id handles the
 * location request timeout.
 */
public final class ProtocolUpdateRunnable implements Runnable {
    public final int id;
    public final OcProtocolActivity activity;

    public ProtocolUpdateRunnable(OcProtocolActivity ocProtocolActivity, int id) {
        this.id = id;
        this.activity = ocProtocolActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        OcProtocolActivity activity = this.activity;
        switch (this.id) {
            case 0:
                // On failure, the loading dialog is hidden and then a long toast is shown.
                activity.showLoadingDialog(false);
                ToastUtils.showLong(activity.getString(ResourceIds.cs_oc_install_plugin_failed), new Object[0]);
                return;
            default:
                // The location request timed out: updates stop, then the last known location is
                // handled with both flags false.
                activity.stopLocationUpdates();
                activity.handleLocation(false, false);
                return;
        }
    }
}
