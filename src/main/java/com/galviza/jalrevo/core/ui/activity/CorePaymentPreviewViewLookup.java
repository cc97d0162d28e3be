/*
 * Resolves one view of CorePaymentPreviewActivity per instance. On every invoke, the index chosen
 * at construction maps to a view id, which is looked up with findViewById and cast to that view's
 * class. The targets are mostly the preview's fee, coupon, discount, points and payment method
 * rows, plus the next button, the fee remark and the item container. Implementing Function0 lets
 * Kotlin code call it as a no-argument function. No result is cached, so each call searches the
 * view tree again.
 */
package com.galviza.jalrevo.core.ui.activity;

import android.widget.TextView;

import com.galviza.jalrevo.core.viewmodel.ModelApplyOkCard;
import com.galviza.jalrevo.core.viewmodel.ModelCouponItem;
import com.galviza.jalrevo.core.viewmodel.ModelDiscountItem;
import com.galviza.jalrevo.core.viewmodel.ModelItemFee;
import com.galviza.jalrevo.core.viewmodel.ModelPreviewPaymentMethodItem;
import com.galviza.jalrevo.core.viewmodel.ModelUsePointsWithSwitch;
import com.galviza.jalrevo.core.viewmodel.PreviewPageItemContainer;

import app.resources9.ViewIds;

import kotlin.jvm.functions.Function0;

/**
 * Looks up one of the payment preview screen's views, chosen by index.
 */
public final class CorePaymentPreviewViewLookup implements Function0 {
    public final int switching_field;
    public final CorePaymentPreviewActivity activity;

    public CorePaymentPreviewViewLookup(CorePaymentPreviewActivity corePaymentPreviewActivity, int n) {
        this.switching_field = n;
        this.activity = corePaymentPreviewActivity;
    }

    @Override
    public final Object invoke() {
        // findViewById returns null when the id is absent from the inflated layout, and the cast
        // passes that null through to the caller.
        switch (this.switching_field) {
            case 0: {
                return (ModelApplyOkCard) this.activity.findViewById(ViewIds.viewApplyOkCard);
            }
            case 1: {
                return (ModelPreviewPaymentMethodItem) this.activity.findViewById(ViewIds.itemPaymentMethod);
            }
            case 2: {
                // Indexes 2, 3, 4, 8, 11 and 12 all return ModelItemFee rows, and only the view id
                // tells them apart, so a mistaken index still compiles and simply returns a
                // different fee row.
                return (ModelItemFee) this.activity.findViewById(ViewIds.itemCommissionToEarn);
            }
            case 3: {
                return (ModelItemFee) this.activity.findViewById(ViewIds.itemPointToEarn);
            }
            case 4: {
                return (ModelItemFee) this.activity.findViewById(ViewIds.itemDataBonusEarn);
            }
            case 5: {
                return (ModelCouponItem) this.activity.findViewById(ViewIds.itemCoupon);
            }
            case 6: {
                return (ModelDiscountItem) this.activity.findViewById(ViewIds.itemDiscount);
            }
            case 7: {
                return (ModelUsePointsWithSwitch) this.activity.findViewById(ViewIds.itemPointToUse);
            }
            case 8: {
                return (ModelItemFee) this.activity.findViewById(ViewIds.itemCoins);
            }
            case 9: {
                return (TextView) this.activity.findViewById(ViewIds.textViewNext);
            }
            case 10: {
                return (TextView) this.activity.findViewById(ViewIds.itemFeeRemark);
            }
            case 11: {
                return (ModelItemFee) this.activity.findViewById(ViewIds.itemFee);
            }
            case 12: {
                return (ModelItemFee) this.activity.findViewById(ViewIds.itemAmount);
            }
            // Reached for index 13 and for any number outside 0 to 12, including negatives.
            default: {
                return (PreviewPageItemContainer) this.activity.findViewById(ViewIds.itemContainer);
            }
        }
    }
}
