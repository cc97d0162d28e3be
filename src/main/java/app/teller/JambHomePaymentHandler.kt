/*
 * Handles two request and response callbacks of the JAMB home screen, chosen by kind. Kind 0
 * replaces the activity's payment item list, picks a default item and may show a tip dialog. Any
 * other kind turns a created teller order into a filled preview builder and launches it, or asks
 * the user to confirm when the response carries a specific code. In both branches the request may
 * be null, but the response is cast with no null allowance.
 */
package app.teller

import android.text.TextUtils
import app.betting.callbacks.PreviewIntentFactory
import app.intent.BaseIntentBuilder
import app.resources2.StringResources
import app.resources5.StringIds
import app.resources9.ResourceIds
import com.galviza.jalrevo.core.bean.cashier.CoreCashierPaymentExtra
import com.galviza.jalrevo.teller.bean.BillPaymentHomeParams
import com.galviza.jalrevo.teller.bean.CreateTellerOrderReq
import com.galviza.jalrevo.teller.bean.CreateTellerOrderRsp
import com.galviza.jalrevo.teller.bean.PaymentItemListRsp
import com.galviza.jalrevo.teller.ui.activity.JambHomeActivity
import com.galviza.jalrevo.util.ToastUtils

class JambHomePaymentHandler(
    val activity: JambHomeActivity,
    val kind: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(arg1: Any?, arg2: Any?) {
        when (kind) {
            0 -> {
                val reqParams = arg1 as BillPaymentHomeParams?
                val rsp = arg2 as PaymentItemListRsp
                // A failed response toasts its message, while a success with null data changes
                // nothing.
                if (rsp.isSuccess) {
                    rsp.data?.let { list ->
                        // 全量更新数据源
                        val context = activity
                        context.mPaymentItemLists.clear()
                        context.mPaymentItemLists.addAll(list)

                        // The remembered mPaymentItemId wins, then the first item's id, which must
                        // be non-null. An empty list with no remembered id yields false. E.g. no
                        // remembered id and items [A, B] auto-selects A.
                        val isAutoSelect = if (context.mPaymentItemId != null) {
                            context.autoSelectPaymentType(context.mPaymentItemId!!)
                        } else if (context.mPaymentItemLists.isNotEmpty()) {
                            context.autoSelectPaymentType(context.mPaymentItemLists[0].paymentItemId!!)
                        } else {
                            false
                        }
                        // If auto selection returned false and exactly one item exists, that item
                        // is clicked as if tapped; an empty list does nothing here.
                        if (!isAutoSelect && context.mPaymentItemLists.size == 1) {
                            context.onPaymentItemClick(context.mPaymentItemLists[0])
                        }
                        // A null request, or showDialog not true, skips the tip dialog.
                        if (reqParams?.showDialog == true) {
                            context.showTipDialog()
                        }
                    }
                } else {
                    ToastUtils.showLong(rsp.respMsg)
                }
            }

            else -> {
                val request = arg1 as CreateTellerOrderReq?
                val rsp = arg2 as CreateTellerOrderRsp
                if (rsp.isSuccess) {
                    // A success with a null request or null data launches nothing and shows
                    // nothing.
                    if (request != null) {
                        rsp.data?.let { createTellerOrderBean ->
                            val builder: BaseIntentBuilder = PreviewIntentFactory(activity, 2)
                            builder.calculationExtInfo = createTellerOrderBean.calculationExtInfo
                            builder.orderNo = createTellerOrderBean.orderNo
                            // The amount comes from the request, not from the created order.
                            builder.setOrderAmount(request.businessAmount)
                            builder.transType = "n8"
                            builder.orderType = "5"
                            // Rows appear in the order biller name, account name, user id,
                            // address. Account name and address appear only when non-empty, so the
                            // list holds two to four rows. A null biller name or customer id shows
                            // as an empty value.
                            builder.setExtras(
                                mutableListOf<CoreCashierPaymentExtra>().apply {
                                    add(
                                        CoreCashierPaymentExtra(
                                            activity.getString(StringResources.qt_biller_name),
                                            request.billerName ?: ""
                                        )
                                    )
                                    if (!TextUtils.isEmpty(createTellerOrderBean.fullName)) {
                                        add(
                                            CoreCashierPaymentExtra(
                                                activity.getString(StringIds.qt_account_name),
                                                createTellerOrderBean.fullName ?: ""
                                            )
                                        )
                                    }
                                    add(
                                        CoreCashierPaymentExtra(
                                            activity.getString(StringIds.qt_user_id),
                                            request.customerId ?: ""
                                        )
                                    )
                                    if (!TextUtils.isEmpty(createTellerOrderBean.address)) {
                                        add(
                                            CoreCashierPaymentExtra(
                                                activity.getString(ResourceIds.core_address),
                                                createTellerOrderBean.address ?: ""
                                            )
                                        )
                                    }
                                }
                            )
                            // Launch comes only after every builder field above is set.
                            builder.launch()
                        }
                    }
                } else {
                    // The code is compared ignoring case. On a match, the response message is
                    // shown in a confirmation dialog. Its continue button hands the original
                    // request to ClickDispatcher kind 1, and its change button gets no listener
                    // here.
                    if ("CFRONT_800101".equals(
                            rsp.respCode,
                            ignoreCase = true
                        )
                    ) {
                        common.AppUtils2.createDialog(
                            activity,
                            titleRes = StringResources.qt_confirm_mobile_information,
                            content = rsp.respMsg ?: "",
                            positiveTextRes = ResourceIds.core_continue,
                            positiveListener = ClickDispatcher(1, request, activity),
                            negativeTextRes = ResourceIds.core_change
                        )
                    } else {

                        // Any other failure code only toasts the message.
                        ToastUtils.showLong(rsp.respMsg)
                    }
                }
            }
        }
    }
}
