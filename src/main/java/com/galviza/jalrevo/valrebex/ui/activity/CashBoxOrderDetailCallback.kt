/*
 * Renders the detail screen for a cash box order or an interest record from asynchronous load
 * results. The activity hands this callback a ResultState, and invoke routes it by kind to one of
 * two renderers. Each renderer opens or closes the loading dialog according to the state. On
 * success with non-null data, a renderer fills the status line, the amount and the reference text,
 * then appends PlanInfoItem rows to actionLayout in display order. The order renderer splits on
 * paymentType, adds optional coupon and completion-time rows, and wires the customer-service and
 * header-click listeners with the order data; errors close the dialog and show a toast.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.view.View
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.core.base.CopyIconClick
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.DrawableIds
import app.resources.StringIds
import com.galviza.jalrevo.valrebex.bean.CashBoxInterestDetail
import com.galviza.jalrevo.valrebex.bean.PayStatus
import com.galviza.jalrevo.valrebex.bean.resp.GetCashBoxOrderDetailResp
import com.galviza.jalrevo.util.ToastUtils
import app.resources9.ResourceIds as CoreStrings
import app.resources.DrawableRes2 as MoneyDrawables
import app.managemoneyres.MoneyStrings
import app.theme.ColorRes2 as ThemeAttrs
import app.util.CommonUtils
import app.drawee.AppUtils2

/**
 * Both activity and detailActivity are CashBoxOrderDetailActivity. Here activity only drives the
 * loading dialog, and every view update goes through detailActivity. kind is fixed at
 * construction, so one instance handles only one response type.
 */
