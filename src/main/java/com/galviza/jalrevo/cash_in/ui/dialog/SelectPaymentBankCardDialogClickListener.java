/*
 * Handles clicks for the bank card dialog. The close icon dismisses the dialog, the add-card view
 * forwards to the dialog's CallBack when one is set, and any other view id, the title included, is
 * ignored.
 */
package com.galviza.jalrevo.cash_in.ui.dialog;

import android.view.View;

import app.resources9.ViewIds;

/**
 * 选择银行卡弹窗的关闭及添加银行卡点击处理
 */
public final class SelectPaymentBankCardDialogClickListener implements View.OnClickListener {

    public final SelectPaymentBankCardDialog dialog;

    public SelectPaymentBankCardDialogClickListener(SelectPaymentBankCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.cdspm_close_iv) {
            dialog.dismiss();
        }
        else if (id == ViewIds.cdspm_add_bank_card) {
            // The callback is read through the dialog's static getter because mCallBack is
            // private; with none set, the click does nothing.
            if (SelectPaymentBankCardDialog.getCallBack(dialog) != null) {
                SelectPaymentBankCardDialog.getCallBack(dialog).onAddBankcardClick();
            }
        }
    }
}
