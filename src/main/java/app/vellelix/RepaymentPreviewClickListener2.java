/*
 * Routes clicks on the repayment preview screen by the index set at construction. Index 0 shows
 * the coupon tips dialog, 1 opens the payment method dialog, and 2 queries coupons using the
 * current preview data. Any other value is the pay button, which checks the selected method and
 * the order number before paying.
 */
package app.vellelix;

import android.text.TextUtils;
import android.view.View;

import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentPreviewActivity;
import com.galviza.jalrevo.credit.ui.dialog.OcRepaymentCouponTipsDialog;
import com.galviza.jalrevo.util.ToastUtils;

public final class RepaymentPreviewClickListener2 implements View.OnClickListener {
    public final int index;
    public final CLRepaymentPreviewActivity activity;

    public RepaymentPreviewClickListener2(CLRepaymentPreviewActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CLRepaymentPreviewActivity activity = this.activity;
        switch (index) {
            case 0:
                int i = CLRepaymentPreviewActivity.NONE;
                new OcRepaymentCouponTipsDialog(activity).show();
                return;
            case 1:
                int i2 = CLRepaymentPreviewActivity.NONE;
                activity.showPayMethodDialog();
                return;
            case 2:
                // The preview data is read when the click happens, so the coupon query matches
                // what the screen holds at that moment.
                activity.queryCoupons2(activity.getPreviewData());
                return;
            default:
                int i3 = CLRepaymentPreviewActivity.NONE;
                // The checks run in order. With no payment method selected, a short toast appears
                // and the screen stays open. With an empty or null order number, a long toast
                // appears and the screen finishes, because pay cannot proceed. Only when both are
                // present does startPay run.
                if (activity.selectedPayMethod == null) {
                    ToastUtils.showShort("please select a payment method", new Object[0]);
                } else if (TextUtils.isEmpty(activity.orderNo)) {
                    ToastUtils.showLong("orderNo is null", new Object[0]);
                    activity.finish();
                } else {
                    activity.startPay();
                }
                return;
        }
    }
}
