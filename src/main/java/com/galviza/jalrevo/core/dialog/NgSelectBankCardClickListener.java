/*
 * Handles clicks in the bank-card selection dialog by checking the clicked view's id. The close
 * button dismisses the dialog. The add-card button forwards to the callback, if one is set,
 * without dismissing. Clicks on any other id do nothing.
 */
package com.galviza.jalrevo.core.dialog;

import android.view.View;

import app.resources9.ViewIds;

public final class NgSelectBankCardClickListener implements View.OnClickListener {
    public final NgSelectBankCardDialog dialog;

    public NgSelectBankCardClickListener(NgSelectBankCardDialog ngSelectBankCardDialog) {
        this.dialog = ngSelectBankCardDialog;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        NgSelectBankCardDialog ngSelectBankCardDialog = this.dialog;
        if (id == ViewIds.cdspm_close_iv) {
            ngSelectBankCardDialog.dismiss();
        } else if (id == ViewIds.cdspm_add_bank_card && ngSelectBankCardDialog.mCallBack != null) {
            ngSelectBankCardDialog.mCallBack.onAddBankcardClick();
        }
    }
}
