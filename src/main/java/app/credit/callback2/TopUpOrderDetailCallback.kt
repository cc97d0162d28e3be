/*
 * Renders a top-up style order detail response into the repay order detail screen. The header
 * title and logo come from the activity's orderType, while the status icon and text come from the
 * response status. After onSubscribe hands the subscription to the activity, onSuccess validates
 * the response, clears both containers and fills the header model. It then builds one of three
 * layouts: a disbursement breakdown that derives a received amount, a bill breakdown when a coupon
 * or stamp duty applies, or a plain summary. Finally it trims container margins when no rows went
 * into itemContainer, while onFailure only hides the loading dialog and toasts.
 */
package app.credit.callback2

import android.text.TextUtils
import android.view.ViewGroup
import android.view.View
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.resp.TopUpOrderDetailRsp
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayOrderDetailInJalreVoActivity
import com.galviza.jalrevo.custom_view.CDrawable
import com.galviza.jalrevo.custom_view.Strings as CString
import com.galviza.jalrevo.custom_view.model.OrderResultAmountStyle2
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.ToastUtils
import app.resources9.ResourceIds
import app.resources7.ResourceIds as CreditStrings
import app.resources7.DrawableIds
import io.reactivex.disposables.Disposable
import app.log.Logger
import app.orderresult.failIcon
import app.orderresult.processingIcon
import app.orderresult.successIcon
import app.util.CommonUtils
import app.util.HandlerWrapper
import app.view.setDebouncedClickListener

/**
 * Bound to one activity, whose containers, header model and subscription list it writes directly.
 */
