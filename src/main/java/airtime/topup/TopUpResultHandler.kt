/*
 * Routes the results of top-up calls back into a TopUpAirtimeByNgFragment, with the branch fixed
 * by the kind given at construction. Each invoke gets a request or input as p1 and a response or
 * companion value as p2, and casts both to the types its branch expects, so a caller must pair
 * each kind with matching values or a cast fails. On success, the order-creating branches fill a
 * cashier intent builder with order number, amount, fixed codes and display rows, then launch it.
 * A CFRONT_800101 response opens a confirmation dialog, and other failures show a toast. The other
 * branches delete a record, buy a recommended bundle, cache per-network extra info, or turn
 * available order params into a new airtime order.
 */
package airtime.topup

import android.text.TextUtils
import app.util.CommonUtils as AmountFormatter
import app.util.AppCommonUtils
import app.common.prefs.AppUtils2
import app.clicklisteners.DispatchingClickListener
import app.credit.callback2.HomeClickListener
import app.intent.BaseIntentBuilder
import app.betting.callbacks.PreviewIntentFactory
import app.resources2.StringResources
import app.resources5.StringIds
import app.resources9.ResourceIds
import airtime.topup.api.DeleteHistoryOrderCall
import airtime.CashierGroupPurchaseLauncher
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.airtime.bean.AirtimeDownTimeOrderBean
import com.galviza.jalrevo.airtime.bean.AirtimeExtraItemInfoBean
import com.galviza.jalrevo.airtime.bean.AirtimeOrderStatusRsp
import com.galviza.jalrevo.airtime.bean.req.AirtimeOrderAddReq
import com.galviza.jalrevo.airtime.bean.req.GroupPurchaseReq
import com.galviza.jalrevo.airtime.bean.rsp.AvailableOrderParamsInfo
import com.galviza.jalrevo.airtime.bean.rsp.CreateGroupPurchaseRsp
import com.galviza.jalrevo.airtime.ui.fragment.TopUpAirtimeByNgFragment
import com.galviza.jalrevo.airtime.viewmodel.AirTimeTopupViewModel
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.RecommendedItem
import com.galviza.jalrevo.core.bean.TopUpRecordItem
import com.galviza.jalrevo.core.bean.cashier.CoreCashierPaymentExtra
import com.galviza.jalrevo.valrebex.ui.activity.CashBoxPreviewIntentProvider
import com.galviza.jalrevo.teller.bean.CreateTellerOrderRsp
import com.galviza.jalrevo.teller.bean.DataBundleParams
import com.galviza.jalrevo.teller.bean.DataBundleWalletItemBean
import com.galviza.jalrevo.util.ToastUtils

/**
 * 0: teller data bundle order created
 * 1: airtime order created
 * 2: delete a top-up record
 * 3: recommended item clicked
 * 4: extra item info loaded
 * 5: group purchase order created
 * 6: available order params loaded, placed with coupon
 * else: available order params loaded, placed without coupon
 */
