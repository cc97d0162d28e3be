/*
 * Sends the user home from the apply flow when a view is clicked.
 */
package app.credit.callback2;

import android.view.View;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcApplyBaseActivity;

public final class OcApplyBaseClickListener implements View.OnClickListener {
    public final int index;
    public final OcApplyBaseActivity activity;

    public OcApplyBaseClickListener(OcApplyBaseActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Both branches call the same static returnToHome, so the index and activity have no
        // effect on the outcome.
        switch (this.index) {
            case 0:
                OcApplyBaseActivity.returnToHome();
                break;
            default:
                OcApplyBaseActivity.returnToHome();
                break;
        }
    }
}
