/*
 * Switches between the two transfer tabs of the add-account fragment. Kind 0 goes to tab 0 and
 * reports Transfer_ToBank_ToOtherBank_Click, and any other kind goes to tab 1 and reports
 * Transfer_ToBank_ToJalreVo_Click, both through StatisticsUtil.
 */
package app.sendmoney.bankaccount;

import app.util.StatisticsUtil;

import android.view.View;

import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeAddAccountFragment;

public final class TransferTypeClickListener implements View.OnClickListener {
    public final int kind;
    public final TransferToBankHomeAddAccountFragment fragment;
    public TransferTypeClickListener(TransferToBankHomeAddAccountFragment transferToBankHomeAddAccountFragment, int kind) {
        this.kind = kind;
        this.fragment = transferToBankHomeAddAccountFragment;
    }

    @Override
    public final void onClick(View view) {
        TransferToBankHomeAddAccountFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Navigation comes first, the tab style update second and the event last. Both
                // fragment calls get the same index, so the shown tab and its highlight stay in
                // step.
                fragment.navigateToTab(0);
                fragment.updateTabStyles(0);
                StatisticsUtil.getInstance().onEvent("Transfer_ToBank_ToOtherBank_Click");
                return;
            default:
                fragment.navigateToTab(1);
                fragment.updateTabStyles(1);
                StatisticsUtil.getInstance().onEvent("Transfer_ToBank_ToJalreVo_Click");
                return;
        }
    }
}
