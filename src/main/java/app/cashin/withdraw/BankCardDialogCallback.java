/*
 * Handles the two actions offered by the bank-card selection dialog shown over a withdraw preview
 * screen: adding a new bank account, or picking an existing card. Each action first dismisses the
 * dialog, then either opens the bind-account route or writes the chosen card into the activity and
 * refreshes its payment method.
 */
package app.cashin.withdraw;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.cash_in.ui.WithdrawBasePreviewActivity;
import com.galviza.jalrevo.cash_in.ui.dialog.SelectPaymentBankCardDialog;
import com.galviza.jalrevo.core.bean.BankCardInfo;

public final class BankCardDialogCallback implements SelectPaymentBankCardDialog.CallBack {

    public final WithdrawBasePreviewActivity activity;

    public BankCardDialogCallback(WithdrawBasePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAddBankcardClick() {
        activity.bankCardDialog.dismiss();
        // The dialog is dismissed before navigating, so it does not stay open over the preview
        // when the user returns from binding an account.
        ARouter.getInstance().build("/coreImpl/bind_new_bank_account").withInt("extra_type", 2).navigation();
    }

    @Override
    public void onChooseBankClick(BankCardInfo bankCardInfo) {
        // The account number is reset before the card is stored. When refreshPaymentMethod runs,
        // the activity therefore holds the new card and an empty account number.
        activity.selectedAccountNo = "";
        activity.selectedBankCard = bankCardInfo;
        activity.bankCardDialog.dismiss();
        activity.refreshPaymentMethod();
    }

}
