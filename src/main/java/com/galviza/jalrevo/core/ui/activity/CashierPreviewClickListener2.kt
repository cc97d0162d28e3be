/*
 * Handles three kinds of input on the cashier preview screen: taps in the payment method list,
 * taps on the coupon entry, and the result returned from FlexiPay activation. List taps mark a
 * method selected and start a fee calculation through activity.calcPayMethod, and a FlexiPay guide
 * tap routes its result to CashierPreviewCallback type 6. The activation result then either pays
 * with the guide or drops it and lets the activity pick another method. All state lives on
 * CoreCashierPreviewActivity, which this class reads and writes directly.
 */
package com.galviza.jalrevo.core.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View
import app.cashier.payment.CouponQuery
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.bean.cashier.CashierPaymentMethodBean
import com.galviza.jalrevo.core.bean.cashier.CashierQueryCouponReq
import com.galviza.jalrevo.core.bean.cashier.FlexiPayGuideBean
import com.galviza.jalrevo.core.callback.Argument2Callback
import com.galviza.jalrevo.custom_view.model.ModelPaymentPromotionItem
import com.galviza.jalrevo.util.ToastUtils
import icons.jalrevo.IconResources
import res.R
import app.event.EventPoster
import app.view.showContextToast
import app.view.showToastDialog
import app.util.CommonUtils
import app.util.StatisticsUtil

/**
 * 收银预览页的支付方式列表点击、优惠券入口点击及 FlexiPay 开通页返回结果的处理。
 */
