/*
 * Handles the paired request and response of three calls for the bill-payment fragment, with kind
 * choosing the handler. Kind 1 takes a created teller order and launches a payment preview, filled
 * with order fields and label/value extras. Kind 0 replaces the payment item list, selects an item
 * and may open the item picker. Any other kind replaces the biller list and reapplies preset
 * details. It may query the last biller and may open the biller picker. Failures show the response
 * message, except order code B00015, which is shown under the customer input field.
 */
package app.billpayment.home

import android.text.TextUtils
import app.resources2.StringResources as BillerStrings
import app.betting.callbacks.PreviewIntentFactory
import app.sorting.TypeTransformLookup
import com.galviza.jalrevo.core.bean.cashier.CoreCashierPaymentExtra
import com.galviza.jalrevo.teller.bean.BillPaymentHomeParams
import com.galviza.jalrevo.teller.bean.BillerListRsp
import com.galviza.jalrevo.teller.bean.CreateTellerOrderReq
import com.galviza.jalrevo.teller.bean.CreateTellerOrderRsp
import com.galviza.jalrevo.teller.bean.PaymentItemListRsp
import com.galviza.jalrevo.teller.databinding.QtActivityBillPaymentHomeNgBinding
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentHomeNGFragment
import com.galviza.jalrevo.util.ToastUtils
import app.resources9.ResourceIds as CoreStrings
import app.resources5.StringIds as TellerStrings

/**
 * The first argument is cast as nullable, but the second is cast as non-null, so a null response
 * throws.
 */
