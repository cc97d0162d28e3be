/*
 * Routes clicks on the extension repayment preview screen by the index set at construction. Index
 * 0 queries coupons with the activity's current preview payment info. Index 1 starts payment once
 * a method is selected and an order number is present, and any other index opens the payment
 * method dialog. All state checked here lives in the activity's fields and is read at click time.
 */
package app.vellelix;

import android.text.TextUtils;
import android.view.View;

import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentExtendPreviewActivity;
import com.galviza.jalrevo.util.ToastUtils;

/** Click handlers of {@link CLRepaymentExtendPreviewActivity}, selected by {@code index}. */
public final class RepaymentPreviewClickListener implements View.OnClickListener {
  /**
   * Only 0 and 1 have their own branches; all other values open the payment method dialog.
   */
  public final int index;
  public final CLRepaymentExtendPreviewActivity activity;

  public RepaymentPreviewClickListener(CLRepaymentExtendPreviewActivity activity, int i) {
    this.index = i;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (index) {
            case 0:
                    CLRepaymentExtendPreviewActivity activity = this.activity;
                    // The preview info is read afresh at each click and passed straight to the
                    // coupon query.
                    activity.queryCoupons2(activity.getPreviewPayInfo());
                    return;
            case 1:
                    CLRepaymentExtendPreviewActivity activity2 = this.activity;
                    int i = CLRepaymentExtendPreviewActivity.DEFAULT_CODE;
                    // The method check comes first, so when both the method and the order number
                    // are missing, only the method toast shows and the activity stays open.
                    if (activity2.selectedPayMethod == null) {
                        ToastUtils.showShort("please select a payment method", new Object[0]);
                        return;
                    }
                    // A null or empty orderNo closes the activity after the toast. startPay
                    // runs only with both a method and an order number.
                    if (TextUtils.isEmpty(activity2.orderNo)) {
                        ToastUtils.showLong("orderNo is null", new Object[0]);
                        activity2.finish();
                        return;
                    } else {
                        activity2.startPay();
                        return;
                    }
            default:
                    CLRepaymentExtendPreviewActivity activity3 = this.activity;
                    int i2 = CLRepaymentExtendPreviewActivity.DEFAULT_CODE;
                    activity3.showPayMethodDialog();
                    return;
        }
  }
}