class CashierPreviewClickListener2(private val activity: CoreCashierPreviewActivity) :
    OnItemClickListener, ModelPaymentPromotionItem.OnPromotionItemListener,
    Argument2Callback<Int, Intent?> {

    /**
     * FlexiPay 开通页返回：1 开通成功，2 开通失败，其余按超时处理。
     */
    override fun invoke(requestCode: Int, data: Intent?) {
        // A missing intent and a missing extra both give 0, which falls into the timeout branch.
        // requestCode is not used.
        val openResult = data?.getIntExtra("flexi_pay_open_result", 0) ?: 0

        when (openResult) {
            1 -> {
                val accountId = data?.getStringExtra("flexi_pay_account_id")
                // The guide receives the returned account id, is marked as not needing signing and
                // becomes the selected method. If no guide is held, payByOrder still runs with the
                // current selection.
                activity.flexiPayGuide?.let { guide ->
                    guide.accountId = accountId
                    guide.needSign = false
                    activity.selectedPaymentMethod = guide
                }
                activity.payByOrder()
            }

            2 -> {
                activity.trackPreviewClick("JalreVoCashierPreview_FlexiPayActiveFailed_Click")
                // The guide is removed from both the activity and the adapter. The adapter's
                // selection is cleared only when it pointed at a guide, so the refreshed list
                // cannot show a removed guide as selected.
                activity.flexiPayGuide = null
                val adapter = activity.payMethodAdapter
                adapter.flexiPayGuide = null
                if (adapter.selectedPayMethod is FlexiPayGuideBean) {
                    adapter.selectedPayMethod = null
                }
                adapter.refreshList()
                activity.autoSelectPayMethod()
                activity.showToastDialog(
                    message = activity.getString(R.string.core_flexi_pay_activation_failed_switch_method),
                    icon = IconResources.pay_CloseOutline
                )
            }

            else -> {
                activity.trackPreviewClick("JalreVoCashierPreview_FlexiPayActiveTimeout_Click")
                showContextToast(
                    activity,
                    activity.getString(R.string.core_flexi_pay_permission_denied)
                )
                activity.autoSelectPayMethod()
            }
        }
    }

    /**
     * 优惠券入口点击：埋点后按当前计算结果和选中的支付方式查询可用优惠券。
     */
    override fun onPromotionItemClick() {
        // The click is tracked before any check, so it is recorded even when the query is then
        // skipped.
        StatisticsUtil.getInstance()
            .trackClickEvent(
                EventPoster.clickEvent("JalreVoCashierPreview_UseCoupon_Click", "module_name", "Cashier")
                    .add("OrderNo", activity.orderNo ?: "")
                    .add("TransType", activity.transType ?: "")
                    .add("SubTransType", activity.subTransType ?: "")
            )
        // No coupon query is sent without a calculation result, on a rapid repeat click, or when
        // no method is selected.
        val calcResult = activity.calcResult ?: return
        if (CommonUtils.isRapidClick()) {
            return
        }
        if (activity.selectedPaymentMethod == null) {
            ToastUtils.showLong(R.string.core_msg_select_payment_method)
            return
        }
        val requestBean = CashierQueryCouponReq()
        requestBean.orderAmount = activity.timestamp
        requestBean.transType = activity.transType
        // feePlusVat sums the result's vat and fee, each 0 when missing. For example, fee 150 and
        // vat 22 give 172.
        requestBean.feePlusVat = (calcResult.feeInfo?.vat ?: 0L) + (calcResult.feeInfo?.fee ?: 0L)
        requestBean.subTransTypeCode = activity.subTransType
        requestBean.useAccountType = activity.selectedPaymentMethod?.senderAccountType?.toString()
        requestBean.orderNo = activity.orderNo
        // calculationExtInfo is set only for a non-empty cashierId; otherwise the request keeps
        // its own value.
        if (!TextUtils.isEmpty(activity.cashierId)) {
            requestBean.calculationExtInfo = activity.cashierId
        }
        val model = activity.viewModel
        // The query result arrives through the view model's queryCouponLiveData rather than
        // through a callback.
        AppToolkit.runRequest(model, { CouponQuery(requestBean) }, model.queryCouponLiveData, 0L, false, false, 28)
    }

    /**
     * 支付方式列表点击：FlexiPay 引导项、协议项及普通支付方式分别处理。
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Every item is cast to CashierPaymentMethodBean, so the adapter must hold only that type.
        val payMethod = adapter.getItem(position) as CashierPaymentMethodBean
        when (payMethod.itemViewType) {
            // A type 34 item starts a calculation only when it is a FlexiPayGuideBean and the
            // click is not a rapid repeat.
            34 -> {
                val guide = payMethod as? FlexiPayGuideBean
                if (guide != null && !CommonUtils.isRapidClick()) {
                    activity.flexiPayGuide = guide
                    activity.calcPayMethod(
                        guide,
                        true,
                        CashierPreviewCallback(activity, 6)
                    )
                }
                return
            }
            35 -> {
                // A type 35 item reacts only while the agreement layout is visible. Otherwise the
                // tap is ignored and not tracked.
                if (activity.agreementLayout?.visibility == View.VISIBLE) {
                    activity.setAgreementChecked(false)
                    activity.clearFlexiPaySelection()
                    activity.payMethodAdapter.selectedPayMethod = payMethod
                    activity.payMethodAdapter.notifyDataSetChanged()
                    activity.calcPayMethod(payMethod)
                }
                return
            }
            else -> {
            }
        }
        activity.setAgreementChecked(false)
        // A self method whose availableBalance is below pendingRequestId is not selected and only
        // clears the FlexiPay selection. For example, balance 500 against 1000 is rejected, while
        // 1000 against 1000 is selected and calculated.
        if (payMethod.availableBalance < activity.pendingRequestId && payMethod.isSelfMethod()) {
            activity.clearFlexiPaySelection()
        } else {
            activity.payMethodAdapter.selectedPayMethod = payMethod
            activity.payMethodAdapter.notifyDataSetChanged()
            activity.calcPayMethod(payMethod)
        }
        // Tracking runs for ordinary methods whether or not they were selected, but not for types
        // 34 and 35, which return earlier.
        StatisticsUtil.getInstance()
            .trackClickEvent(
                EventPoster.clickEvent("JalreVoCashierPreview_ChangeSecPayMethod_Click", "module_name", "Cashier")
                    .add("OrderNo", activity.orderNo ?: "")
                    .add("TransType", activity.transType ?: "")
                    .add("SubTransType", activity.subTransType ?: "")
                    .add("PaymentMethod", payMethod.senderAccountType.toString())
            )
    }

}
