/*
 * Routes taps in the cashier payment-method list to the dialog's callback, closing the dialog
 * where needed. A tapped method is passed to the callback unless it is a non-combination method
 * with account type 1 whose balance is below the dialog's pay amount; in that case the user is
 * sent to the add-money route instead. The "add new" and USSD actions always dismiss the dialog
 * after notifying the callback. All state is read from the dialog passed in at construction, and
 * the callback may be null.
 */
package com.galviza.jalrevo.core.dialog;

import router.RouterUtils;

import com.galviza.jalrevo.core.adapter.CashierPaymentMethodAdapter;
import com.galviza.jalrevo.core.bean.cashier.CashierCombinationPaymentMethodBean;
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean;

public final class CashierPaymentMethodClickListener implements CashierPaymentMethodAdapter.OnPaymentMethodClickListener {
    /**
     * Owning dialog; its mCallBack and mPayAmount are read at click time, not copied, so later
     * changes on the dialog take effect.
     */
    public final CashierSelectPayMethodDialog dialog;

    public CashierPaymentMethodClickListener(CashierSelectPayMethodDialog cashierSelectPayMethodDialog) {
        this.dialog = cashierSelectPayMethodDialog;
    }

    @Override
    public final void onPaymentMethodClick(int i, CashierPaymentMethodBean cashierPaymentMethodBean) {
        CashierSelectPayMethodDialog cashierSelectPayMethodDialog = this.dialog;
        // Clauses are tried in order: a combination method, enough balance, a null method, or any
        // account type other than 1 each forward the tap. Example: balance 500, pay amount 1000,
        // type 1 fails every clause and falls through to add money, while the same balance with
        // type 2 is forwarded. A null method is caught by the third clause, which also keeps the
        // fourth from reading a null bean.
        if (cashierPaymentMethodBean != null && cashierPaymentMethodBean instanceof CashierCombinationPaymentMethodBean
                || (cashierPaymentMethodBean != null ? cashierPaymentMethodBean.availableBalance : 0L) >= cashierSelectPayMethodDialog.mPayAmount
                || cashierPaymentMethodBean == null
                || cashierPaymentMethodBean.senderAccountType != 1) {
            if (cashierSelectPayMethodDialog.mCallBack != null) {
                cashierSelectPayMethodDialog.mCallBack.onPaymentMethodClick(cashierPaymentMethodBean);
            }
            // A forwarded selection leaves the dialog open; closing it is up to the callback.
            return;
        }
        // Balance is not enough for this account: go to add money
        RouterUtils.navigate("/cashin_out/add_money");
        // Dismissed after navigating so the dialog is not left over the add-money screen.
        cashierSelectPayMethodDialog.dismiss();
    }

    @Override
    public final void onAddNewBankAccountClick() {
        CashierSelectPayMethodDialog cashierSelectPayMethodDialog = this.dialog;
        if (cashierSelectPayMethodDialog.mCallBack != null) {
            cashierSelectPayMethodDialog.mCallBack.onAddNewBankAccountClick();
        }
        // Dismissal happens even when no callback is set, so these taps always close the dialog.
        cashierSelectPayMethodDialog.dismiss();
    }

    @Override
    public final void onAddNewBankCardClick() {
        CashierSelectPayMethodDialog cashierSelectPayMethodDialog = this.dialog;
        if (cashierSelectPayMethodDialog.mCallBack != null) {
            cashierSelectPayMethodDialog.mCallBack.onAddNewBankCardClick();
        }
        cashierSelectPayMethodDialog.dismiss();
    }

    @Override
    public final void onAddNewBankCardOrBankAccountClick() {
        CashierSelectPayMethodDialog cashierSelectPayMethodDialog = this.dialog;
        if (cashierSelectPayMethodDialog.mCallBack != null) {
            cashierSelectPayMethodDialog.mCallBack.onAddNewBankCardOrBankAccountClick();
        }
        cashierSelectPayMethodDialog.dismiss();
    }

    @Override
    public final void onUseUSSDClick() {
        CashierSelectPayMethodDialog cashierSelectPayMethodDialog = this.dialog;
        if (cashierSelectPayMethodDialog.mCallBack != null) {
            cashierSelectPayMethodDialog.mCallBack.onUseUSSDClick();
        }
        cashierSelectPayMethodDialog.dismiss();
    }
}