class TopUpResultHandler(
    val fragment: TopUpAirtimeByNgFragment,
    val kind: Int,
) : Function2<Any?, Any?, Unit> {
    /**
     * p1 and p2 are untyped because one class serves every kind, and each branch reads them
     * differently.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                // The order may be null, so every field read below falls back to an empty string
                // or 0L instead of failing.
                val order = p1 as DataBundleParams?
                val result = p2 as CreateTellerOrderRsp
                if (result.isSuccess) {
                    // The builder is filled with the order number, amount, codes and display rows
                    // before launch() is called, so the cashier screen opens with all of them.
                    val builder: BaseIntentBuilder = PreviewIntentFactory(fragment.requireActivity(), 7)
                    builder.orderNo = result.data.orderNo
                    // A null order gives an amount of 0L, while the order number still comes from
                    // the response.
                    builder.setOrderAmount(order?.amount ?: 0L)
                    // The trans type and order type are fixed codes for this flow. They are passed
                    // through unchanged.
                    builder.transType = "34"
                    builder.calculationExtInfo = result.data.calculationExtInfo
                    builder.orderType = "5"
                    // Rows are built in display order: biller name, bundle summary and recipient
                    // number, with an optional details row added after them.
                    val extras = arrayListOf(
                        CoreCashierPaymentExtra(
                            fragment.getString(StringResources.qt_biller_name),
                            order?.paymentItem?.billerName ?: "",
                        ),
                        CoreCashierPaymentExtra(
                            fragment.getString(StringIds.qt_bundle_bills),
                            "${order?.paymentItem?.volume ?: ""}${order?.paymentItem?.volumeUnit ?: ""} - ${order?.paymentItem?.validity ?: ""}",
                        ),
                        CoreCashierPaymentExtra(
                            fragment.getString(StringResources.qt_recipient_mobile_number),
                            order?.mobileNumber ?: "",
                        ),
                    )
                    // A null description falls back to an empty string, so the details row is
                    // added only when the description has text.
                    if (!TextUtils.isEmpty(order?.paymentItem?.description ?: "")) {
                        extras.add(
                            CoreCashierPaymentExtra(
                                fragment.getString(StringIds.qt_bundle_details),
                                order?.paymentItem?.description ?: "",
                            )
                        )
                    }
                    builder.setExtras(extras)
                    builder.launch()
                } else if (result.respCode == "CFRONT_800101") {
                    val context = fragment.context
                    // A detached fragment has no context, so in that case no dialog is shown and
                    // the response is dropped.
                    if (context != null) {
                        // The same order and the fragment are passed to the dispatching listener
                        // with code 23, so the listener can act on this order when its button is
                        // used.
                        common.AppUtils2.createDialog(
                            context, 0, StringResources.qt_confirm_mobile_information, null, null, null, null,
                            result.respMsg, ResourceIds.core_continue, null,
                            DispatchingClickListener(23, order, fragment), ResourceIds.core_change,
                            null, null, null, false, 0,
                        )
                    }
                } else {
                    // Any other failure is shown as a long toast with the server's message.
                    ToastUtils.showLong(result.respMsg)
                }
            }

            1 -> {
                // The response's mobile number is overwritten with the request phone before the
                // success check. Both the down-time bean and the masked number row below therefore
                // show the number the user entered.
                val order = p1 as AirtimeOrderAddReq?
                val result = p2 as AirtimeOrderStatusRsp
                result.data?.mobileNo = order?.phone
                if (result.isSuccess) {
                    // Orders of type "03" go to a separate route instead of the cashier.
                    if (order?.orderType == "03") {
                        // down time
                        val orderData: AirtimeOrderStatusRsp.DataBean = result.data ?: return
                        // Builds an ARouter postcard for the down-time route. The bean is attached
                        // as a serializable extra under "extra_data".
                        val postcard: Postcard = ARouter.getInstance().build("/airtime/down_time_top_up_airtime")
                        val downTimeOrder = AirtimeDownTimeOrderBean().apply {
                            this.orderNo = orderData.orderNo
                            this.mobileNo = orderData.mobileNo
                            // The order is known to be non-null here because its orderType matched
                            // "03", so its fields are read directly.
                            this.network = order.network
                            this.billerName = order.billerName
                            this.transType = order.transType
                            this.orderType = order.orderType
                            this.amount = order.amount
                        }
                        postcard.withSerializable("extra_data", downTimeOrder).navigation()
                    } else {
                        val orderData = result.data
                        // A successful response with null data opens nothing.
                        if (orderData != null) {
                            // The order type sent to the cashier depends only on whether the
                            // fragment holds special pay info: "64" if it does, "0" if not.
                            val scene = if (fragment.specialPayInfo != null) "64" else "0"
                            val builder: BaseIntentBuilder = CashBoxPreviewIntentProvider(fragment.requireActivity())
                            builder.orderNo = orderData.orderNo
                            builder.setOrderAmount(order?.amount ?: 0L)
                            // Unlike the data-bundle branch, the trans type is copied from the
                            // request instead of being fixed.
                            builder.transType = order?.transType
                            builder.calculationExtInfo = orderData.calculationExtInfo
                            builder.orderType = scene
                            val extras = arrayListOf(
                                CoreCashierPaymentExtra(
                                    fragment.getString(StringResources.qt_airtime_provider),
                                    order?.billerName ?: "",
                                ),
                                CoreCashierPaymentExtra(
                                    fragment.getString(StringResources.qt_airtime_mobile_number),
                                    AppCommonUtils.formatPhoneMasked(
                                        AppCommonUtils.removeCountryPrefix(orderData.mobileNo),
                                        false,
                                    ),
                                ),
                            )
                            builder.setExtras(extras)
                            builder.launch()
                        }
                    }
                } else {
                    // The response code decides among the two dialogs and the toast.
                    val respCode = result.respCode
                    // Both dialogs pass the same order to AirtimeOrderClickListener, with mode 0
                    // for CFRONT_800101 and mode 1 for A000009; only the first also gets a
                    // HomeClickListener.
                    if (respCode == "CFRONT_800101") {
                        val context = fragment.context
                        if (context != null) {
                            common.AppUtils2.createDialog(
                                context, 0, StringResources.qt_confirm_mobile_information, null, null, null, null,
                                result.respMsg ?: "", ResourceIds.core_continue, null,
                                AirtimeOrderClickListener(order, fragment, 0), ResourceIds.core_change,
                                null, HomeClickListener(12), null, false, 0,
                            )
                        }
                    } else if (respCode == "A000009") {
                        //警告，提示
                        val context = fragment.context
                        // Like the branch above, nothing is shown if the fragment has no context.
                        if (context != null) {
                            common.AppUtils2.createDialog(
                                context, 0, StringResources.qt_confirm_top_up_amount, null, null, null, null,
                                result.respMsg ?: "", ResourceIds.core_continue, null,
                                AirtimeOrderClickListener(order, fragment, 1), ResourceIds.core_change,
                                null, null, null, false, 0,
                            )
                        }
                    } else {
                        // Failure codes that are not named above fall through to a toast of the
                        // server message.
                        ToastUtils.showLong(result.respMsg)
                    }
                }
            }

            2 -> {
                // The callback is cast without a type check on its signature, so it must be a
                // no-argument function.
                val info = p1 as TopUpRecordItem
                val callback = p2 as () -> Unit
                // With no view model, nothing is deleted and the callback never runs.
                val viewModel = fragment.viewModel as AirTimeTopupViewModel?
                if (viewModel != null) {
                    // The delete request always carries a list holding exactly one record id.
                    val ids = arrayListOf(info.id)
                    // The call is wrapped in a suspend lambda so the runner can start it itself.
                    // Creating the lambda does not send the request yet.
                    val deleteCall: suspend () -> Any? = { DeleteHistoryOrderCall(ids) }
                    val liveData = viewModel.recordDeleteLiveData
                    // The callback is stored on the live data before the request starts, so it is
                    // already in place for the live data the request is given.
                    liveData.pendingValue = callback
                    AppToolkit.runLoadingRequest(viewModel, deleteCall, liveData, 0L)
                }
            }

            3 -> {
                // The position is cast only to check its type; its value is not used.
                p1 as Int
                val recommendItem = p2 as RecommendedItem
                // While the fragment blocks input, the click is ignored and no bundle is built.
                if (fragment.shouldBlock()) {
                    return
                }
                // Maps the recommended item onto the wallet bean that purchaseDataBundle expects.
                // The biller icon is stored as the institution logo.
                val bundleWalletItemBean = DataBundleWalletItemBean().apply {
                    this.validity = recommendItem.validity
                    this.billerName = recommendItem.billerName
                    this.billerId = recommendItem.billerId
                    // The category id is a fixed code for this flow, not a value taken from the
                    // item.
                    this.categoryId = "6"
                    this.itemId = recommendItem.itemId
                    this.itemName = recommendItem.itemName
                    this.description = recommendItem.description
                    // A missing price becomes 0L, so the amount passed to the purchase below is
                    // never null.
                    this.price = recommendItem.price ?: 0L
                    this.institutionLogo = recommendItem.billerIcon
                    this.discountPackageId = recommendItem.discountPackageId
                    this.volume = recommendItem.volume
                    this.volumeUnit = recommendItem.volumeUnit
                }
                // The bundle is bought for the phone currently in the fragment, not for a number
                // taken from the recommended item.
                val destPhone = fragment.currentPhone()
                fragment.purchaseDataBundle(bundleWalletItemBean, destPhone, bundleWalletItemBean.price ?: 0L, true)
            }

            4 -> {
                val network = p1 as String?
                val result = p2 as CommonBeanResult<*>
                // A result is applied only if it is for the network still selected. For example, a
                // reply for network "A" that arrives after the user picked "B" is dropped and is
                // not cached.
                if (result.isSuccess && network != null && network == fragment.selectedBean?.network) {
                    val info = result.data as AirtimeExtraItemInfoBean?
                    fragment.billerInfoMap[network] = info
                    fragment.amountAdapter?.updateSpecialItemAndCashback(
                        info?.getAirtimeCustomizedSpotVO(),
                        info?.getItemTipsList(),
                    )
                }
            }

            5 -> {
                // As in the other order branches, a null request falls back to defaults instead of
                // failing.
                val order = p1 as GroupPurchaseReq?
                val result = p2 as CommonBeanResult<*>
                if (result.isSuccess) {
                    val launcher = CashierGroupPurchaseLauncher(fragment.requireActivity())
                    // A missing group number becomes 0L.
                    launcher.businessData = order?.groupNumber ?: 0L
                    // The response data is cast on each read. Null data gives a null order number
                    // and amounts of 0L.
                    launcher.orderNo = (result.data as CreateGroupPurchaseRsp?)?.orderNo
                    launcher.setOrderAmount(
                        (result.data as CreateGroupPurchaseRsp?)?.businessAmount ?: 0L
                    )
                    // The trans type and order type are fixed codes for group purchases.
                    launcher.transType = "bk"
                    launcher.calculationExtInfo = (result.data as CreateGroupPurchaseRsp?)?.calculationExtInfo
                    launcher.orderType = "999"
                    val extras = arrayListOf(
                        CoreCashierPaymentExtra(
                            fragment.getString(StringResources.qt_top_up_amount),
                            AmountFormatter.formatCurrency(
                                (result.data as CreateGroupPurchaseRsp?)?.itemPrice ?: 0L,
                                false,
                            ),
                        ),
                        CoreCashierPaymentExtra(
                            fragment.getString(StringResources.qt_recipient_number),
                            AppCommonUtils.formatPhoneMasked(AppCommonUtils.removeCountryPrefix(order?.phone), false),
                        ),
                    )
                    launcher.setExtras(extras)
                    launcher.launch()
                } else if (result.respCode == "CFRONT_800101") {
                    val context = fragment.context
                    if (context != null) {
                        common.AppUtils2.createDialog(
                            context, 0, StringResources.qt_confirm_mobile_information, null, null, null, null,
                            result.respMsg ?: "", ResourceIds.core_continue, null,
                            DispatchingClickListener(22, order, fragment), ResourceIds.core_change,
                            null, HomeClickListener(13), null, false, 0,
                        )
                    }
                } else {
                    // Other failures show the server message as a long toast.
                    ToastUtils.showLong(result.respMsg)
                }
            }

            6 -> {
                val payPhone = p1 as String?
                val result = p2 as CommonBeanResult<*>
                // A failed result, or a successful one without data, is ignored here without any
                // message.
                if (result.isSuccess) {
                    val info = result.data as AvailableOrderParamsInfo?
                    info?.let {
                        // Builds a new airtime order from the returned params. The biller id is
                        // used as the network, and the phone comes from p1.
                        AirtimeOrderAddReq().apply {
                            amount = info.amount ?: 0L
                            itemId = info.itemId
                            // The trans type is fixed to "04" in both this branch and the default
                            // one.
                            transType = "04"
                            billerName = info.billerName
                            network = info.billerId
                            icon = info.billerIcon
                            // The coupon code is the only field this branch sets that the default
                            // branch does not.
                            couponCode = info.couponCode
                            phone = payPhone
                        }.let {
                            // The order is handed straight back to the fragment, which places it
                            // with the flag set to true.
                            fragment.placeOrder(it, true)
                        }
                    }
                }
            }

            else -> {
                // Every kind other than 0 to 6 ends up here, so an unexpected kind is treated as a
                // coupon-free order request.
                val payPhone = p1 as String?
                val result = p2 as CommonBeanResult<*>
                if (result.isSuccess) {
                    val info = result.data as AvailableOrderParamsInfo?
                    info?.let {
                        AirtimeOrderAddReq().apply {
                            amount = info.amount ?: 0L
                            itemId = info.itemId
                            transType = "04"
                            billerName = info.billerName
                            network = info.billerId
                            icon = info.billerIcon
                            // Apart from the missing coupon code, the request is built the same
                            // way as in branch 6.
                            phone = payPhone
                        }.let {
                            fragment.placeOrder(it, true)
                        }
                    }
                }
            }
        }
    }
}
