/*
 * Handles results that pair a request with its response for the WAEC screen. Kind 0 turns a
 * successful order creation into a preview launch with labelled extras, or reports a failure by
 * dialog or toast. Any other kind stores a payment-item list on the activity, picks a selection
 * and may open the picker. The request arrives first and may be null, while a null response throws
 * on its non-null cast.
 */
package app.teller

import android.text.TextUtils
import app.betting.callbacks.PreviewIntentFactory
import app.common.prefs.AppUtils2
import app.intent.BaseIntentBuilder
import app.resources2.StringResources
import app.resources5.StringIds
import app.resources9.ResourceIds
import app.sorting.TypeTransformLookup
import com.galviza.jalrevo.core.bean.cashier.CoreCashierPaymentExtra
import com.galviza.jalrevo.teller.bean.BillPaymentHomeParams
import com.galviza.jalrevo.teller.bean.CreateTellerOrderReq
import com.galviza.jalrevo.teller.bean.CreateTellerOrderRsp
import com.galviza.jalrevo.teller.bean.PaymentItemListRsp
import com.galviza.jalrevo.teller.ui.activity.WaecHomeActivity
import com.galviza.jalrevo.teller.ui.dialog.PickPaymentItemDialog
import com.galviza.jalrevo.util.ToastUtils

class WaecResultHandler(
    private val activity: WaecHomeActivity,
    private val kind: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val request = p1 as CreateTellerOrderReq?
                val response = p2 as CreateTellerOrderRsp
                if (response.isSuccess) {
                    // Success with a null request or null data does nothing.
                    if (request != null) {
                        response.data?.let { data ->
                            val builder: BaseIntentBuilder = PreviewIntentFactory(activity, 2)
                            builder.calculationExtInfo = data.calculationExtInfo
                            builder.orderNo = data.orderNo
                            builder.setOrderAmount(request.businessAmount)
                            builder.transType = TypeTransformLookup.categoryIdOf("22")
                            builder.orderType = "5"
                            // Extras keep a fixed order. Biller name and user id always appear,
                            // while account name and address appear only when non-empty. Example:
                            // a blank fullName with an address set yields three rows: biller name,
                            // user id, address.
                            val extras =
                                arrayListOf(
                                    CoreCashierPaymentExtra(
                                        activity.getString(StringResources.qt_biller_name),
                                        request.billerName.orEmpty()
                                    )
                                )
                            if (!TextUtils.isEmpty(data.fullName)) {
                                extras.add(
                                    CoreCashierPaymentExtra(
                                        activity.getString(StringIds.qt_account_name),
                                        data.fullName.orEmpty()
                                    )
                                )
                            }
                            extras.add(
                                CoreCashierPaymentExtra(
                                    activity.getString(StringIds.qt_user_id),
                                    request.customerId.orEmpty()
                                )
                            )
                            if (!TextUtils.isEmpty(data.address)) {
                                extras.add(
                                    CoreCashierPaymentExtra(
                                        activity.getString(ResourceIds.core_address),
                                        data.address.orEmpty()
                                    )
                                )
                            }
                            builder.setExtras(extras)
                            builder.launch()
                        }
                    }
                } else {
                    // One response code, matched ignoring case, asks the user to confirm through a
                    // dialog, and any other failure shows respMsg as a toast.
                    if ("CFRONT_800101".equals(response.respCode, ignoreCase = true)) {
                        val title = StringResources.qt_confirm_mobile_information
                        val message = response.respMsg.orEmpty()
                        // Continue hands the original request and the activity to ClickDispatcher,
                        // and the change button gets no listener here.
                        common.AppUtils2.createDialog(
                            activity,
                            titleRes = title,
                            content = message,
                            positiveTextRes = ResourceIds.core_continue,
                            positiveListener = ClickDispatcher(0x2, request, activity),
                            negativeTextRes = ResourceIds.core_change
                        )
                    } else {
                        ToastUtils.showLong(response.respMsg)
                    }
                }
            }
            else -> {
                val request = p1 as BillPaymentHomeParams?
                val tellerResponse = p2 as PaymentItemListRsp
                if (tellerResponse.isSuccess) {
                    // Null data on success does nothing. The list is cleared and refilled in place
                    // rather than replaced.
                    tellerResponse.data?.let { billRspList ->
                        activity.allBillList.clear()
                        activity.allBillList.addAll(billRspList)
                        // A pending item id takes priority, and when one is set the first item is
                        // never tried, even if that id is not selected. Otherwise the first item's
                        // paymentItemId is selected, and an empty list gives false.
                        var selected = if (activity.pendingItemId != null) {
                            activity.selectPaymentItem(activity.pendingItemId!!)
                        } else if (activity.allBillList.isNotEmpty() && activity.allBillList[0] != null) {
                            activity.selectPaymentItem(activity.allBillList[0].paymentItemId!!)
                        } else {
                            false
                        }
                        // Example: a pending id that selectPaymentItem rejects, plus a one-item
                        // response, still ends with that item picked through onPaymentItemClick.
                        if (!selected && billRspList.size == 1) {
                            //列表只有一项，直接选择
                            activity.onPaymentItemClick(billRspList[0])
                        }
                        // The picker opens only when the request is non-null and asks for it, and
                        // it uses the refreshed list.
                        if (request?.showDialog == true) {
                            val dialog = PickPaymentItemDialog(activity)
                            dialog.setCallBack(activity)
                            dialog.bFavorite = false
                            dialog.show()
                            dialog.setPaymentItems(activity.allBillList)
                        }
                    }
                } else {
                    // A failed response keeps the previous allBillList contents.
                    ToastUtils.showLong(tellerResponse.respMsg)
                }
            }
        }
    }
}
