package com.galviza.jalrevo.credit.ui.dialog;

import android.content.Context;
import android.view.View;

import com.galviza.jalrevo.custom_view.dialog.BaseDialog;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Explains how coupons apply to a repayment. Both the close icon and the confirm text close it.
 */
public class OcRepaymentCouponTipsDialog extends BaseDialog {

    private final Lazy<View> closeImg = LazyKt.lazy(new OcRepaymentCouponTipsValueSupplier(this, 0));
    private final Lazy<View> confirmTv = LazyKt.lazy(new OcRepaymentCouponTipsValueSupplier(this, 1));

    public OcRepaymentCouponTipsDialog(Context context) {
        super(context, LayoutIds.cs_oc_repayment_coupon_tips_dialog_layout);
    }

    @Override
    public void initViews() {
        View close = closeImg.getValue();
        if (close != null) {
            close.setOnClickListener(new OcRepaymentCouponTipsClickListener(this, 0));
        }
        View confirm = confirmTv.getValue();
        if (confirm != null) {
            confirm.setOnClickListener(new OcRepaymentCouponTipsClickListener(this, 1));
        }
    }

    public static View provideFirstValue(OcRepaymentCouponTipsDialog dialog) {
        return dialog.findViewById(ViewIds.coupon_tips_close_img);
    }

    public static View provideSecondValue(OcRepaymentCouponTipsDialog dialog) {
        return dialog.findViewById(ViewIds.coupon_tips_confirm_tv);
    }

    public static void onFirstViewClick(OcRepaymentCouponTipsDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onSecondViewClick(OcRepaymentCouponTipsDialog dialog, View view) {
        dialog.dismiss();
    }
}