class TopUpOrderDetailCallback(
    private val activity: OcRepayOrderDetailInJalreVoActivity
) : BaseObserver<Any?>() {
    override fun onSuccess(t: Any?) {
        val rsp = t as TopUpOrderDetailRsp?
        activity.showLoadingDialog(false)
        // A null response has no message of its own, so a fixed service-busy string is shown
        // instead of respMsg.
        if (rsp == null) {
            ToastUtils.showShort(activity.getString(CreditStrings.cs_cl_service_busy))
            return
        }
        val orderDetail = rsp.data
        // An unsuccessful response and a successful one without data both surface respMsg. In
        // either case nothing on screen is cleared or redrawn.
        if (!rsp.isSuccess || orderDetail == null) {
            ToastUtils.showShort(rsp.respMsg)
            return
        }

        with(activity) {
            // Clearing both containers before adding rows keeps a repeated callback from
            // duplicating earlier rows.
            itemContainer.removeAllViews()
            detailContainer.removeAllViews()

            // Statuses 1, 3 and 6 map to the success icon and 2 and 7 to the failure icon. Every
            // other value, including unknown ones, maps to the processing icon. The status text
            // below uses the same grouping, so the two must change together.
            val logoRes = when (orderDetail.status) {
                1 -> OrderResultHeaderModel.successIcon(activity)
                2 -> OrderResultHeaderModel.failIcon(activity)
                6, 3 -> OrderResultHeaderModel.successIcon(activity)
                7 -> OrderResultHeaderModel.failIcon(activity)
                else -> OrderResultHeaderModel.processingIcon(activity)
            }
            headerModel.setStatusLogo(logoRes)

            val orderType = activity.orderType
            // orderType comes from the activity, not from the response. "j6", "j7" and "g7" each
            // pick their own title, and any other value, including null, falls to the generic
            // title.
            val header = when(orderType) {
                "j6" -> {
                    this.getString(ResourceIds.core_cl_disbursement)
                }
                "j7" -> {
                    this.getString(ResourceIds.core_cl_repay)
                }
                "g7" -> {
                    this.getString(ResourceIds.core_oc_repay)
                }
                else -> {
                    this.getString(ResourceIds.core_oc_cl_repay)
                }
            }
            headerModel.setTitle(header)
            // Set from transAmount, or 0 when amountInfo or transAmount is missing. The "j6"
            // branch below overwrites it with the derived received amount.
            headerModel.setAmount(
                CommonUtils.formatCurrency(orderDetail.amountInfo?.transAmount ?: 0L, true)
            )

            // Only "j6" and "j7" get their own logo; "g7" shares the default icon although it has
            // its own title.
            val iconRes = when(orderType) {
                "j6" -> {
                    DrawableIds.cv_cl_cash_loan_borrow
                }
                "j7" -> {
                    DrawableIds.cv_cl_cash_loan_repay
                }
                else -> {
                    CDrawable.cv_ok_card_icon
                }
            }

            headerModel.setLogoResource(iconRes)

            headerModel.setStatusText(when (orderDetail.status) {
                1 -> activity.getString(ResourceIds.core_successful)
                2 -> activity.getString(ResourceIds.core_failed)
                6, 3 -> activity.getString(ResourceIds.core_successful)
                7 -> activity.getString(ResourceIds.core_failed)
                else -> activity.getString(ResourceIds.core_pending)
            })

            // The arrow and the enabled state of the status layout both follow orderStatusInfo, so
            // the listener attached next only receives taps when that info exists.
            headerModel.orderStatusArrow.visibility =
                if (orderDetail.orderStatusInfo != null) View.VISIBLE
                else View.GONE

            headerModel.orderStatusLayout.isEnabled =
                orderDetail.orderStatusInfo != null

            // The same listener class is also used for the stamp duty tips icon, where it is
            // passed 1 instead of 0.
            setDebouncedClickListener(
                OcRepayOrderDetailBillClickListener(
                    activity,
                    orderDetail,
                    0
                ),
                headerModel.orderStatusLayout
            )

            Logger.log(TAG, 3, "transType = ${orderDetail.transType}")
            // The layout is chosen by the response's transType, while the title and logo use the
            // activity's orderType. TextUtils.equals sends a null transType to the else branch.
            if (TextUtils.equals(orderDetail.transType, "j6")) {
                val warMainCounselor: Long = orderDetail.amountInfo?.amount ?: 0L
                addAmountItem(
                    key = getString(CString.cv_loan_amount),
                    value = "${CommonUtils.formatCurrency(warMainCounselor, true)}",
                    showTipsIcon = false,
                    onTipsIconClickListener = null
                )
                // Stamp duty and coupon rows appear only for positive values and are shown with a
                // leading minus sign.
                if (orderDetail.stampDuty > 0) {
                    val stampDutyAmount = CommonUtils.formatCurrency(orderDetail.stampDuty, true)
                    val stampDutyFormat = "- $stampDutyAmount"
                    addAmountItem(
                        key = getString(CreditStrings.cs_cl_stamp_duty_title),
                        value = stampDutyFormat,
                        showTipsIcon = true,
                        onTipsIconClickListener = OcRepayOrderDetailBillClickListener(activity, orderDetail, 1)
                    )
                }
                if ((orderDetail.amountInfo?.couponAmount ?: 0L) > 0) {
                    addAmountItem(
                        key = getString(ResourceIds.core_coupon),
                        value = "- ${CommonUtils.formatCurrency(orderDetail.amountInfo?.couponAmount ?: 0L, true)}",
                        showTipsIcon = false,
                        onTipsIconClickListener = null
                    )
                }
                // Stays 0 unless extensionInfo parses to a non-null object whose
                // whetherManagementFee is true. An empty extension, a null parse result or a false
                // flag therefore adds no fee row and nothing to the deduction.
                var managementFeeResult: Long = 0
                if (!TextUtils.isEmpty(orderDetail.extensionInfo)) {
                    val managementFeeInfo = HandlerWrapper.fromJson2(orderDetail.extensionInfo, TopUpOrderDetailRsp.DataBean.ExtensionInfo::class.java)
                    if (managementFeeInfo != null && managementFeeInfo.whetherManagementFee) {
                        managementFeeResult = managementFeeInfo.managementFee
                        activity.addAmountItem(
                            key = getString(CString.cv_management_fee),
                            value = "- ${CommonUtils.formatCurrency(managementFeeResult, true)}",
                            showTipsIcon = false,
                            onTipsIconClickListener = null
                        )
                    }
                }
                // Only the management fee and stamp duty are summed here and subtracted from
                // transAmount; the coupon row does not enter the calculation. For example,
                // transAmount 10000, management fee 200 and stamp duty 50 give a service fee of
                // 250 and a received amount of 9750.
                val serviceFeeResult = CommonUtils.addAmounts(managementFeeResult.toString(), orderDetail.stampDuty.toString())
                val receiveAmount = getString(ResourceIds.core_receive_amount)
                val receiveAmountValue = CommonUtils.formatCurrency((CommonUtils.subtractAmounts((orderDetail.amountInfo?.transAmount ?: 0L).toString(), serviceFeeResult.toString())).longValueExact(), true)
                val receiveAmountStyle2 = OrderResultAmountStyle2(activity, receiveAmount, receiveAmountValue)
                activity.detailContainer.addView(receiveAmountStyle2)

                // Repeats the same subtraction so the header shows the received amount rather than
                // transAmount.
                headerModel.setAmount(
                    CommonUtils.formatCurrency((CommonUtils.subtractAmounts((orderDetail.amountInfo?.transAmount ?: 0L).toString(), serviceFeeResult.toString())).longValueExact(), true)
                )
                // Rows follow the amount breakdown in this order: transaction type, receive
                // account fixed to the payment balance label, reference number from orderId, and
                // completion time.
                addItem(
                    text = activity.getInitRepaymentText(),
                    textType = 1002,
                    title = getString(ResourceIds.core_receipt_transaction_type)
                )
                val receiveAccount = getString(ResourceIds.core_receive_account)
                val paymentBalance = getString(ResourceIds.core_jalrevo_payment_balance)
                addItem(
                    text = paymentBalance,
                    textType = 1002,
                    title = receiveAccount
                )
                addItem(
                    text = orderDetail.orderId,
                    textType = 1003,
                    title = getString(ResourceIds.core_reference_no_2)
                )

                addItem(
                    text = CommonUtils.formatRelativeDateTime(orderDetail.updateTime),
                    textType = 1002,
                    title = getString(ResourceIds.core_completion_time)
                )

            } else {
                // Stays null unless stamp duty applies. It then holds the payer tip text, or the
                // payee text when the payer text is null, and is passed to the tips listener.
                var stampDutyFormat: String? = null
                //是否显示支付的印花税
                val needPayStampDuty: Boolean = (orderDetail.payerStampDuty > 0 ||
                        orderDetail.payeeStampDuty > 0)
                // A missing amountInfo or coupon counts as 0. Together with needPayStampDuty, this
                // picks either the breakdown layout built with addAmountItem and addItem, or the
                // summary layout built only with addDetailItem.
                val couponAmountGreaterThan = (orderDetail.amountInfo?.couponAmount ?: 0L) > 0
                // if either coupon or stamp duty is > 0, show remaining breakdown of bill
                // otherwise, simply show transaction summary
                if (couponAmountGreaterThan || needPayStampDuty) {
                    addAmountItem(
                        key = getString(CString.cv_amount),
                        value = "${CommonUtils.formatCurrency((orderDetail.amountInfo?.amount?: 0L), true)}",
                        showTipsIcon = false,
                        onTipsIconClickListener = null
                    )
                    if (couponAmountGreaterThan) {
                        addAmountItem(
                            key = getString(ResourceIds.core_coupon),
                            value = "- ${CommonUtils.formatCurrency(orderDetail.amountInfo?.couponAmount ?: 0L, true)}",
                            showTipsIcon = false,
                            onTipsIconClickListener = null
                        )
                    }
                    if (needPayStampDuty) {
                        // The shown stamp duty amount is payerStampDuty in both cases below;
                        // payeeStampDuty appears only as the struck-through figure.
                        val stampDuty = CommonUtils.formatCurrency(orderDetail.payerStampDuty, true)
                        stampDutyFormat = orderDetail.payerStampDutyText?: orderDetail.payeeStampDutyText
                        val sd1 = orderDetail.payeeStampDuty
                        // With payee stamp duty 500 and payer 0, the value becomes the formatted
                        // 500 struck through, two spaces, then the formatted 0, and the tips
                        // listener receives 1. Without payee duty, the plain payer amount is shown
                        // and the listener receives 0.
                        if (sd1 > 0) {
                            val sdOriginal = CommonUtils.formatCurrency(sd1, true)
                            val spanStr = SpanUtils()
                                .append(sdOriginal)
                                .setStrikethrough()
                                .append("  ") // 创建第二段
                                .append(stampDuty)
                                .create()
                            addAmountItem(
                                key = getString(CreditStrings.cs_cl_stamp_duty_title),
                                value = spanStr,
                                showTipsIcon = true,
                                onTipsIconClickListener = OcRepayOrderDetailInJalreVoClickListener(activity, 
                                    stampDutyFormat,
                                    1
                                )
                            )
                        } else {
                            addAmountItem(
                                key = getString(CreditStrings.cs_cl_stamp_duty_title),
                                value = stampDuty,
                                showTipsIcon = true,
                                onTipsIconClickListener = OcRepayOrderDetailInJalreVoClickListener(activity,
                                    stampDutyFormat,
                                    0
                                )
                            )
                        }
                    }
                    // The total row shows transAmount as given, not a sum of the rows above, and
                    // is added to detailContainer after them.
                    val totalAmountStyle2 = OrderResultAmountStyle2(
                        activity,
                        getString(ResourceIds.core_total),
                        CommonUtils.formatCurrency(orderDetail.amountInfo?.transAmount?: 0L, true).toString()
                    )
                    detailContainer.addView(totalAmountStyle2)
                    addItem(
                        text = activity.getInitRepaymentText(),
                        textType = 1002,
                        title = getString(ResourceIds.core_receipt_transaction_type)
                    )
                    // A null or empty pay type text skips the payment method row.
                    val payTypeText = activity.getPayTypeText(orderDetail)
                        .takeIf { !TextUtils.isEmpty(it) }
                    payTypeText?.let {
                        addItem(
                            text = it,
                            textType = 1002,
                            title = getString(ResourceIds.core_payment_method)
                        )
                    }
                    addItem(
                        text = orderDetail.orderId,
                        textType = 1003,
                        title = getString(ResourceIds.core_reference_no_2)
                    )

                    addItem(
                        text = CommonUtils.formatRelativeDateTime(orderDetail.updateTime),
                        textType = 1002,
                        title = getString(ResourceIds.core_completion_time)
                    )
                } else {
                    // With neither coupon nor stamp duty there is no amount breakdown and no
                    // total. Only the summary rows are added, in the same order as in the
                    // breakdown layout.
                    addDetailItem(
                        text = activity.getInitRepaymentText(),
                        textType = 1002,
                        title = getString(ResourceIds.core_receipt_transaction_type)
                    )

                    val payTypeText = activity.getPayTypeText(orderDetail)
                        .takeIf { !TextUtils.isEmpty(it) }
                    payTypeText?.let {
                        addDetailItem(
                            text = it,
                            textType = 1002,
                            title = getString(ResourceIds.core_payment_method)
                        )
                    }

                    addDetailItem(
                        text = orderDetail.orderId,
                        textType = 1003,
                        title = getString(ResourceIds.core_reference_no_2)
                    )

                    addDetailItem(
                        text = CommonUtils.formatRelativeDateTime(orderDetail.updateTime),
                        textType = 1002,
                        title = getString(ResourceIds.core_completion_time)
                    )
                }
            }

            // If no row ended up in itemContainer, both containers lose their bottom margin, and
            // reassigning layoutParams makes each view apply the change. Layout params that are
            // not margin params are left alone.
            if (itemContainer.childCount == 0) {
                (detailContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    bottomMargin = 0
                    detailContainer.layoutParams = this
                }
                (itemContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    bottomMargin = 0
                    itemContainer.layoutParams = this
                }
            }
        }
    }

    /**
     * Hides the loading dialog as onSuccess does, then toasts the message, which may be null.
     */
    override fun onFailure(message: String?) {
        activity.showLoadingDialog(false)
        ToastUtils.showShort(message)
    }

    /**
     * Hands the disposable to the activity so the request is tracked with the activity's
     * subscriptions.
     */
    override fun onSubscribe(d: Disposable) {
        activity.addSubscription(d)
    }
}
