/*
 * Handles clicks on the account verification screen. Action 0 closes the screen, and any other
 * action records that location permission was requested and then starts the permission check with
 * argument 3.
 */
package account.callbacks;

import android.view.View;

import com.galviza.jalrevo.account.ui.activity.VerifyAccountActivity;

import app.common.prefs.AppUtils2;

public final class VerifyAccountClickListener implements View.OnClickListener {
    public final VerifyAccountActivity activity;
    public final int action;

    public VerifyAccountClickListener(VerifyAccountActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            default:
                VerifyAccountActivity.Companion companion = VerifyAccountActivity.Companion;
                VerifyAccountActivity activity = this.activity;
                // The flag is written before checkLocationPermission runs, so it is set whatever
                // the check then does.
                AppUtils2.putBooleanPref("key_location_permission_requested", true);
                activity.checkLocationPermission(3);
                break;
        }
    }
}
