/*
 * Routes one dialog-cancel event to one of three actions picked by the type fixed at construction:
 * logging a popup-close click with the target's parameters, forwarding to the user-photo
 * activity's permission-dialog handler, or clearing a test activity's loading dialog. Any other
 * type leaves the cancel unhandled.
 */
package app.util;

import android.content.DialogInterface;

import com.galviza.jalrevo.account.ui.activity.SetUserPhotoActivity;
import com.galviza.jalrevo.ui.activity.test.PPLogTestActivity;

import java.util.HashMap;


public final class CancelListenerDispatcher implements DialogInterface.OnCancelListener {
    public final int type;
    public final Object target;

    public CancelListenerDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface di) {
        // Type 0 needs a HashMap of click params, 1 a SetUserPhotoActivity and 2 a
        // PPLogTestActivity.
        switch (type) {
            case 0:
                HashMap<String, String> params = (HashMap<String, String>) target;
                // The close click is sent with event_type Click_Event, and the target's params are
                // merged in after it.
                StatisticsUtil.getInstance().trackClickWithDetails("PopUp_Close_Click", params);
                break;
            case 1:
                SetUserPhotoActivity.onPermissionDialogCancel((SetUserPhotoActivity) target, di);
                break;
            case 2:
                ((PPLogTestActivity) target).setLoadingDialog(null);
                break;
        }

    }

}
