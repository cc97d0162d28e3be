/*
 * Handles the buttons of the skip dialog built by OcOneLoopVerifyCallback and reaches the activity
 * through that callback's host. Action 0, the neutral button, shows the too-many-OTP-requests
 * error on the screen. Any other value, the positive button, uploads "SKIP" and advances to the
 * next step.
 */
package app.credit.callback2;

import android.view.View;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcOneLoopActivity;

import app.remoteconfig.ImageTransitionOptions;
import app.resources7.ResourceIds;

public final class OcOneLoopSkipClickListener implements View.OnClickListener {
    public final OcOneLoopVerifyCallback owner;
    public final int action;

    public OcOneLoopSkipClickListener(OcOneLoopVerifyCallback ocOneLoopVerifyCallback, int i) {
        this.action = i;
        this.owner = ocOneLoopVerifyCallback;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                OcOneLoopActivity ocOneLoopActivity = (OcOneLoopActivity) this.owner.host.target;
                OneLoopItemClickHandler.showErrorMessage(ocOneLoopActivity.presenter, ocOneLoopActivity.getString(ResourceIds.cs_oc_too_many_otp_requests));
                return;
            default:
                // Follows the same order as the login click with stored login data: the upload
                // comes first, then submitNext.
                ImageTransitionOptions host = this.owner.host;
                ((OcOneLoopActivity) host.target).uploadRouterData3("SKIP");
                ((OcOneLoopActivity) host.target).submitNext();
                return;
        }
    }
}
