/*
 * Builds one of three dialogs for the cashier preview activity each time it is invoked as a Kotlin
 * Function0. The type passed in picks which one: 0 for the bank selection dialog, 1 for the
 * payment fee detail dialog, and any other value for the tax detail dialog. Every call creates a
 * new dialog instance.
 */
package com.galviza.jalrevo.core.ui.activity;

import com.galviza.jalrevo.core.dialog.SelectBankDialogV2;
import com.galviza.jalrevo.core.ui.dialog.CashierPaymentFeeDetailDialog;
import com.galviza.jalrevo.core.ui.dialog.CashierPaymentTaxDetailDialog;
import com.galviza.jalrevo.util.ActivityUtils;

import kotlin.jvm.functions.Function0;

public final class CashierDialogFactory implements Function0 {
    public final int dialogType;
    public final BaseCoreCashierPreviewActivity activity;

    public CashierDialogFactory(BaseCoreCashierPreviewActivity activity, int i) {
        this.dialogType = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        BaseCoreCashierPreviewActivity activity = this.activity;
        switch (dialogType) {
            case 0: {
                int state = BaseCoreCashierPreviewActivity.defaultCode;
                SelectBankDialogV2 selectBankDialogV2 = null;
                // The bank dialog is only created for a usable activity
                if (ActivityUtils.isValidActivityContext(activity)) {
                    selectBankDialogV2 = new SelectBankDialogV2(activity);
                    selectBankDialogV2.setCallBack(activity);
                }
                // Returns null when the activity context is not valid, so callers must handle a
                // missing bank dialog. The activity itself receives the dialog's selection
                // callbacks.
                return selectBankDialogV2;
            }
            case 1: {
                int state = BaseCoreCashierPreviewActivity.defaultCode;
                return new CashierPaymentFeeDetailDialog(activity);
            }
            default: {
                int state = BaseCoreCashierPreviewActivity.defaultCode;
                return new CashierPaymentTaxDetailDialog(activity);
            }
        }
    }
}
