/*
 * Reacts to taps on a promotion item in the cashier preview: type 0 handles the points option and
 * any other type the discount option. Each tap logs a click event with order number, transaction
 * type and sub transaction type. It then flips the tapped option's flag in the promotion layout,
 * passing false for the other two options. When a payment method is selected, it asks the activity
 * to recalculate the payment with that method.
 */
package com.galviza.jalrevo.core.ui.activity;

import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean;
import com.galviza.jalrevo.core.util.statistic.ClickEvent;
import com.galviza.jalrevo.custom_view.model.ModelPaymentPromotionItem;
import com.galviza.jalrevo.custom_view.model.ModelPaymentPromotionLayout;

import app.event.EventPoster;
import app.util.StatisticsUtil;

public final class PromotionItemClickListener implements ModelPaymentPromotionItem.OnPromotionItemListener {
    public final int type;
    public final CoreCashierPreviewActivity activity;
    /**
     * The layout holds the usedPoint and usedDiscount flags that decide which way a tap toggles.
     */
    public final ModelPaymentPromotionLayout layout;

    public PromotionItemClickListener(CoreCashierPreviewActivity coreCashierPreviewActivity, ModelPaymentPromotionLayout modelPaymentPromotionLayout, int i) {
        this.type = i;
        this.activity = coreCashierPreviewActivity;
        this.layout = modelPaymentPromotionLayout;
    }

    @Override
    public final void onPromotionItemClick() {
        boolean used = false;
        String emptyValue = "";
        CoreCashierPreviewActivity activity = this.activity;
        ModelPaymentPromotionLayout layout = this.layout;
        switch (this.type) {
            case 0: {
                int flag = CoreCashierPreviewActivity.DEFAULT_FLAG;
                StatisticsUtil logEvent = StatisticsUtil.getInstance();
                ClickEvent add = EventPoster.createClickEvent("JalreVoCashierPreview_UsePalmPoints_Click", "module_name", "Cashier").add("OrderNo", activity.orderNo == null ? "" : activity.orderNo);
                String str = activity.transType;
                ClickEvent add2 = add.add("TransType", str == null ? "" : str);
                String subTransType = activity.getSubTransType();
                logEvent.trackClickEvent(add2.add("SubTransType", subTransType != null ? subTransType : emptyValue));
                Boolean bool = layout.usedPoint;
                // A null or FALSE usedPoint leaves used false, so the tap passes true; a TRUE
                // usedPoint passes false.
                if (bool == null ? false : bool.booleanValue()) {
                    used = true;
                }
                // Toggle the points option (discount and coupon take the method's default, unused)
                // and recalculate the payment
                layout.updatePromotionUsedState(true ^ used, false, false);
                // Without a selected payment method the flags still change, but no recalculation
                // runs.
                CashierPaymentMethodBean cashierPaymentMethodBean = activity.selectedPaymentMethod;
                if (cashierPaymentMethodBean != null) {
                    // Both branches recalculate with the same fixed null and 6 arguments; only the
                    // payment method varies.
                    CoreCashierPreviewActivity.recalculatePayment(activity, cashierPaymentMethodBean, null, 6);
                    return;
                }
                return;
            }
            default: {
                int flag = CoreCashierPreviewActivity.DEFAULT_FLAG;
                StatisticsUtil logEvent2 = StatisticsUtil.getInstance();
                ClickEvent add3 = EventPoster.createClickEvent("JalreVoCashierPreview_UseDiscount_Click", "module_name", "Cashier").add("OrderNo", activity.orderNo == null ? "" : activity.orderNo);
                String str2 = activity.transType;
                ClickEvent add4 = add3.add("TransType", str2 == null ? "" : str2);
                String subTransType = activity.getSubTransType();
                logEvent2.trackClickEvent(add4.add("SubTransType", subTransType != null ? subTransType : emptyValue));
                Boolean bool2 = layout.usedDiscount;
                // The same rule applies to usedDiscount: null or FALSE passes true, and TRUE
                // passes false.
                if (bool2 == null ? false : bool2.booleanValue()) {
                    used = true;
                }
                // Toggle the discount option (points and coupon take the method's default, unused)
                // and recalculate the payment
                layout.updatePromotionUsedState(false, true ^ used, false);
                // As in the points branch, with no selected method the discount flag is updated
                // but the payment is not recalculated.
                CashierPaymentMethodBean cashierPaymentMethodBean2 = activity.selectedPaymentMethod;
                if (cashierPaymentMethodBean2 != null) {
                    CoreCashierPreviewActivity.recalculatePayment(activity, cashierPaymentMethodBean2, null, 6);
                    return;
                }
                return;
            }
        }
    }
}
