/*
 * Loads an order's detail into orderLiveData and, while the payment is still pending, checks once
 * more a few seconds later. OrderDetailLoader wraps this load as a suspend block, so a launcher
 * runs loadOrderDetail with the ids it captured.
 */
package app.cashbox

import androidx.lifecycle.viewModelScope
import app.manage.api.ManageApiHolder
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.valrebex.ui.viewmodel.OrderDetailViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

internal suspend fun OrderDetailViewModel.loadOrderDetail(orderId: String?, orderNo: String?) {
    // Any exception from either request or from the LiveData update is swallowed, so a failed load
    // posts nothing.
    kotlin.runCatching {
        val resp = ManageApiHolder.getInstance().manageApiService.getOrderDetail(orderId, orderNo)
        if (resp != null && resp.isSuccess) {
            resp.data?.let {
                orderLiveData.value = SuccessResult(resp)
                // A payStatus of 0 is the pending case; the follow-up runs in its own
                // viewModelScope coroutine, so this call returns without waiting for it.
                if (it.payStatus == 0){
                    // Payment still pending: query once more after a short wait
                    viewModelScope.launch {
                        delay(3000)
                        kotlin.runCatching {
                            val latest = ManageApiHolder.getInstance().manageApiService.getOrderDetail(orderId, orderNo)
                            if (latest != null && latest.isSuccess) {
                                latest.data?.let {
                                    // Only a changed status is posted, so a reply that is still
                                    // pending leaves the first result in place.
                                    if (it.payStatus != 0){
                                        orderLiveData.value = SuccessResult(latest)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The order detail load as a suspend block; the last argument is the unused completion of the
 * compiled form.
 */
class OrderDetailLoader(private val orderId: String?, private val orderNo: String?, private val viewModel: OrderDetailViewModel, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = viewModel.loadOrderDetail(orderId, orderNo)
}
