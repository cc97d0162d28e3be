/*
 * Runs a deferred action picked by mode on whatever thread executes it. Only mode 0 does anything:
 * it opens an H5 share dialog on the top activity.
 */
package app.caltabex;

import app.callback.DismissDispatcher;

import android.app.Activity;

import com.galviza.jalrevo.core.dialog.ShareDialog;
import com.galviza.jalrevo.core.web.JsInterface;
import com.galviza.jalrevo.util.ActivityUtils;

import java.util.HashSet;

public final class MultiTaskRunnable implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * The parameters arrive in the order second, first, and so on, and each is stored in the field
     * of the same name.
     */
    public MultiTaskRunnable(Object second, Object first, Object third, Object fourth, Object fifth, int mode) {
        this.mode = mode;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    // mode 0: H5 share dialog
    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                HashSet hashSet = JsInterface.allowedHosts;
                Activity topActivity = ActivityUtils.getTopActivity();
                // The dialog opens only if the top activity's local class name equals the string
                // in second, so a screen change after scheduling cancels it.
                if (topActivity != null && ((String) this.second).equals(topActivity.getLocalClassName())) {
                    ShareDialog shareDialog = new ShareDialog(topActivity);
                    // first must hold a decimal integer, or Integer.parseInt throws
                    // NumberFormatException. third and fourth are passed as the share strings.
                    shareDialog.setH5ShareText(Integer.parseInt((String) this.first), (String) this.third, (String) this.fourth);
                    // When the dialog closes, the activity in fifth is handed to DismissDispatcher
                    // with code 10.
                    shareDialog.setOnDismissListener(new DismissDispatcher((Activity) this.fifth, 10));
                    shareDialog.show();
                    return;
                }
                return;
        }
    }
}
