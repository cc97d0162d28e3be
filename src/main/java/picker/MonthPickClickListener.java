package picker;

import android.view.View;

import com.galviza.jalrevo.ui.fragment.PaymentSettingsFragment;

/**
 * "Try again" of PaymentSettingsFragment's error dialog: the threshold options and the member's
 * current setting are loaded again, so the rows match the server.
 */
public final class MonthPickClickListener implements View.OnClickListener {
    public final PaymentSettingsFragment fragment;

    public MonthPickClickListener(PaymentSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.loadThresholdOptions();
    }
}
