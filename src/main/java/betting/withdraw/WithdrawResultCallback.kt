/*
 * Handles results for the betting withdraw screen, with the branch chosen by the mode given at
 * construction. Mode 0 stores the biller list on the fragment, starts a biller load or a
 * recent-item query, sets the fee area's visibility and then runs the pending callback. Mode 2
 * forwards its second argument to the callback it receives. Any other mode fills the fragment's
 * payment item from the selected biller and routes to the confirmation page with the order data.
 */
package betting.withdraw

import android.text.TextUtils
import app.betting.requests.RecentItemQuery
import app.view.setVisibleOrGone
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.betting.ui.fragment.BettingWithdrawHomeFragment
import com.galviza.jalrevo.betting.viewmodel.BettingWithDrawViewModel
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.betting.bean.BettingBillerListItemBean
import com.galviza.jalrevo.teller.bean.CreateTellerOrderReq
import com.galviza.jalrevo.teller.bean.CreateTellerOrderRsp
import com.galviza.jalrevo.teller.bean.PaymentItemBean
import com.galviza.jalrevo.teller.databinding.QtFragmentHomeWithdrawBettingBinding

/**
 * Two-argument result handler. Mode 0 receives a pending callback and the biller list response;
 * mode 2 a pending callback and the response it is given; other modes receive the order request
 * and its response and open the confirmation page.
 */
class WithdrawResultCallback : Function2<Any?, Any?, Unit> {
    private var fragment: BettingWithdrawHomeFragment
    private var mode: Int

    constructor(fragment: BettingWithdrawHomeFragment, mode: Int) {
        this.fragment = fragment
        this.mode = mode
    }

    override fun invoke(param1: Any?, param2: Any?) {
        when (mode) {
            // Mode 0 handles the loaded biller list, then runs the pending callback
            0 -> {
                val callback = param1 as (() -> Unit)?
                @Suppress("UNCHECKED_CAST")
                val response = param2 as CommonListResultV2<BettingBillerListItemBean?>
                // A null data field leaves billerList and the fee area unchanged, but the pending
                // callback below still runs.
                response.data?.let { data ->
                    fragment.let { frag ->
                        frag.billerList = ArrayList<BettingBillerListItemBean>().apply {
                            // Null entries are dropped: data [a, null, b] gives a two-item
                            // billerList.
                            addAll(data.filterNotNull())
                        }
                        // With preset channel data the matching biller is loaded; the recent-item
                        // query below runs only when that channel data is missing or has an empty
                        // biller name, and neither runs on an empty list.
                        if (frag.billerList.isNotEmpty()) frag.channelData?.let { channel ->
                            frag.loadBiller(
                                channel.billerId,
                                channel.customerId,
                                true
                            )
                        }
                        if (frag.billerList.isNotEmpty()) {
                            if (frag.channelData == null || TextUtils.isEmpty(frag.channelData?.billerName)) {
                                (frag.viewModel as BettingWithDrawViewModel?)?.let { viewModel ->
                                    AppToolkit.runRequest(
                                        viewModel,
                                        RecentItemQuery(viewModel, null),
                                        viewModel.withdrawHomeInfoLiveData,
                                        0L,
                                        false,
                                        false,
                                        28
                                    )
                                }
                            }
                        }
                        (frag.binding as QtFragmentHomeWithdrawBettingBinding?)?.let { binding ->
                            binding.feeLayout.setVisibleOrGone(frag.billerList.isNotEmpty())
                        }
                    }
                }
                // This runs after the list is stored, so the callback sees the new billerList.
                callback?.invoke()
                return
            }
            // Mode 2 hands the recent user id response to the callback that was pending when the
            // query started (the dialog pick's DispatchFunction fills the user id field).
            2 -> {
                // A null callback drops the response.
                @Suppress("UNCHECKED_CAST")
                val callback = param1 as ((Any?) -> Any?)?
                callback?.invoke(param2)
                return
            }
        }
        // param2 must be non-null, because the cast to the non-nullable type throws on null; a
        // null request sends null strings and an amount of 0.
        val request = param1 as CreateTellerOrderReq?
        val order = param2 as CreateTellerOrderRsp
        fragment.let { frag ->
            if (frag.paymentItem == null) {
                // The item is created when absent, so a payment item is always passed to the
                // confirmation page.
                frag.paymentItem = PaymentItemBean()
            }
            frag.paymentItem?.let { item ->
                item.categoryId = frag.transType
                item.billerName = frag.selectedBiller?.billerName
                item.billerId = frag.selectedBiller?.billerId
                // Item id, logo and name are cleared to empty strings, so the confirmation page
                // gets only category and biller fields from this item.
                item.paymentItemId = ""
                item.institutionLogo = ""
                item.paymentItemName = ""
            }

            // customerId comes from the fragment's getNumber; name, reference, address and amount
            // come from the request, and orderNo comes from the response.
            ARouter.getInstance().build("/quick_teller/betting_withdraw_confirm_payment_order").withSerializable("payment_item", frag.paymentItem)
                .withString("customerId", frag.getNumber())
                .withString("fullName", request?.fullName)
                .withString("reference_id", request?.referenceId)
                .withString("key_address", request?.address)
                .withLong("amount", request?.businessAmount ?: 0L)
                .withString("orderNo", order.data.orderNo)
                .navigation()
        }
    }
}
