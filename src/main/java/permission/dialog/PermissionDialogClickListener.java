/*
 * Handles the buttons of a permission rationale dialog. On the positive button it reports
 * acceptance and requests the permissions again from the host. On any other button it reports the
 * rationale as denied and then reports the permissions as denied. The fields must be set before a
 * click: settings is read on every click, and host must be a Fragment or Activity when the
 * positive button is pressed.
 */
package permission.dialog;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

import java.util.Arrays;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    
    public Object host;
    
    public RationaleDialogArgs settings;
    
    public EasyPermissions.PermissionCallbacks permissionCallbacks;
    
    public EasyPermissions.RationaleCallbacks rationaleCallbacks;

    @Override 
    public final void onClick(DialogInterface dialog, int which) {
        RationaleDialogArgs ras = this.settings;
        int requestCode = ras.requestCode;
        EasyPermissions.RationaleCallbacks ercb = this.rationaleCallbacks;
        // -1 is the positive button
        if (which == -1) {
            String[] permissions = ras.permissions;
            if (ercb != null) {
                ercb.onRationaleAccepted(requestCode);
            }
            Object object = this.host;
            // Fragment is checked first, so a Fragment host requests through itself rather than
            // through its Activity.
            if (object instanceof Fragment) {
                ((Fragment) object).requestPermissions(permissions, requestCode);
                return;
            } else if (object instanceof Activity) {
                PermissionHelper.newInstance((Activity) object).directRequestPermissions(requestCode, permissions);
                return;
            } else {
                // By the time this throws, onRationaleAccepted has already been called.
                throw new RuntimeException("Host must be an Activity or Fragment!");
            }
        } else if (ercb != null) {
            ercb.onRationaleDenied(requestCode);
        }
        // Reached only for non-positive buttons, because the positive branch always returns or
        // throws.
        EasyPermissions.PermissionCallbacks winCallbaks = this.permissionCallbacks;
        if (winCallbaks != null) {
            winCallbaks.onPermissionsDenied(ras.requestCode, Arrays.asList(ras.permissions));
        }
    }
}
