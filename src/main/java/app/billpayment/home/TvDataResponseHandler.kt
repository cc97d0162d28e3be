/*
 * Turns results of two fragment requests into fragment updates, chosen by type: 0 handles the
 * customer-id lookup and any other value handles item tips. Each success reads the request
 * argument from liveData.pendingValue, so that value must still belong to the request whose result
 * arrives. Loading states are ignored in both branches.
 */
package app.billpayment.home

import android.text.TextUtils
import app.view.setVisibleOrGone
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.teller.bean.TvItemTipsBean
import com.galviza.jalrevo.teller.bean.TvItemTipsResp
import com.galviza.jalrevo.teller.bean.resp.QueryCustomerIdIsExitResp
import com.galviza.jalrevo.teller.databinding.QtFragmentBillPaymentHomeTvBinding
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentTvHomeFragment
import com.galviza.jalrevo.teller.viewmodel.TvTipsDataViewModel

class TvDataResponseHandler(
    private val liveData: SingleLiveData<*>,
    private val fragment: BillPaymentTvHomeFragment,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when(type) {
            0 -> {
                //1.校验customerId
                when (val result = value as ResultState<*>) {
                    is LoadingState -> {
                        // not handle
                    }
                    is SuccessResult<*> -> {
                        // If pendingValue is null the successful result is dropped, and neither
                        // the cache nor the fragment is updated.
                        val arg = liveData.pendingValue as String?
                        val response = result.data as QueryCustomerIdIsExitResp
                        // A failed or empty response ends the loading animation and hides the
                        // middle layout, the same cleanup as a transport error below.
                        if (!response.isSuccess() || response.data == null) {
                            fragment.loadingDrawable.stop()
                            (fragment.binding as QtFragmentBillPaymentHomeTvBinding?)?.middleLayout?.setVisibleOrGone(
                                false
                            )
                        } else {
                            arg?.let {
                                // The response is cached under the customer id before
                                // handleCustomerIdExist runs, so the cache already holds it during
                                // that call; a second result for the same id overwrites the entry.
                                fragment.customerIdCache[it] = response.data!!
                                fragment.handleCustomerIdExist(it, response.data)
                            }
                        }
                    }
                    is ErrorResult -> {
                        fragment.loadingDrawable.stop()
                        (fragment.binding as QtFragmentBillPaymentHomeTvBinding?)?.middleLayout?.setVisibleOrGone(
                            false
                        )
                    }
                }
            }
            else -> {
                //2.tips
                when (val result = value as ResultState<*>) {
                    is LoadingState -> {
                        // not handle
                    }
                    is SuccessResult<*> -> {
                        val arg = liveData.pendingValue as String?
                        val response = result.data as TvItemTipsResp
                        if (response.isSuccess() && response.data != null) {
                            // isEmpty covers both null and "", so tips without a key are
                            // discarded.
                            if (!TextUtils.isEmpty(arg)) {
                                val viewModel = fragment.tvTipsViewModel
                                // Appends rather than replaces: orEmpty starts from an empty list
                                // on the first result, and a repeated key adds a second pair
                                // instead of updating the first. Setting value must happen on the
                                // main thread and notifies observers.
                                viewModel.tipsListLiveData.value =
                                    viewModel.tipsListLiveData.value.orEmpty() + (arg to response.data)
                            }
                        }
                    }
                    is ErrorResult -> {
                        // not handle
                    }
                }
            }
        }
    }
}
