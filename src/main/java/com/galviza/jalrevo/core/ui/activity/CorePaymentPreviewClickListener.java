/*
 * Routes clicks on the payment preview screen to CorePaymentPreviewActivity, with the index given
 * at construction choosing the action. Index 0 queries coupons for the current payInfo, 1 runs the
 * fee confirmation check before validation, and any other value opens the payment method dialog.
 * The listener holds no state of its own, and all data is read from the activity at click time.
 */
package com.galviza.jalrevo.core.ui.activity;

import android.view.View;

import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp;

public final class CorePaymentPreviewClickListener implements View.OnClickListener {
    public final int switching_field;
    public final CorePaymentPreviewActivity activity;

    public CorePaymentPreviewClickListener(CorePaymentPreviewActivity corePaymentPreviewActivity, int n) {
        this.switching_field = n;
        this.activity = corePaymentPreviewActivity;
    }

    @Override
    public final void onClick(View view) {
        CorePaymentPreviewActivity activity = this.activity;
        switch (this.switching_field) {
            case 0: {
                activity.queryCoupons2(activity.payInfo);
                return;
            }
            case 1: {
                // A null payInfo passes null fee tips. When showConfirmPaymentFee returns false or
                // throws an Exception, control falls through to validateAndQueryLimit. An Error
                // also triggers validateAndQueryLimit once and is then rethrown.
                try {
                    PreviewPayInfoResp.DataBean payInfo = activity.payInfo;
                    // Stop here while the fee confirmation is shown
                    if (activity.showConfirmPaymentFee(payInfo != null ? payInfo.feeTips : null)) {
                        return;
                    }
                } catch (Exception exception) {
                } catch (Throwable throwable) {
                    activity.validateAndQueryLimit();
                    throw throwable;
                }
                activity.validateAndQueryLimit();
                return;
            }
            default: {
                activity.showPayMethodDialog();
                return;
            }
        }
    }
}
