/*
 * Handles dialog cancellation in one of two modes chosen by the constructor. One mode cancels and
 * closes a SetTouchIdActivity; the other forwards the event to a wrapped listener. The activity
 * field's real type depends on action, and each branch casts it to match.
 */
package account.callbacks;

import android.app.Activity;
import android.content.DialogInterface;

import com.galviza.jalrevo.account.ui.activity.SetTouchIdActivity;

import java.lang.ref.WeakReference;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int action;
    public final Object activity;

    public DialogCancelListener(DialogInterface.OnCancelListener listener) {
        // Action 1 always pairs with a WeakReference in the activity field; the default branch
        // relies on this for its cast.
        this.action = 1;
        // held weakly so the dialog does not keep the listener alive
        this.activity = new WeakReference<>(listener);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        switch (action) {
            case 0:
                Activity touchIdActivity = (SetTouchIdActivity) activity;
                touchIdActivity.setResult(Activity.RESULT_CANCELED);
                touchIdActivity.finish();
                break;
            default:
                DialogInterface.OnCancelListener listener = (DialogInterface.OnCancelListener) ((WeakReference) activity)
                        .get();
                // The wrapped listener may already have been collected, in which case the cancel
                // event is dropped.
                if (listener != null) {
                    listener.onCancel(dialog);
                }
                break;
        }
    }

    public DialogCancelListener(SetTouchIdActivity activity) {
        // Action 0 stores the activity directly, which case 0 casts back to SetTouchIdActivity.
        this.action = 0;
        this.activity = activity;
    }
}
