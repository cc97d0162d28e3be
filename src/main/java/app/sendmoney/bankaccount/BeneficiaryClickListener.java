/*
 * Handles two buttons of the beneficiaries fragment by routing through ARouter. Kind 0 opens the
 * bank-account beneficiary page with the fragment's source type, and any other kind opens the USSD
 * transfer page.
 */
package app.sendmoney.bankaccount;

import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeBeneficiariesFragment;

public final class BeneficiaryClickListener implements View.OnClickListener {
    public final int kind;
    public final TransferToBankHomeBeneficiariesFragment fragment;

    public BeneficiaryClickListener(TransferToBankHomeBeneficiariesFragment transferToBankHomeBeneficiariesFragment, int kind) {
        this.kind = kind;
        this.fragment = transferToBankHomeBeneficiariesFragment;
    }

    @Override
    public final void onClick(View view) {
        TransferToBankHomeBeneficiariesFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                Postcard postcard = ARouter.getInstance().build("/sm/back_account_beneficiary");
                // Navigation receives requireContext(), which throws IllegalStateException if the
                // fragment is not attached at click time. extra_data is always false from here.
                postcard.withString("core_order_source_type", fragment.sourceType).withBoolean("extra_data", false)
                        .navigation(fragment.requireContext());
                return;
            }
            default:
                // The host activity is the navigation origin here instead of the context, and
                // requireActivity() likewise throws when the fragment is detached.
                ARouter.getInstance().build("/sm/transfer_via_ussd").navigation(fragment.requireActivity());
                return;
        }
    }
}
