/*
 * Handles clicks on the cashier preview screen, and the type given at construction chooses the
 * action. The actions are opening the payment method list, closing the cashier, confirming
 * payment, toggling the agreement, activating FlexiPay, or querying order status and finishing.
 * The first three branches log a click event tagged with order number, transaction type and sub
 * transaction type. Payment runs its checks in order (selection, balance, calculation result), and
 * only the last step pays and logs.
 */
package com.galviza.jalrevo.core.ui.activity;

import android.content.Intent;
import android.view.View;

import com.galviza.jalrevo.core.bean.cashier.CashierCombinationPaymentMethodBean;
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean;
import com.galviza.jalrevo.core.bean.cashier.FlexiPayGuideBean;
import com.galviza.jalrevo.core.util.statistic.ClickEvent;
import com.galviza.jalrevo.r2c.ui.activity.CashierRecharge2CashPreviewActivity;
import com.galviza.jalrevo.util.ToastUtils;

import app.resources9.ResourceIds;
import app.event.EventPoster;
import utils.CoreUtils;
import app.util.StatisticsUtil;

public final class CashierPreviewClickListener implements View.OnClickListener {
    /**
     * 0 opens the payment list, 1 closes, 2 pays, 3 toggles the agreement, 4 activates FlexiPay,
     * and any other value queries the order status and then finishes.
     */
    public final int type;
    public final CoreCashierPreviewActivity activity;

