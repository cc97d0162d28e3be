/*
 * Handles the two clickable actions of the repayment extension preview screen, chosen by the index
 * fixed at construction. Index 0 is the pay action. It requires a selected payment method and a
 * non-empty orderNo4, then copies orderNo4 into orderNo and calls startPay. Any other index opens
 * the payment method dialog.
 */
package app.credit.callback2;

import android.text.TextUtils;
import android.view.View;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayExtendPreviewActivity;
import com.galviza.jalrevo.util.ToastUtils;

public final class RepayPreviewClickListener implements View.OnClickListener {
    public final int index;
    public final OcRepayExtendPreviewActivity activity;

    public RepayPreviewClickListener(OcRepayExtendPreviewActivity ocRepayExtendPreviewActivity, int index) {
        this.index = index;
        this.activity = ocRepayExtendPreviewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                OcRepayExtendPreviewActivity ocRepayExtendPreviewActivity = this.activity;
                // Without a selected method, only a short toast is shown and nothing else changes;
                // the order number is not checked in that case.
                if (ocRepayExtendPreviewActivity.selectedPayMethod != null) {
                    // A null or empty orderNo4 closes the screen instead of paying. Otherwise it
                    // is copied into orderNo before startPay reads it.
                    if (TextUtils.isEmpty(ocRepayExtendPreviewActivity.orderNo4)) {
                        ToastUtils.showLong("order id is null", new Object[0]);
                        ocRepayExtendPreviewActivity.finish();
                        return;
                    } else {
                        ocRepayExtendPreviewActivity.orderNo = ocRepayExtendPreviewActivity.orderNo4;
                        ocRepayExtendPreviewActivity.startPay();
                        return;
                    }
                }
                ToastUtils.showShort("please select a payment method", new Object[0]);
                return;
            }
            default: {
                // Any index other than 0 reaches this branch, so the listener can be attached to
                // the method row without a dedicated case.
                this.activity.showPayMethodDialog();
                return;
            }
        }
    }

}
