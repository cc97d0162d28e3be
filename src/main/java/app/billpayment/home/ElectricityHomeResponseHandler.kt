/*
 * Processes view model responses for the electricity bill home fragment, with actionType picking
 * the payload: 0 for order creation, 1 for order confirmation data, 2 for the biller list, and any
 * other value for the payment item list. arg1 carries the originating request or params and may be
 * null. arg2 is cast without a null check, so it must be a non-null instance of the expected
 * response type. Successful responses fill the fragment's lists or move on to the cashier preview,
 * a confirmation dialog or follow-up queries. Known error codes map to inline errors or alerts,
 * and any other failure shows a long toast.
 */
package app.billpayment.home

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import app.betting.callbacks.PreviewIntentFactory
import app.callback.UiActionFunction
import app.resources9.ResourceIds
import app.resources5.StringIds
import app.resources2.StringResources
import app.sorting.TypeTransformLookup
import app.util.StatisticsUtil as Analytics
import app.util.CacheStore
import app.view.setVisibleOrGone
import androidx.camera.core.impl.StringHelpers
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.cashier.CoreCashierPaymentExtra
import com.galviza.jalrevo.core.bean.req.AddFamilyAccontReq
import com.galviza.jalrevo.teller.bean.BillPaymentHomeParams
import com.galviza.jalrevo.teller.bean.BillerListRsp
import com.galviza.jalrevo.teller.bean.CreateTellerOrderReq
import com.galviza.jalrevo.teller.bean.CreateTellerOrderRsp
import com.galviza.jalrevo.teller.bean.PaymentItemListRsp
import com.galviza.jalrevo.teller.bean.resp.BillOrderInfoConfirmData
import com.galviza.jalrevo.teller.ui.dialog.BillOrderInfoConfirmDialog
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentElectricityHomeFragment
import com.galviza.jalrevo.util.ToastUtils
import kotlinx.coroutines.launch
import teller.flow.AddFamilyAccountCall2
import teller.flow.LastBillerLoader
import teller.flow.CreateOrderConfirmQuery

