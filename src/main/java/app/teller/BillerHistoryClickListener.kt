/*
 * Reacts to taps in the biller history list of CommomHistoryFragment. A row tap opens the bill
 * detail page for that row's order number. A child tap on a row whose itemType is 1 repeats the
 * purchase, chosen by the fragment's category id. One category routes straight to the bundle page
 * with the customer id as phone number, another sends a customer id check, and the rest create a
 * teller order. The check and create paths fill a request from the history row, store it as the
 * pending value of the view model's live data, and start the call through runLoadingRequest.
 */
package app.teller

import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.galviza.jalrevo.teller.bean.CheckCustomerIdReq
import com.galviza.jalrevo.teller.bean.CreateTellerOrderReq
import com.galviza.jalrevo.teller.bean.resp.BillerHistoryItemBean
import com.galviza.jalrevo.teller.ui.activity.CommomHistoryFragment
import com.galviza.jalrevo.teller.ui.adapter.CommonBillerHistoryAdapter
import com.galviza.jalrevo.teller.viewmodel.CommonHistoryViewModel
import teller.flow.CheckTvBuyAgainCall
import teller.flow.OtherBillOrderCreator
import app.sorting.BillUtils
import app.sorting.TypeTransformLookup

class BillerHistoryClickListener(
    val adapter: CommonBillerHistoryAdapter,
    val fragment: CommomHistoryFragment,
) : OnItemClickListener, OnItemChildClickListener {

    /**
     * Same as the primary constructor, with the arguments in the other order.
     */
    constructor(fragment: CommomHistoryFragment, adapter: CommonBillerHistoryAdapter) : this(adapter, fragment)

    /**
     * Rows with a null itemType, or any value other than 1, ignore the child tap.
     */
    override fun onItemChildClick(view: BaseQuickAdapter<*, *>, button: View, position: Int) {
        val billerData = adapter.data[position] as BillerHistoryItemBean
        val itemType = billerData.itemType
        if (itemType != null && itemType.toInt() == 1) {
            if ("6".equals(fragment.getCategoryId(), ignoreCase = true)) {
                ARouter.getInstance().build("/quick_teller/buy_bundle_ng")
                    .withString("phone_number", billerData.customerId)
                    .navigation()
            } else if ("2".equals(fragment.getCategoryId(), ignoreCase = true)) {
                // Nothing is sent when the fragment has no CommonHistoryViewModel.
                val vm = fragment.mViewModel as CommonHistoryViewModel?
                if (vm != null) {
                    val addPaymentReq = CheckCustomerIdReq()
                    addPaymentReq.billerId = billerData.billerId
                    addPaymentReq.billerName = billerData.billerName
                    // A missing amount is sent as 0.
                    addPaymentReq.businessAmount = billerData.businessAmount ?: 0L
                    addPaymentReq.customerId = billerData.customerId
                    addPaymentReq.paymentItemId = billerData.paymentItemId
                    addPaymentReq.paymentItemName = billerData.paymentItemName
                    addPaymentReq.icon = billerData.icon
                    addPaymentReq.categoryId = fragment.getCategoryId()
                    // itemId and paymentItemId both carry the row's paymentItemId.
                    addPaymentReq.itemId = billerData.paymentItemId
                    if (!TextUtils.isEmpty(billerData.customerDisplayName)) {
                        addPaymentReq.customerDisplayName = billerData.customerDisplayName
                    } else {
                        addPaymentReq.customerDisplayName = fragment.getString(
                            BillUtils.getCustomerIdHintRes(fragment.getCategoryId()))
                    }
                    // CheckCustomerIdReq is the type TellerResponseHandler's variant 0 reads as
                    // its first argument.
                    val call: suspend () -> Any? = { CheckTvBuyAgainCall(addPaymentReq) }
                    val liveData = vm.checkCustomerIdData
                    // The request travels with the live data so the result handler gets it back
                    liveData.pendingValue = addPaymentReq
                    com.facebook.imagepipeline.nativecode.AppToolkit.runLoadingRequest(vm, call, liveData, 0L)
                }
            } else {
                val vm = fragment.mViewModel as CommonHistoryViewModel?
                if (vm != null) {
                    val createReq = CreateTellerOrderReq()
                    createReq.businessAmount = billerData.businessAmount ?: 0L
                    createReq.customerId = billerData.customerId
                    createReq.transType = TypeTransformLookup.categoryIdOf(fragment.getCategoryId())
                    createReq.businessType = TypeTransformLookup.businessTypeOf(fragment.getCategoryId())
                    createReq.billerName = billerData.billerName
                    createReq.billerId = billerData.billerId
                    createReq.categoryId = fragment.getCategoryId()
                    if (!TextUtils.isEmpty(billerData.customerDisplayName)) {
                        createReq.customerDisplayName = billerData.customerDisplayName
                    } else {
                        createReq.customerDisplayName = fragment.getString(
                            BillUtils.getCustomerIdHintRes(fragment.getCategoryId()))
                    }
                    createReq.paymentItemId = billerData.paymentItemId
                    createReq.icon = billerData.icon
                    createReq.paymentItemName = billerData.paymentItemName
                    // verifyNetwork is switched off for orders created from a history row.
                    createReq.verifyNetwork = false
                    val creator: suspend () -> Any? = { OtherBillOrderCreator(createReq) }
                    val liveData = vm.createOrderData
                    // As with the check call, the request is stored as the pending value before
                    // the call starts. CreateTellerOrderReq is the type TellerResponseHandler's
                    // other variant reads as its first argument.
                    liveData.pendingValue = createReq
                    com.facebook.imagepipeline.nativecode.AppToolkit.runLoadingRequest(vm, creator, liveData, 0L)
                }
            }
        }
    }

    override fun onItemClick(view: BaseQuickAdapter<*, *>, clicked: View, position: Int) {
        // The row is read from the fragment's adapterLazy value, while extra_type comes from this
        // listener's adapter categoryId.
        val billerData = (fragment.adapterLazy.value as CommonBillerHistoryAdapter)
            .data[position] as BillerHistoryItemBean
        val postcard = ARouter.getInstance().build("/quick_teller/bill_detail")
            .withString("orderNo", billerData.orderNo)
        postcard.withString("extra_type", TypeTransformLookup.categoryIdOf(adapter.categoryId)).navigation()
    }
}
