/*
 * One click listener shared by three controls of the account-number privacy screen, with the
 * action value picking the behaviour. Action 1 checks the first switch and unchecks the second.
 * Any action other than 0 or 1 does the opposite, so the two switches act as an exclusive pair.
 * Action 0 submits the choice: it runs a SetShowAccountNumberCall with 1 when the first switch is
 * checked, or with 2 when the second is, through the screen's view model. Nothing is sent when the
 * binding is null or neither switch is checked.
 */
package account.callbacks;

import android.view.View;
import android.widget.CompoundButton;

import account.api.coroutine.SetShowAccountNumberCall;
import com.facebook.imagepipeline.nativecode.AppToolkit;
import com.galviza.jalrevo.account.databinding.AcActivityPrivacyAccountNoSettingsBinding;
import com.galviza.jalrevo.account.ui.activity.PrivacyAccountNoSettingsActivity;
import com.galviza.jalrevo.account.ui.viewmodel.PrivacyAccountNoSettingsViewModel;

public final class PrivacyNoSettingsClickListener implements View.OnClickListener {
    /**
     * 0 submits, 1 selects the first option, and any other value selects the second.
     */
    public final int action;
    public final PrivacyAccountNoSettingsActivity activity;

    @Override
    public final void onClick(View view) {
        PrivacyAccountNoSettingsActivity settingsActivity;
        CompoundButton firstSwitch;
        CompoundButton secondSwitch;
        if (action != 0) {
            if (action != 1) {
                settingsActivity = activity;
                int i = PrivacyAccountNoSettingsActivity.DEFAULT_VALUE;
                AcActivityPrivacyAccountNoSettingsBinding acActivityPrivacyAccountNoSettingsBinding = settingsActivity.binding;
                // The binding and each switch may be null; each switch is changed only if present,
                // so one can change while the other cannot.
                if (!(acActivityPrivacyAccountNoSettingsBinding == null || (firstSwitch = acActivityPrivacyAccountNoSettingsBinding.checkOne) == null)) {
                    firstSwitch.setChecked(false);
                }
                if (!(acActivityPrivacyAccountNoSettingsBinding == null || (secondSwitch = acActivityPrivacyAccountNoSettingsBinding.checkTwo) == null)) {
                    secondSwitch.setChecked(true);
                }
                return;
            }
            settingsActivity = activity;
            int i = PrivacyAccountNoSettingsActivity.DEFAULT_VALUE;
            AcActivityPrivacyAccountNoSettingsBinding acActivityPrivacyAccountNoSettingsBinding = settingsActivity.binding;
            if (!(acActivityPrivacyAccountNoSettingsBinding == null || (firstSwitch = acActivityPrivacyAccountNoSettingsBinding.checkOne) == null)) {
                firstSwitch.setChecked(true);
            }
            if (!(acActivityPrivacyAccountNoSettingsBinding == null || (secondSwitch = acActivityPrivacyAccountNoSettingsBinding.checkTwo) == null)) {
                secondSwitch.setChecked(false);
            }
            return;
        }
        settingsActivity = activity;
        int i = PrivacyAccountNoSettingsActivity.DEFAULT_VALUE;
        AcActivityPrivacyAccountNoSettingsBinding acActivityPrivacyAccountNoSettingsBinding = settingsActivity.binding;
        // The first switch is tested first, so if both are checked only the value 1 is sent.
        if (acActivityPrivacyAccountNoSettingsBinding != null && acActivityPrivacyAccountNoSettingsBinding.checkOne.isChecked()) {
            PrivacyAccountNoSettingsViewModel privacyAccountNoSettingsViewModel = settingsActivity.getViewModel();
            // The view model, the call built with value 1, and the view model's privacySettings
            // are passed together to AppToolkit.runRequest.
            AppToolkit.runRequest(privacyAccountNoSettingsViewModel, new SetShowAccountNumberCall(1, null), privacyAccountNoSettingsViewModel.privacySettings, 0L, false, false, 28);
        } else if (acActivityPrivacyAccountNoSettingsBinding != null && acActivityPrivacyAccountNoSettingsBinding.checkTwo.isChecked()) {
            PrivacyAccountNoSettingsViewModel privacyAccountNoSettingsViewModel = settingsActivity.getViewModel();
            // Same request as above, but with value 2 for the second option.
            AppToolkit.runRequest(privacyAccountNoSettingsViewModel, new SetShowAccountNumberCall(2, null), privacyAccountNoSettingsViewModel.privacySettings, 0L, false, false, 28);
        }
    }

    public PrivacyNoSettingsClickListener(PrivacyAccountNoSettingsActivity privacyAccountNoSettingsActivity, int i) {
        this.action = i;
        this.activity = privacyAccountNoSettingsActivity;
    }


}
