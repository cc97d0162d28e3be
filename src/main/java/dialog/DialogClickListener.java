package dialog;

import android.view.View;

import app.adsdk.CallbackHub;

/**
 * Click handler for the retainment dialog's buttons: action 0 only dismisses it, while any other
 * action dismisses it and then, when a result callback is set, asks that callback to finish
 * activities.
 */
public final class DialogClickListener
implements View.OnClickListener {
    public final int action;
    public final RetainmentDialog dialog;

    public DialogClickListener(RetainmentDialog retainmentDialog, int n10) {
        this.action = n10;
        this.dialog = retainmentDialog;
    }

    @Override
    public final void onClick(View view) {
        RetainmentDialog retainmentDialog = this.dialog;
        switch (this.action) {
            case 0: {
                retainmentDialog.dismiss();
                break;
            }
            default: {
                retainmentDialog.dismiss();
                CallbackHub callbackHub = retainmentDialog.resultCallback;
                // The callback is optional; without it the click only dismisses.
                if (callbackHub == null) break;
                callbackHub.finishActivities();
            }
        }
    }
}
