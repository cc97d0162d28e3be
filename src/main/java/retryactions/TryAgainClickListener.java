package retryactions;

import android.view.View;

import com.galviza.jalrevo.ui.activity.autodecuct.AutoDeductHomeActivity;

/**
 * "Try again" of the auto-deduct list's error dialog: loads both lists again.
 */
public final class TryAgainClickListener implements View.OnClickListener {
    public final AutoDeductHomeActivity activity;

    public TryAgainClickListener(AutoDeductHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadAutoDeductList();
    }
}