    public CashierPreviewClickListener(CoreCashierPreviewActivity coreCashierPreviewActivity, int i) {
        this.type = i;
        this.activity = coreCashierPreviewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean isCombinePayment = true;
        String emptyValue = "";
        CoreCashierPreviewActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                int flag = CoreCashierPreviewActivity.DEFAULT_FLAG;
                StatisticsUtil logEvent = StatisticsUtil.getInstance();
                // A null order number or transaction type is logged as an empty string, so the
                // event carries every key in this branch.
                ClickEvent add = EventPoster.createClickEvent("JalreVoCashierPreview_PaymentList_Click", "module_name", "Cashier").add("OrderNo", activity.orderNo == null ? "" : activity.orderNo);
                String str = activity.transType;
                ClickEvent add2 = add.add("TransType", str == null ? "" : str);
                String subTransType = activity.getSubTransType();
                logEvent.trackClickEvent(add2.add("SubTransType", subTransType != null ? subTransType : emptyValue));
                activity.showPayMethodDialog();
                return;
            }
            case 1: {
                int flag = CoreCashierPreviewActivity.DEFAULT_FLAG;
                // Returns early when CoreUtils reports a rapid click, so repeated taps do not run
                // the close flow again.
                if (CoreUtils.isRapidClick()) {
                    return;
                }
                StatisticsUtil logEvent2 = StatisticsUtil.getInstance();
                ClickEvent add3 = EventPoster.createClickEvent("JalreVoCashierPreview_CashierClose_Click", "module_name", "Cashier").add("OrderNo", activity.orderNo == null ? "" : activity.orderNo);
                String str2 = activity.transType;
                ClickEvent add4 = add3.add("TransType", str2 == null ? "" : str2);
                String subTransType = activity.getSubTransType();
                logEvent2.trackClickEvent(add4.add("SubTransType", subTransType != null ? subTransType : emptyValue));
                activity.onBackPressedConfirm();
                return;
            }
            case 2: {
                int flag = CoreCashierPreviewActivity.DEFAULT_FLAG;
                if (CoreUtils.isRapidClick()) {
                    return;
                }
                CashierPaymentMethodBean cashierPaymentMethodBean = activity.selectedPaymentMethod;
                // Without a selected method the user only sees a toast and nothing else happens.
                if (cashierPaymentMethodBean == null) {
                    ToastUtils.showLong(ResourceIds.core_msg_select_payment_method);
                    return;
                }
                // Insufficient balance sends the user back to the payment method list
                if (cashierPaymentMethodBean instanceof CashierCombinationPaymentMethodBean) {
                    CashierCombinationPaymentMethodBean cashierCombinationPaymentMethodBean = (CashierCombinationPaymentMethodBean) cashierPaymentMethodBean;
                    long j = cashierCombinationPaymentMethodBean.availableBalance;
                    CashierPaymentMethodBean subPaymentMethodBean = cashierCombinationPaymentMethodBean.getSubPaymentMethodBean();
                    // A combination method is enough when its own balance plus the sub method's
                    // balance (zero if there is none) covers payAmount. For example, 300 plus 200
                    // covers 500, but 300 with no sub method does not.
                    if (j + (subPaymentMethodBean != null ? subPaymentMethodBean.availableBalance : 0L) < activity.payAmount) {
                        activity.showPayMethodDialog();
                        return;
                    }
                } else if (!CoreUtils.isBalanceSufficient(cashierPaymentMethodBean, activity.payAmount) && !(activity instanceof CashierRecharge2CashPreviewActivity)) {
                    activity.showPayMethodDialog();
                    return;
                }
                // Without a calculation result the click only requests the default calculation and
                // returns, so pay has to be pressed again afterwards.
                if (activity.calcResult == null) {
                    activity.requestDefaultCalc();
                    return;
                }
                // Payment is confirmed before the click event is logged, and the event records the
                // sender account type and whether a combination method was used.
                activity.onConfirmPayClick();
                StatisticsUtil logEvent3 = StatisticsUtil.getInstance();
                ClickEvent add5 = EventPoster.createClickEvent("JalreVoCashierPreview_PayButton_Click", "module_name", "Cashier").add("OrderNo", activity.orderNo == null ? "" : activity.orderNo);
                String str3 = activity.transType;
                ClickEvent add6 = add5.add("TransType", str3 == null ? "" : str3);
                String subTransType = activity.getSubTransType();
                ClickEvent add7 = add6.add("SubTransType", subTransType != null ? subTransType : emptyValue);
                CashierPaymentMethodBean cashierPaymentMethodBean2 = activity.selectedPaymentMethod;
                // If no method is selected at this point, the value logged is the string null.
                ClickEvent add8 = add7.add("PaymentMethod", String.valueOf(cashierPaymentMethodBean2 != null ? Integer.valueOf(cashierPaymentMethodBean2.senderAccountType) : null));
                CashierPaymentMethodBean cashierPaymentMethodBean3 = activity.selectedPaymentMethod;
                if (cashierPaymentMethodBean3 == null || !(cashierPaymentMethodBean3 instanceof CashierCombinationPaymentMethodBean)) {
                    isCombinePayment = false;
                }
                logEvent3.trackClickEvent(add8.add("IsCombinePayment", String.valueOf(isCombinePayment)));
                return;
            }
            case 3:
                // Flips the checkbox state and redraws the agreement views. No rapid-click guard
                // or logging applies here.
                activity.agreementChecked = !activity.agreementChecked;
                activity.updateAgreementViews();
                return;
            case 4: {
                int flag = CoreCashierPreviewActivity.DEFAULT_FLAG;
                if (CoreUtils.isRapidClick()) {
                    return;
                }
                // When the selection is not a FlexiPay guide, the click unticks the agreement and
                // clears the FlexiPay selection instead of activating.
                if (!(activity.selectedPaymentMethod instanceof FlexiPayGuideBean)) {
                    activity.setAgreementChecked(false);
                    activity.clearFlexiPaySelection();
                    return;
                } else if (!activity.agreementChecked) {
                    ToastUtils.showLong(ResourceIds.core_flexi_pay_agreement);
                    return;
                } else {
                    activity.trackPreviewClick("JalreVoCashierPreview_FlexiPayActive_Click");
                    Intent intent = new Intent(activity, FlexiPayOneClickOpenActivity.class);
                    // Opens FlexiPayOneClickOpenActivity through the activity's launcher, with a
                    // CashierPreviewClickListener2 passed as the callback.
                    activity.getStartActivityLauncher().launch(intent, new CashierPreviewClickListener2(activity));
                    return;
                }
            }
            default: {
                int flag = CoreCashierPreviewActivity.DEFAULT_FLAG;
                activity.queryOrderStatus();
                activity.finish();
                return;
            }
        }
    }
}