internal class ElectricityHomeResponseHandler(
    val fragment: BillPaymentElectricityHomeFragment,
    val actionType: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(arg1: Any?, arg2: Any?) {
        when (actionType) {
            0 -> {
                // Branch 0 handles CreateTellerOrderRsp. A success does anything only when both
                // the request and the response data are present.
                val req = arg1 as CreateTellerOrderReq?
                val rsp = arg2 as CreateTellerOrderRsp
                when {
                    rsp.isSuccess -> {
                        if (req != null) {
                            rsp.data?.let { data ->
                                val categoryId = fragment.categoryId
                                fragment.binding?.let { binding ->
                                    if (binding.checkBox.isChecked) {
                                        val addFamilyAccontReq = AddFamilyAccontReq()
                                        addFamilyAccontReq.customerId =
                                            fragment.customerNumber
                                        val paymentItem = fragment.mPaymentItem
                                        // Item id, biller name, logo, item name and biller id all
                                        // come from the selected payment item, so they stay null
                                        // when none is selected.
                                        addFamilyAccontReq.itemId =
                                            paymentItem?.paymentItemId
                                        addFamilyAccontReq.billerName =
                                            paymentItem?.billerName
                                        addFamilyAccontReq.institutionLogo =
                                            paymentItem?.institutionLogo
                                        addFamilyAccontReq.categoryId = categoryId
                                        addFamilyAccontReq.itemName =
                                            paymentItem?.paymentItemName
                                        addFamilyAccontReq.billerId =
                                            paymentItem?.billerId

                                        // The save request targets itemTipsResult and is skipped
                                        // silently when the view model is null.
                                        fragment.viewModel?.let { viewModel ->
                                            AppToolkit.runRequest(
                                                viewModel,
                                                { AddFamilyAccountCall2(addFamilyAccontReq) },
                                                viewModel.itemTipsResult,
                                                0L,
                                                false,
                                                false,
                                                28
                                            )
                                        }

                                        Analytics.getInstance()
                                            .trackClick("PPay_Electricity_Btn_SaveToBeneficiaries")
                                    }
                                }
                                // A non-empty orderNo leads to the cashier preview. Otherwise
                                // outstandingTips are shown if present, and with neither, the
                                // success does nothing visible.
                                if (!TextUtils.isEmpty(data.orderNo)) {
                                    rsp.data?.let {
                                        PreviewIntentFactory(
                                            fragment.requireActivity(),
                                            2
                                        ).apply {
                                            calculationExtInfo = it.calculationExtInfo
                                            orderNo = rsp.data.orderNo
                                            setOrderAmount(req.businessAmount)
                                            transType =
                                                TypeTransformLookup.categoryIdOf(
                                                    categoryId
                                                )
                                            orderType = "5"
                                            // Extras are added in display order: biller name;
                                            // account name only if fullName is set; the customer
                                            // display name paired with the customer number; then
                                            // address only if set. A response with a name but no
                                            // address gives three rows.
                                            setExtras(ArrayList<CoreCashierPaymentExtra>().apply {
                                                var v1 = fragment.getString(StringResources.qt_biller_name)
                                                var v2 = req.billerName ?: ""
                                                this.add(CoreCashierPaymentExtra(v1, v2))
                                                if (!TextUtils.isEmpty(it.fullName)) {
                                                    v1 = fragment.getString(StringIds.qt_account_name)
                                                    v2 = it.fullName ?: ""
                                                    this.add(CoreCashierPaymentExtra(v1, v2))
                                                }
                                                v1 = req.customerDisplayName ?: ""
                                                v2 = fragment.customerNumber
                                                this.add(CoreCashierPaymentExtra(v1, v2))
                                                if (!TextUtils.isEmpty(it.address)) {
                                                    v1 = fragment.getString(ResourceIds.core_address)
                                                    v2 = it.address ?: ""
                                                    this.add(CoreCashierPaymentExtra(v1, v2))
                                                }
                                            })
                                            launch()
                                        }
                                    }
                                } else if (!TextUtils.isEmpty(data.outstandingTips)) {
                                    fragment.showOutstandingTips(data.outstandingTips)
                                }
                            }
                        }
                    }
                    "QK000011".equals(rsp.respCode, ignoreCase = true) -> {
                        // QK000011 is matched ignoring case, unlike the other codes. It sends the
                        // same request to CreateOrderConfirmQuery, with that request stored as
                        // transactionLinkResult's pendingValue.
                        if (req != null) {
                            fragment.viewModel?.apply {
                                AppToolkit.runLoadingRequest(
                                    this,
                                    CreateOrderConfirmQuery(req, null),
                                    this.transactionLinkResult.apply { pendingValue = req },
                                    0L
                                )
                            }
                        }
                    }
                    "B00015" == rsp.respCode -> {
                        // The error is shown inline on the number field, with the right layout
                        // hidden, only when a message exists; an empty message shows nothing.
                        if (!TextUtils.isEmpty(rsp.respMsg)) {
                            fragment.apply {
                                binding?.rightLayout?.setVisibleOrGone(false)
                                binding?.numberInput?.setErrorMessage(rsp.respMsg ?: "")
                            }
                        }
                    }
                    "QK000010" == rsp.respCode -> {
                        // Shows the message under an important-notice title with a confirm label,
                        // passing null as the last argument.
                        fragment.showAlertDialog(
                            fragment.getString(ResourceIds.core_important_notice),
                            rsp.respMsg ?: "",
                            fragment.getString(ResourceIds.core_confirm),
                            null
                        )
                    }
                    else -> ToastUtils.showLong(rsp.respMsg)
                }
            }
            1 -> {
                // Branch 1 receives confirmation data for a pending order. A success opens
                // BillOrderInfoConfirmDialog, whose confirm click is wired to UiActionFunction
                // with action 6, the same request and the fragment. The error codes mirror branch
                // 0 except QK000011, which falls through to the toast here.
                val req = arg1 as CreateTellerOrderReq?
                val result = arg2 as CommonBeanResult<BillOrderInfoConfirmData>
                if (result.isSuccess) {
                    if (req != null) {
                        result.data?.let { data ->
                            BillOrderInfoConfirmDialog(fragment.requireActivity())
                                .setOrderInfo(data)
                                .setOnConfirmClickListener(UiActionFunction(6, req, fragment))
                                .show()
                        }
                    }
                } else if ("B00015" == result.respCode) {
                    if (!TextUtils.isEmpty(result.respMsg)) {
                        fragment.apply {
                            binding?.rightLayout?.setVisibleOrGone(false)
                            binding?.numberInput?.setErrorMessage(result.respMsg ?: "")
                        }
                    }
                } else if ("QK000010" == result.respCode) {
                    fragment.showAlertDialog(
                        fragment.getString(ResourceIds.core_important_notice),
                        result.respMsg ?: "",
                        fragment.getString(ResourceIds.core_confirm),
                        null
                    )
                } else {
                    ToastUtils.showLong(result.respMsg)
                }
            }
            2 -> {
                // Branch 2 receives the biller list. A success with null data leaves the current
                // billers untouched.
                val params = arg1 as BillPaymentHomeParams?
                val rsp = arg2 as BillerListRsp
                if (rsp.isSuccess) {
                    val data = rsp.data
                    if (data != null) {
                        // Clearing before adding replaces the list rather than appending, so
                        // repeated queries do not duplicate billers.
                        fragment.billers.clear()
                        fragment.billers.addAll(data)

                        // Prefill runs from the channel data first, then from a non-empty remark
                        // text. The remark is passed as the biller argument, with an empty item
                        // and customer and a zero amount.
                        fragment.mChannelData?.let {
                            fragment.applyPrefill(
                                it.billerId,
                                it.paymentItemId, it.customerId, it.businessAmount, true, false
                            )
                        }
                        fragment.mRemarkText?.let {
                            if (!TextUtils.isEmpty(it)) {
                                fragment.applyPrefill(it, "", "", 0L, true, false)
                            }
                        }

                        val channelData = fragment.mChannelData
                        // && binds tighter than ||, so the last biller is loaded when there is no
                        // channel data, or when the channel data has no biller name and the remark
                        // is also empty. Channel data with a biller name, or any remark, skips the
                        // lookup.
                        if (channelData == null ||
                            TextUtils.isEmpty(channelData.billerName) && TextUtils.isEmpty(fragment.mRemarkText)
                        ) {
                            fragment.viewModel?.run {
                                val categoryId = fragment.categoryId
                                // For category 4, the first part of the key is built from
                                // "queryLastBillerByCategoryId4", and the country locale follows
                                // after an underscore.
                                val cacheKey = StringHelpers.concat(
                                    CacheStore.createCacheKey("queryLastBillerByCategoryId$categoryId"),
                                    "_",
                                    com.galviza.jalrevo.core.base.BaseApplication.getCountryLocale()
                                )
                                // The loader runs as the block of a viewModelScope coroutine, so
                                // it is cancelled when the view model is cleared.
                                viewModelScope.launch(
                                    block = LastBillerLoader(
                                        this.lastBillerResult,
                                        cacheKey,
                                        null,
                                        categoryId
                                    )
                                )
                            }
                        }
                        // The picker opens only after the list is stored, and only when params
                        // request it.
                        if (params?.showDialog == true) {
                            fragment.showBillerDialog()
                        }
                    }
                } else {
                    ToastUtils.showLong(rsp.respMsg)
                }
            }
            else -> {
                val params = arg1 as BillPaymentHomeParams?
                val rsp = arg2 as PaymentItemListRsp
                if (rsp.isSuccess) {
                    val data = rsp.data
                    if (data != null) {
                        fragment.paymentItems.clear()
                        fragment.paymentItems.addAll(data)
                        // found records whether a prefilled item was selected. A non-empty
                        // mPaymentItemId is tried first; otherwise the channel data's item id is
                        // used, or an empty id. An empty list always yields false.
                        val found = if (!TextUtils.isEmpty(fragment.mPaymentItemId)) {
                            fragment.mPaymentItemId?.run {
                                if (fragment.paymentItems.isNotEmpty()) {
                                    fragment.selectPaymentItemById(fragment.mBillerId, this)
                                } else {
                                    false
                                }
                            } ?: false
                        } else if (fragment.paymentItems.isNotEmpty()) {
                            fragment.selectPaymentItemById(
                                fragment.mBillerId,
                                fragment.mChannelData?.paymentItemId ?: ""
                            )
                        } else {
                            false
                        }
                        // The first item is selected automatically only when params is non-null,
                        // the caller has not reserved selection for another page, no prefill
                        // matched, and that item belongs to the current biller. For example, with
                        // biller B and a first item under B it is clicked; under another biller
                        // nothing is selected.
                        if (params != null && !params.isSelectPaymentItemForOtherPager && !found && fragment.paymentItems.size > 0) {
                            if (fragment.mBiller?.billerId != null && fragment.mBiller?.billerId == fragment.paymentItems[0].billerId) {
                                fragment.onPaymentItemClick(fragment.paymentItems[0])
                            }
                        }
                        // The item picker opens last, after any automatic selection.
                        if (params?.showDialog == true) {
                            fragment.showPaymentItemDialog()
                        }
                    }
                } else {
                    ToastUtils.showLong(rsp.respMsg)
                }
            }
        }
    }
}