class CashBoxOrderDetailCallback(val activity: CashBoxOrderDetailActivity,
        val detailActivity: CashBoxOrderDetailActivity, val kind: Int) : Function1<Any?, Any?> {
    // kind 0 renders a cash box order, any other kind renders an interest record
    public override fun invoke(p0: Any?): Any? {
        // p0 is cast without checking its generic argument. A value that is not a ResultState
        // throws ClassCastException at the cast. A mismatched payload type only fails later, when
        // the renderer reads data. The result is always Unit.
        return when (kind) {
            0 -> onOrderDetail(p0 as ResultState<GetCashBoxOrderDetailResp>)
            else -> onInterestDetail(p0 as ResultState<CommonBeanResult<CashBoxInterestDetail>>)
        }
    }

    /**
     * A LoadingState opens the dialog, and success and error both close it first. A success whose
     * inner data is null closes the dialog and renders nothing more.
     */
    private fun onOrderDetail(resultState: ResultState<GetCashBoxOrderDetailResp>): kotlin.Unit {
        when (resultState) {
            is LoadingState -> activity.showLoadingDialog(true, true)
            is SuccessResult -> {
                activity.showLoadingDialog(false, true)
                val data: GetCashBoxOrderDetailResp.CashBoxOrderDetail? = resultState.data.data
                if (data != null) {
                    detailActivity.statusView.visibility = View.VISIBLE
                    // The avatar header is shown only for payStatus 1 and hidden for any other
                    // status. Later steps still set its image and its click listener either way.
                    detailActivity.headerView.visibility = if (data.payStatus == 1) View.VISIBLE else View.GONE
                    // PayStatus.newInstance maps the numeric status to the string resource and the
                    // start drawable shown in the status line.
                    val statusItem: PayStatus = PayStatus.newInstance(data.payStatus)
                    detailActivity.statusTextView.text = detailActivity.resources.getString(statusItem.statusText)
                    detailActivity.statusTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(statusItem.statsDrawableRes, 0, 0, 0)
                    // A null paymentAmount is shown as a formatted zero rather than left blank.
                    detailActivity.dateView.text = CommonUtils.formatCurrency(data.paymentAmount ?: 0, true)
                    // For orders the reference line always shows the cash box label, while the
                    // interest path uses its interest label.
                    detailActivity.referenceView.text = detailActivity.getString(CoreStrings.core_cash_box)
                    // Only paymentType 2 adds the amount/fee rows and the bank/type/receive rows. Every other
                    // type takes the else branch with the type, coupon and method rows.
                    if (data.paymentType == 2) {
                        // Loads the payer's head portrait into the header avatar, with the purple
                        // cash box circle given as the placeholder.
                        CommonUtils.loadImageWithPlaceholder(detailActivity.headerView.userIconView, data.headPortrait, DrawableIds.cv_cash_box_icon_circle_purple)
                        DensityUtil.dp2px(28f)
                        // The transfer amount and fee rows use 12sp text in the disabled colour.
                        // The payment amount row below uses 14sp, with its value in the primary
                        // colour.
                        val transferItem1: android.view.View = com.galviza.jalrevo.valrebex.ui.view.PlanInfoItem(detailActivity,
                                com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig(detailActivity.resources.getString(StringIds.cv_transfer_amount),
                                textSize=12f, textColor=ThemeAttrs.ppColorTextDisable),
                                com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig(CommonUtils.formatCurrency(data.transferAmount ?: 0, true),
                                textSize=12f, textColor=ThemeAttrs.ppColorTextDisable))
                        detailActivity.actionLayout.addView(transferItem1)
                        DensityUtil.dp2px(28f)
                        val feeItem1: android.view.View = com.galviza.jalrevo.valrebex.ui.view.PlanInfoItem(detailActivity,
                                com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig(detailActivity.resources.getString(CoreStrings.core_fee),
                                textSize=12f, textColor=ThemeAttrs.ppColorTextDisable),
                                com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig(CommonUtils.formatCurrency(data.fee ?: 0, true),
                                textSize=12f, textColor=ThemeAttrs.ppColorTextDisable))
                        detailActivity.actionLayout.addView(feeItem1)
                        DensityUtil.dp2px(32f)
                        val paymentItem: android.view.View = com.galviza.jalrevo.valrebex.ui.view.PlanInfoItem(detailActivity,
                                com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig(detailActivity.resources.getString(StringIds.cv_payment_amount),
                                textSize=14f, textColor=ThemeAttrs.ppColorTextDisable),
                                com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig(CommonUtils.formatCurrency(data.paymentAmount ?: 0, true),
                                textSize=14f, textColor=ThemeAttrs.ppColorTextPrimary))
                        detailActivity.actionLayout.addView(paymentItem)
                        // bank name is cut to 12 characters, card number shows only its last 4 digits
                        val payerBank = data.payerBank?.takeIf { it.length > 12 }?.let { "${it.take(12)}..." } ?: data.payerBank
                        // Example: payerBank "Standard Chartered Bank" becomes "Standard Cha..."
                        // and bankCard "6222021234567890" becomes "7890". A bank name of 12 or
                        // fewer characters, or a card under 4 characters, passes through
                        // unchanged.
                        val bankCard = data.bankCard?.takeIf { it.length >= 4 }?.takeLast(4) ?: data.bankCard
                        DensityUtil.dp2px(48f)
                        // With the values above, the row reads "Standard Cha...(7890)". A null
                        // payerBank or bankCard appears as the text null inside the string
                        // template.
                        val fromItem1: android.view.View = com.galviza.jalrevo.valrebex.ui.view.PlanInfoItem(detailActivity,
                                com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig(detailActivity.resources.getString(CoreStrings.core_receipt_payer_bank),
                                textColor=ColorIds.cv_color_858a8f),
                                com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig("$payerBank($bankCard)"))
                        detailActivity.actionLayout.addView(fromItem1)
                        DensityUtil.dp2px(48f)
                        // On this path the transaction type value is taken straight from
                        // operateName.
                        val typeItem2: android.view.View = com.galviza.jalrevo.valrebex.ui.view.PlanInfoItem(detailActivity,
                                com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig(detailActivity.resources.getString(CoreStrings.core_receipt_transaction_type),
                                textColor=ColorIds.cv_color_858a8f),
                                com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig(data.operateName))
                        detailActivity.actionLayout.addView(typeItem2)
                        DensityUtil.dp2px(48f)
                        // For transfer orders the receiving account is always the cash box label.
                        val receiveItem: android.view.View = com.galviza.jalrevo.valrebex.ui.view.PlanInfoItem(detailActivity,
                                com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig(detailActivity.resources.getString(CoreStrings.core_receive_account),
                                textColor=ColorIds.cv_color_858a8f),
                                com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig(detailActivity.resources.getString(CoreStrings.core_cash_box)))
                        detailActivity.actionLayout.addView(receiveItem)
                    } else {
                        // Non-transfer orders use the fixed purple circle instead of loading a
                        // portrait.
                        detailActivity.headerView.userIconView.setImageResource(DrawableIds.cv_cash_box_icon_circle_purple)
                        // The type shows the save label only when the activity's transType equals
                        // "t5". Any other value shows the withdraw label, including null, which
                        // TextUtils.equals treats as unequal.
                        val typeItem1: android.view.View = com.galviza.jalrevo.valrebex.ui.view.PlanInfoItem(detailActivity,
                                com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig(detailActivity.resources.getString(CoreStrings.core_receipt_transaction_type),
                                textColor=ThemeAttrs.ppColorTextAssist),
                                com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig(detailActivity.getString(if (android.text.TextUtils.equals(detailActivity.transType, "t5")) CoreStrings.core_cash_box_save else MoneyStrings.mm_cashbox_withdraw)),
                                0)
                        detailActivity.actionLayout.addView(typeItem1)
                        // The coupon row appears only for a positive couponAmount, and null counts
                        // as 0. The value gets a leading minus sign, so 500 shows as "-" followed
                        // by formatCurrency(500, true).
                        if ((data.couponAmount ?: 0) > 0) {
                            detailActivity.actionLayout.addView(detailActivity.createSpacerView)
                            val couponItem: android.view.View = com.galviza.jalrevo.valrebex.ui.view.PlanInfoItem(detailActivity,
                                    com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig(detailActivity.resources.getString(MoneyStrings.mm_cash_rewards),
                                    textColor=ThemeAttrs.ppColorTextAssist),
                                    com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig("-${CommonUtils.formatCurrency(data.couponAmount ?: 0, true)}"),
                                    0)
                            detailActivity.actionLayout.addView(couponItem)
                        }
                        detailActivity.actionLayout.addView(detailActivity.createSpacerView)
                        // paymentType 1 shows the balance label and 40 shows the cash box label.
                        // Any other type shows the bank and card untruncated, e.g. "Some
                        // Bank(6222021234567890)", unlike the shortened row on the transfer path.
                        val methodItem: android.view.View = com.galviza.jalrevo.valrebex.ui.view.PlanInfoItem(detailActivity,
                                com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig(detailActivity.resources.getString(CoreStrings.core_payment_method),
                                textColor=ThemeAttrs.ppColorTextAssist),
                                com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig(if (data.paymentType == 1) detailActivity.resources.getString(MoneyStrings.mm_plan_jalrevo_balance) else if (data.paymentType == 40) detailActivity.getString(CoreStrings.core_cash_box) else "${data.payerBank}(${data.bankCard})"),
                                0)
                        detailActivity.actionLayout.addView(methodItem)
                    }
                    // The rows from here on are shared by both paymentType branches. They are
                    // appended after that branch's rows, with spacer views between them.
                    detailActivity.actionLayout.addView(detailActivity.createSpacerView)
                    // The transaction id row carries a copy icon. Tapping it runs a CopyIconClick
                    // built from the whole order and the argument 8.
                    val transactionIdItem: android.view.View = com.galviza.jalrevo.valrebex.ui.view.PlanInfoItem(detailActivity,
                            com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig(detailActivity.resources.getString(CoreStrings.core_receipt_transaction_id),
                            textColor=ThemeAttrs.ppColorTextAssist),
                            com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig(data.transactionId,
                            icon = androidx.core.content.ContextCompat.getDrawable(detailActivity, DrawableIds.cv_copy_1),
                            onRightClick = CopyIconClick(data, 8)),
                            0)
                    detailActivity.actionLayout.addView(transactionIdItem)
                    detailActivity.actionLayout.addView(detailActivity.createSpacerView)
                    DensityUtil.dp2px(48f)
                    // createDate goes through formatDateTime, whereas the interest path formats
                    // its times with formatDateTimeWithSeconds.
                    val createTimeItem: android.view.View = com.galviza.jalrevo.valrebex.ui.view.PlanInfoItem(detailActivity,
                            com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig(detailActivity.resources.getString(CoreStrings.core_creation_time),
                            textColor=ThemeAttrs.ppColorTextAssist),
                            com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig(CommonUtils.formatDateTime(data.createDate)))
                    detailActivity.actionLayout.addView(createTimeItem)
                    // A completionTime of 0 or less leaves out both the spacer and the completion
                    // row. The list then goes straight from the creation time to the account link.
                    if (data.completionTime > 0) {
                        detailActivity.actionLayout.addView(detailActivity.createSpacerView)
                        DensityUtil.dp2px(48f)
                        val completionTimeItem: android.view.View = com.galviza.jalrevo.valrebex.ui.view.PlanInfoItem(detailActivity,
                                com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig(detailActivity.resources.getString(CoreStrings.core_completion_time),
                                textColor=ThemeAttrs.ppColorTextAssist),
                                com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig(CommonUtils.formatDateTime(data.completionTime)))
                        detailActivity.actionLayout.addView(completionTimeItem)
                    }
                    detailActivity.actionLayout.addView(detailActivity.createSpacerView)
                    // The last row opens the cash box main screen through AppUtils2.jumpToPath,
                    // and its right side is an empty label with an arrow. The row also receives a
                    // 42dp height converted to pixels and a rounded dark background drawable.
                    val accountTypeItem1: android.view.View = com.galviza.jalrevo.valrebex.ui.view.PlanInfoItem(detailActivity,
                            com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig("View CashBox Account",
                            textSize=14f, textColor=ThemeAttrs.ppColorTextPrimary),
                            com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig("",
                            showRightArrow = true, onRightClick = { AppUtils2.jumpToPath("/manage_money/cash_box_main_activity") }),
                            DensityUtil.dp2px(42f),
                            androidx.core.content.ContextCompat.getDrawable(detailActivity, DrawableIds.cv_shape_rect_corner_12_bg_dark))
                    detailActivity.actionLayout.addView(accountTypeItem1)
                    // Only the left customer-service link shows (the right button is hidden); the
                    // listener holds this order's data.
                    detailActivity.customerServiceView.showLeftView()
                    detailActivity.customerServiceView.setRightVisible(false)
                    detailActivity.customerServiceView.setOnCustomerServiceModelListener(CashBoxOrderDetailServiceListener(detailActivity, data))
                    // Tapping the header runs a ReceiptClickListener built with 0, the activity
                    // and this order. The listener is set even when payStatus has hidden the
                    // header.
                    detailActivity.headerView.setOnClickListener(ReceiptClickListener(0, detailActivity, data))
                }
            }
            is ErrorResult -> {
                activity.showLoadingDialog(false, true)
                // On error, resultState.error is shown as a long toast and actionLayout is left as
                // it was.
                ToastUtils.showLong(resultState.error)
            }
        }
        return kotlin.Unit
    }

    /**
     * Same loading and error handling as the order path. On success, the status line is fixed to
     * PayStatus 1 whatever the record holds. Unlike the order path, actionLayout is made visible
     * explicitly and the header view is never touched.
     */
    private fun onInterestDetail(resultState: ResultState<CommonBeanResult<CashBoxInterestDetail>>): kotlin.Unit {
        when (resultState) {
            is LoadingState -> activity.showLoadingDialog(true, true)
            is SuccessResult -> {
                activity.showLoadingDialog(false, true)
                val data: CashBoxInterestDetail? = resultState.data.data
                if (data != null) {
                    detailActivity.statusView.visibility = View.VISIBLE
                    detailActivity.actionLayout.visibility = View.VISIBLE
                    detailActivity.referenceView.text = detailActivity.getString(CoreStrings.core_cashbox_interest)
                    // A null amount is shown as a formatted zero.
                    detailActivity.dateView.text = CommonUtils.formatCurrency(data.amount ?: 0, true)
                    val statusItem: PayStatus = PayStatus.newInstance(1)
                    detailActivity.statusTextView.text = detailActivity.resources.getString(statusItem.statusText)
                    detailActivity.statusTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(statusItem.statsDrawableRes, 0, 0, 0)
                    DensityUtil.dp2px(48f)
                    val receiveItem: android.view.View = com.galviza.jalrevo.valrebex.ui.view.PlanInfoItem(detailActivity,
                            com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig(detailActivity.resources.getString(MoneyStrings.mm_receive_account),
                            textSize=14f, textColor=ColorIds.cv_color_858a8f),
                            com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig(detailActivity.getString(CoreStrings.core_cash_box),
                            textSize=14f, textColor=ThemeAttrs.ppColorTextPrimary))
                    detailActivity.actionLayout.addView(receiveItem)
                    DensityUtil.dp2px(48f)
                    // The transaction id here is orgOrderNo. Its copy icon is bound to a
                    // CopyIconClick built from the interest record and the argument 9.
                    val transactionIdItem: android.view.View = com.galviza.jalrevo.valrebex.ui.view.PlanInfoItem(detailActivity,
                            com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig(detailActivity.resources.getString(StringIds.cv_transaction_id),
                            textSize=14f, textColor=ColorIds.cv_color_858a8f),
                            com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig(data.orgOrderNo,
                            textSize=14f, textColor=ThemeAttrs.ppColorTextPrimary,
                            icon = androidx.core.content.ContextCompat.getDrawable(detailActivity, MoneyDrawables.mm_icon_copy),
                            onRightClick = CopyIconClick(data, 9)))
                    detailActivity.actionLayout.addView(transactionIdItem)
                    DensityUtil.dp2px(48f)
                    // Both time rows treat a null timestamp as 0 and include seconds. interestTime
                    // fills the create row and paymentTime fills the completion row.
                    val createTimeItem: android.view.View = com.galviza.jalrevo.valrebex.ui.view.PlanInfoItem(detailActivity,
                            com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig(detailActivity.resources.getString(CoreStrings.core_create_time),
                            textSize=14f, textColor=ColorIds.cv_color_858a8f),
                            com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig(CommonUtils.formatDateTimeWithSeconds(data.interestTime ?: 0),
                            textSize=14f, textColor=ThemeAttrs.ppColorTextPrimary))
                    detailActivity.actionLayout.addView(createTimeItem)
                    DensityUtil.dp2px(48f)
                    val costTimeItem: android.view.View = com.galviza.jalrevo.valrebex.ui.view.PlanInfoItem(detailActivity,
                            com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig(detailActivity.resources.getString(MoneyStrings.mm_completion_time),
                            textSize=14f, textColor=ColorIds.cv_color_858a8f),
                            com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig(CommonUtils.formatDateTimeWithSeconds(data.paymentTime ?: 0),
                            textSize=14f, textColor=ThemeAttrs.ppColorTextPrimary))
                    detailActivity.actionLayout.addView(costTimeItem)
                    DensityUtil.dp2px(12f)
                    // Two empty 12sp labels add a blank row between the time rows and the account
                    // link, where the order path uses createSpacerView.
                    val spacerItem: android.view.View = com.galviza.jalrevo.valrebex.ui.view.PlanInfoItem(detailActivity,
                            com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig("",
                            textSize=12f, textColor=ThemeAttrs.ppColorTextDisable),
                            com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig("",
                            textSize=12f, textColor=ThemeAttrs.ppColorTextDisable))
                    detailActivity.actionLayout.addView(spacerItem)
                    // Same account link as the order path: it opens the cash box main screen, with
                    // a 42dp height and a rounded dark background.
                    val accountTypeItem: android.view.View = com.galviza.jalrevo.valrebex.ui.view.PlanInfoItem(detailActivity,
                            com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig("View CashBox Account",
                            textSize=14f, textColor=ThemeAttrs.ppColorTextPrimary),
                            com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig("",
                            showRightArrow = true, onRightClick = { AppUtils2.jumpToPath("/manage_money/cash_box_main_activity") }),
                            DensityUtil.dp2px(42f),
                            androidx.core.content.ContextCompat.getDrawable(detailActivity, DrawableIds.cv_shape_rect_corner_12_bg_dark))
                    detailActivity.actionLayout.addView(accountTypeItem)
                    // Customer service shows only the left link. Its listener is built with no
                    // record data, whereas the order path passes the order into its listener.
                    detailActivity.customerServiceView.showLeftView()
                    detailActivity.customerServiceView.setRightVisible(false)
                    detailActivity.customerServiceView.setOnCustomerServiceModelListener(CashBoxCustomerServiceListener())
                }
            }
            is ErrorResult -> {
                activity.showLoadingDialog(false, true)
                ToastUtils.showLong(resultState.error)
            }
        }
        return kotlin.Unit
    }
}
