/*
 * Handles clicks in CLMultiCouponSendSuccessDialogFragment: indexes 0 and 1 only dismiss it, and
 * any other index opens the top_up_airtime route before dismissing.
 */
package com.galviza.jalrevo.credit.ui.dialog;

import android.view.View;

import app.util.AppCommonUtils;

public final class CLMultiCouponSendSuccessClickListener implements View.OnClickListener {
    public final int index;
    public final CLMultiCouponSendSuccessDialogFragment fragment;

    public CLMultiCouponSendSuccessClickListener(CLMultiCouponSendSuccessDialogFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CLMultiCouponSendSuccessDialogFragment cLMultiCouponSendSuccessDialogFragment = this.fragment;
        switch (index) {
            case 0:
                cLMultiCouponSendSuccessDialogFragment.dismiss();
                return;
            case 1:
                cLMultiCouponSendSuccessDialogFragment.dismiss();
                return;
            default:
                // The route is requested before dismiss here, unlike
                // CLLimitedTimeBenefitsClickListener and CLManagementFeeClickListener, which
                // dismiss first. jumpToPath takes only a path string, so the fragment's context is
                // not passed.
                app.drawee.AppUtils2.jumpToPath("/airtime/top_up_airtime");
                cLMultiCouponSendSuccessDialogFragment.dismiss();
                return;
        }
    }
}
