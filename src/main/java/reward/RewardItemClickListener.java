package reward;

import android.content.DialogInterface;

import com.galviza.jalrevo.ui.fragment.PaymentSettingsFragment;

/**
 * Dismissal of PaymentSettingsFragment's error dialog: the page's loading dialog, which some failed
 * paths leave showing, is hidden.
 */
public final class RewardItemClickListener implements DialogInterface.OnDismissListener {
    public final PaymentSettingsFragment fragment;

    public RewardItemClickListener(PaymentSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.showLoading(false);
    }
}