class BillPaymentHomeResultHandler(
    val fragment: BillPaymentHomeNGFragment,
    val kind: Int
) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            1 -> {
                val request = first as CreateTellerOrderReq?
                val response = second as CreateTellerOrderRsp
                if (response.isSuccess()) {
                    val data = response.data
                    if (request != null && data != null) {
                        // With no order number, the only outcome is showing outstandingTips when
                        // present; otherwise nothing happens.
                        if (!TextUtils.isEmpty(data.orderNo)) {
                            if (response.isSuccess()) {
                                val orderData = response.data
                                if (orderData != null) {
                                    // The launcher carries the order number, the request's amount,
                                    // a transaction type looked up from the fragment's category id
                                    // and order type "5".
                                    val launcher = PreviewIntentFactory(fragment.requireActivity(), 2)
                                    launcher.calculationExtInfo = orderData.calculationExtInfo
                                    launcher.orderNo = response.data.orderNo
                                    launcher.setOrderAmount(request.businessAmount)
                                    launcher.transType = TypeTransformLookup.categoryIdOf(fragment.categoryId)
                                    launcher.orderType = "5"
                                    // The extras are added in display order: biller name, account
                                    // name if present, customer id, then address if present.
                                    val extras = ArrayList<CoreCashierPaymentExtra>()
                                    val billerNameLabel = fragment.getString(BillerStrings.qt_biller_name)
                                    val billerName = fragment.selectedPaymentItem?.billerName ?: ""
                                    extras.add(CoreCashierPaymentExtra(billerNameLabel, billerName))
                                    if (!TextUtils.isEmpty(orderData.fullName)) {
                                        val accountNameLabel = fragment.getString(TellerStrings.qt_account_name)
                                        extras.add(CoreCashierPaymentExtra(accountNameLabel, orderData.fullName ?: ""))
                                    }
                                    // Uses the selected item's prompt text as the label, or the
                                    // default customer-id string when the prompt is null.
                                    val customerIdLabel = fragment.getPromptText(fragment.selectedPaymentItem)
                                        ?: fragment.getString(TellerStrings.qt_internet_customer_id)
                                    val customerId = fragment.getCustomerNumber()
                                    extras.add(CoreCashierPaymentExtra(customerIdLabel, customerId))
                                    if (!TextUtils.isEmpty(orderData.address)) {
                                        val addressLabel = fragment.getString(CoreStrings.core_address)
                                        extras.add(CoreCashierPaymentExtra(addressLabel, orderData.address ?: ""))
                                    }
                                    launcher.setExtras(extras)
                                    launcher.launch()
                                }
                            } else if ("B00015" == response.respCode) {
                                val binding = fragment.binding as QtActivityBillPaymentHomeNgBinding?
                                if (binding != null) {
                                    binding.modelInputCustomer.setErrorMessage(response.respMsg ?: "")
                                }
                            } else {
                                ToastUtils.showLong(response.respMsg ?: "")
                            }
                        } else if (!TextUtils.isEmpty(data.outstandingTips)) {
                            fragment.showRemark(data.outstandingTips)
                        }
                    }
                } else if ("B00015" == response.respCode) {
                    val binding = fragment.binding as QtActivityBillPaymentHomeNgBinding?
                    if (binding != null) {
                        binding.modelInputCustomer.setErrorMessage(response.respMsg ?: "")
                    }
                } else {
                    ToastUtils.showLong(response.respMsg)
                }
            }
            0 -> {
                val params2 = first as BillPaymentHomeParams?
                val response2 = second as PaymentItemListRsp
                if (response2.isSuccess()) {
                    val items = response2.data
                    if (items != null) {
                        // The fragment's own list is cleared and refilled in place, not replaced
                        // with a new list.
                        fragment.paymentItems.clear()
                        val paymentItems = fragment.paymentItems
                        paymentItems.addAll(items)
                        var selectedNGPaymentItem = false

                        // An explicit paymentItemId on the fragment is tried first; otherwise the
                        // channel data's item id is used, or "" when there is no channel data.
                        if (!TextUtils.isEmpty(fragment.paymentItemId)) {
                            fragment.paymentItemId?.let {
                                if (paymentItems.isNotEmpty()) {
                                    selectedNGPaymentItem = fragment.findAndSelectPaymentItem(fragment.billerId, it)
                                }
                            }
                        } else if (paymentItems.isNotEmpty()) {
                            selectedNGPaymentItem = fragment.findAndSelectPaymentItem(fragment.billerId, fragment.channelData?.paymentItemId ?: "")
                        }

                        // The only item is picked automatically when params are present, the
                        // selection is not for another pager and no item was matched; for example,
                        // a one-item list with no match calls onPaymentItemClick on that item.
                        if (params2 != null && !params2.isSelectPaymentItemForOtherPager && !selectedNGPaymentItem && paymentItems.size == 1) {
                            fragment.onPaymentItemClick(paymentItems[0])
                        }
                        // The picker opens whenever params ask for it, whether or not an item was
                        // already selected.
                        if (params2 != null && params2.showDialog) {
                            fragment.showPaymentItemPicker()
                        }
                    }
                } else {
                    ToastUtils.showLong(response2.respMsg)
                }
            }
            else -> {
                val rsp = second as BillerListRsp
                if (rsp.isSuccess()) {
                    rsp.data?.let { billers ->
                        fragment.billers.clear()
                        fragment.billers.addAll(billers)
                        // Channel details are applied first; the pendingCustomerId call runs after
                        // it, so a non-empty value is applied last as the biller id.
                        fragment.channelData?.let { data ->
                            fragment.applyBillDetails(
                                data.billerId,
                                data.paymentItemId,
                                data.customerId,
                                data.businessAmount,
                                true,
                                false
                            )
                        }
                        fragment.pendingCustomerId?.let { customerId ->
                            customerId.takeIf { !TextUtils.isEmpty(customerId) }?.let { billerId ->
                                fragment.applyBillDetails(billerId, "", "", 0L, true, false)
                            }
                        }
                        val channelData = fragment.channelData
                        // The last-biller query runs only when there is no channel biller name and
                        // no pendingCustomerId.
                        if (channelData == null || TextUtils.isEmpty(channelData.billerName)) {
                            if (TextUtils.isEmpty(fragment.pendingCustomerId)) {
                                fragment.viewModel?.queryLastBillerByCategoryId(fragment.categoryId)
                            }
                        }
                        // The first argument is only read here, to decide whether to open the
                        // biller picker.
                        val billerListParams =
                            first as BillPaymentHomeParams?
                        if (billerListParams != null && billerListParams.showDialog) {
                            fragment.showBillerPicker()
                        }
                    }
                } else {
                    ToastUtils.showLong(rsp.respMsg)
                }
            }
        }
    }
}
