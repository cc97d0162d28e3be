/*
 * Runnable that shows, hides or dismisses a loading dialog on one Activity, chosen by the action
 * number given at construction. For cases 0 to 2, a BaseActivity is tried first and a
 * ShowDialogCallback second; an activity that is neither is left untouched. Case 3 casts straight
 * to PPRNActivity, so any other activity type throws ClassCastException. A number outside 0 to 3
 * does nothing.
 */
package app.callbacks;

import android.app.Activity;

import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.callback.ShowDialogCallback;
import com.galviza.jalrevo.core.fendenex.modules.PPRNBridge;
import com.galviza.jalrevo.core.ui.activity.PPRNActivity;

/**
 * $r8$classId picks the action. 0 and 2 hide the loading dialog, 1 shows it, 3 dismisses the
 * FlexiCash loading through PPRNBridge.
 */
public final class ActivityStateRunnable implements Runnable {
    public final int $r8$classId;
    public final Activity f$0;

    public ActivityStateRunnable(Activity activity, int i4) {
        this.$r8$classId = i4;
        this.f$0 = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Activity activity = this.f$0;
        // Example: new ActivityStateRunnable(activity, 1).run() shows the dialog, and running the
        // same activity with 0 or 2 hides it again.
        switch (this.$r8$classId) {
            case 0:
                // BaseActivity is checked before ShowDialogCallback, so an activity that is both
                // gets only the BaseActivity call.
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).showLoadingDialog(false);
                    return;
                } else {
                    if (activity instanceof ShowDialogCallback) {
                        ((ShowDialogCallback) activity).showLoadingDialog(false);
                        return;
                    }
                    return;
                }
            case 1:
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).showLoadingDialog(true);
                    return;
                } else {
                    if (activity instanceof ShowDialogCallback) {
                        ((ShowDialogCallback) activity).showLoadingDialog(true);
                        return;
                    }
                    return;
                }
            case 2:
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).showLoadingDialog(false);
                    return;
                } else {
                    if (activity instanceof ShowDialogCallback) {
                        ((ShowDialogCallback) activity).showLoadingDialog(false);
                        return;
                    }
                    return;
                }
            case 3:
                // The bridge's flexi-cash dismissal: the RN activity's loading dialog is dismissed.
                ((PPRNActivity) activity).dismissLoadingDialog();
                return;
        }
    }
}
