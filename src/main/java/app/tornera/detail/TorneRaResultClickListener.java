/*
 * Click listener for TorneRaResultActivity that carries an action code. Both branches do the same
 * thing, calling the activity's handleBack and returning, so the code never changes the outcome.
 */
package app.tornera.detail;

import android.view.View;

import com.galviza.jalrevo.ui.activity.minor.TorneRaResultActivity;

/**
 * Handles clicks in {@link TorneRaResultActivity}; every action goes back.
 */
public final class TorneRaResultClickListener implements View.OnClickListener {
    public final int action;
    public final TorneRaResultActivity activity;

    public TorneRaResultClickListener(TorneRaResultActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        TorneRaResultActivity activity = this.activity;
        // Case 0 and the default branch are identical. A new action code needs its own case here
        // to behave differently.
        switch (this.action) {
            case 0:
                {
                    TorneRaResultActivity.Companion companion = TorneRaResultActivity.Companion;
                    activity.handleBack();
                    return;
                }
            default:
                {
                    TorneRaResultActivity.Companion companion = TorneRaResultActivity.Companion;
                    activity.handleBack();
                    return;
                }
        }
    }
}
