/*
 * Click handler shared by the buttons of the tier-3 bills verification screen, where the mode
 * passed to the constructor picks the action. Mode 0 goes back through the host activity. Mode 1
 * logs an event and navigates to the address step. Mode 2 logs an event, puts the confirm button
 * into its loading state and hands the receipt view to CommonUtils.downloadFile. Any other mode
 * logs an event, copies the shown address to the clipboard and shows a copy-success toast. Each
 * branch reads the views through getBinding and skips the view work when it returns null.
 */
package app.callbacks3;

import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;

import app.account.res.ResourceIds;

import app.util.CommonUtils;
import app.util.StatisticsUtil;
import app.view.ViewExtensionsKt;

import com.galviza.jalrevo.account.databinding.AcFragmentJalrevoLevelUpTier3StepBillsBinding;
import com.galviza.jalrevo.account.ui.fragment.upgrade.UpgradeTier3StepBillsFragment;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.util.ClipboardUtils;

public final class BillsClickListener
    implements View.OnClickListener {

    /**
     * Picks the onClick branch: 0 back, 1 address step, 2 receipt download, and anything else
     * copies the address.
     */
    public final int mode;
    public final UpgradeTier3StepBillsFragment fragment;

    public BillsClickListener(
        UpgradeTier3StepBillsFragment upgradeTier3StepBillsFragment, int i) {
        this.mode = i;
        this.fragment = upgradeTier3StepBillsFragment;
    }

    @Override
    public final void onClick(View view) {
        CharSequence text = null;
        UpgradeTier3StepBillsFragment upgradeTier3StepBillsFragment =
            this.fragment;
        switch (this.mode) {
            case 0: {
                BaseActivity baseActivity =
                    upgradeTier3StepBillsFragment.getPayActivity();
                // With no host activity the click is ignored.
                if (baseActivity != null) {
                    baseActivity.onBackPressed();
                    return;
                }
                return;
            }
            case 1: {
                StatisticsUtil.getInstance().trackClick(
                    "KYC_CloseUseBillVerify_Click");
                NavController controller = upgradeTier3StepBillsFragment.navController;
                // A null navController drops the navigation, although the click has already been
                // tracked.
                if (controller != null) {
                    controller.navigate(ResourceIds.fragment_tier3_step_address);
                    return;
                }
                return;
            }
            case 2: {
                StatisticsUtil.getInstance().trackClick(
                    "KYC_UseBillVerify_Click");
                AcFragmentJalrevoLevelUpTier3StepBillsBinding binding =
                    upgradeTier3StepBillsFragment.getBinding();
                if (binding != null) {
                    // The loading state is set before the download call, and this handler does not
                    // clear it again.
                    binding.textViewConfirm.setLoading(true);
                }
                AcFragmentJalrevoLevelUpTier3StepBillsBinding binding2 =
                    upgradeTier3StepBillsFragment.getBinding();
                // The receipt view is the one captured; it is passed as null when the binding is
                // gone.
                CommonUtils.downloadFile(
                    null, 0, upgradeTier3StepBillsFragment,
                    binding2 != null ? binding2.receiptView : null);
                return;
            }
            default: {
                StatisticsUtil.getInstance().trackClick(
                    "KYC_BillVerifyCopy_Click");
                // The address text is copied; it stays null if the binding or view is missing.
                // The copy and the success toast still run.
                AcFragmentJalrevoLevelUpTier3StepBillsBinding binding =
                    upgradeTier3StepBillsFragment.getBinding();
                if (binding != null) {
                    TextView textView =
                        binding.tvAddress;
                    if (textView != null) {
                        text = textView.getText();
                    }
                }
                ClipboardUtils.copyText(text);
                ViewExtensionsKt.showFragmentToast(upgradeTier3StepBillsFragment,
                    upgradeTier3StepBillsFragment.getString(
                        app.resources9.ResourceIds.core_copy_success));
                return;
            }
        }
    }
}
