package app.callback3

import com.galviza.jalrevo.core.bean.reward.OrderResultRewardsReq
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.core.viewmodel.OrderResultRewardModel
import app.bridge.NetworkClients as ApiServiceHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadOrderRewards(
    orderNo: String,
    transType: String,
    activityNo: String,
    act: OrderResultRewardModel,
) {
    // Only the network call is wrapped. Exceptions thrown while updating the UI in onSuccess are
    // not caught here.
    runCatching {
        (ApiServiceHolder.service as PayApiService).queryOrderResultRewards(
            OrderResultRewardsReq(
                orderNo,
                transType,
                activityNo,
            ),
        )
    }.onSuccess { result ->
        withContext(Dispatchers.Main) {
            // The view work is switched to Main whatever dispatcher the caller uses.
            updateOrderRewardUi(result, act)

        }
    }.onFailure { exception ->
        withContext(Dispatchers.Main) {
            ShowErrorAndDismissCoroutine(exception, act)
        }
    }
}
