/*
 * Click handler for CLPermissionActivity. Type 0 simply finishes the activity; every other type
 * opens this app's system details settings screen and then finishes.
 */
package app.vellelix;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galviza.jalrevo.credit.ui.activity.vellelix.CLPermissionActivity;

public final class PermissionClickListener implements View.OnClickListener {
    public final CLPermissionActivity activity;
    public final int type;

    public PermissionClickListener(CLPermissionActivity cLPermissionActivity, int type) {
        this.type = type;
        this.activity = cLPermissionActivity;
    }

    @Override
    public final void onClick(View view) {
        CLPermissionActivity cLPermissionActivity = this.activity;
        switch (this.type) {
            case 0: {
                cLPermissionActivity.finish();
                return;
            }
            default: {
                // Open this app's system settings page
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The "package:" URI with this package name selects this app's entry. Finishing
                // after startActivity means pressing back from settings does not come back to this
                // activity.
                intent.setData(Uri.parse("package:" + cLPermissionActivity.getPackageName()));
                cLPermissionActivity.startActivity(intent);
                cLPermissionActivity.finish();
                return;
            }
        }
    }
}
