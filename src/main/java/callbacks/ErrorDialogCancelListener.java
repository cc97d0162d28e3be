package callbacks;

import android.app.Activity;
import android.view.View;

import com.galviza.jalrevo.ui.fragment.PaymentSettingsFragment;

/**
 * "Cancel" of PaymentSettingsFragment's error dialog: the user gives up on the failed load or save,
 * so the settings page is closed.
 */
public final class ErrorDialogCancelListener implements View.OnClickListener {
    public final PaymentSettingsFragment fragment;

    public ErrorDialogCancelListener(PaymentSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
