/*
 * Receives choices from the bank selection dialog and copies them into the activity. The choice
 * becomes the selected bank, its name and logo are shown in the bank item, editing is enabled and
 * the dialog is closed. A bank can arrive directly as a BankInfo, or as a payment method that is
 * first turned into a new BankInfo.
 */
package com.galviza.jalrevo.core.ui.activity;

import com.galviza.jalrevo.core.bean.BankInfo;
import com.galviza.jalrevo.core.bean.PaymentMethod;
import com.galviza.jalrevo.core.dialog.SelectBankDialogV2;
import com.galviza.jalrevo.custom_view.DrawableIds;

import utils.CoreUtils;

public final class BankSelectCallback implements SelectBankDialogV2.CallBack {
    public final BindNewBankAccountActivity activity;

    public BankSelectCallback(BindNewBankAccountActivity bindNewBankAccountActivity) {
        this.activity = bindNewBankAccountActivity;
    }

    @Override
    public final void onChooseBankClick(BankInfo bankInfo) {
        BindNewBankAccountActivity bindNewBankAccountActivity = this.activity;
        bindNewBankAccountActivity.bankInfoItem.enableEdit(true);
        bindNewBankAccountActivity.selectedBank = bankInfo;
        bindNewBankAccountActivity.bankInfoItem.bankNameText.setText(bankInfo.bankName);
        // Reads the URL back from selectedBank, which was just set to the chosen bank, and passes
        // the default bank drawable alongside it.
        CoreUtils.loadImage(bindNewBankAccountActivity.bankInfoItem.leftImageView, bindNewBankAccountActivity.selectedBank.bankUrl, DrawableIds.cv_default_bank_logo);
        bindNewBankAccountActivity.bankSelectDialog.dismiss();
    }

    @Override
    public final void onClickPayMethod(PaymentMethod paymentMethod) {
        BindNewBankAccountActivity bindNewBankAccountActivity = this.activity;
        bindNewBankAccountActivity.bankInfoItem.enableEdit(true);
        // A fresh BankInfo is built rather than reusing an existing one. Only the name, logo URL
        // and code are copied, so any other BankInfo fields keep their defaults.
        bindNewBankAccountActivity.selectedBank = new BankInfo();
        bindNewBankAccountActivity.selectedBank.bankName = paymentMethod.bankName;
        bindNewBankAccountActivity.selectedBank.bankUrl = paymentMethod.bankUrl;
        bindNewBankAccountActivity.selectedBank.bankCode = paymentMethod.bankCode;
        bindNewBankAccountActivity.bankInfoItem.bankNameText.setText(paymentMethod.bankName);
        CoreUtils.loadImage(bindNewBankAccountActivity.bankInfoItem.leftImageView, bindNewBankAccountActivity.selectedBank.bankUrl, DrawableIds.cv_default_bank_logo);
        bindNewBankAccountActivity.bankSelectDialog.dismiss();
    }
}
