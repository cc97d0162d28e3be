/*
 * Handles taps on the repayment preview screen, with the action chosen by the id fixed at
 * construction. Id 0 pays, 1 opens the payment method dialog, 2 queries coupons for the current
 * preview info, and any other id shows the coupon tips dialog.
 */
package app.credit.callback2;

import android.text.TextUtils;
import android.view.View;

import com.galviza.jalrevo.credit.ui.activity.okcard.OcRePayPreviewActivity;
import com.galviza.jalrevo.credit.ui.dialog.OcRepaymentCouponTipsDialog;
import com.galviza.jalrevo.util.ToastUtils;

public final class RePayPreviewClickListener implements View.OnClickListener {
    public final int id;
    public final OcRePayPreviewActivity activity;

    public RePayPreviewClickListener(OcRePayPreviewActivity ocRePayPreviewActivity, int id) {
        this.id = id;
        this.activity = ocRePayPreviewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OcRePayPreviewActivity activity = this.activity;
        switch (this.id) {
            case 0:
                // The checks run in order. With no payment method chosen, a short toast asks for
                // one and the screen stays. With a method but a null or empty order number, the
                // screen closes after a long toast. startPay runs only when both are present.
                if (activity.selectedPayMethod == null) {
                    ToastUtils.showShort("please select a payment method", new Object[0]);
                } else if (TextUtils.isEmpty(activity.orderNo)) {
                    ToastUtils.showLong("orderNo id is null", new Object[0]);
                    activity.finish();
                } else {
                    activity.startPay();
                }
                return;
            case 1:
                activity.showPayMethodDialog();
                return;
            case 2:
                activity.queryCoupons2(activity.getPreviewInfo());
                return;
            default:
                new OcRepaymentCouponTipsDialog(activity).show();
                return;
        }
    }
}
