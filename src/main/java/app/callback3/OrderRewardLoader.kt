/*
 * Loads the rewards for a finished order and hands them to the UI on the main thread.
 * OrderRewardLoader fits the suspend (CoroutineScope) -> Unit shape; its invoke ignores the scope
 * and forwards its stored fields to loadOrderRewards.
 */
package app.callback3

import com.galviza.jalrevo.core.bean.reward.OrderResultRewardsReq
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.core.viewmodel.OrderResultRewardModel
import app.bridge.NetworkClients as ApiServiceHolder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The order reward load as the launch block LaunchRewardJobCoroutine starts: the model's
 * transaction type, the order id (sent as payId) and the trade number (sent as orderNo).
 */
class OrderRewardLoader(
    private val model: OrderResultRewardModel,
    private val transType: String,
    private val payId: String,
    private val orderNo: String,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadOrderRewards(transType, payId, orderNo, model)
}

suspend fun loadOrderRewards(
    transType: String,
    payId: String,
    orderNo: String,
    act: OrderResultRewardModel,
) {
    // Only the request itself is inside runCatching. An exception thrown by updateOrderRewardUi,
    // including one from the null assertion on the result, is not passed to onFailure and
    // propagates to the caller.
    runCatching {
        (ApiServiceHolder.service as PayApiService).queryOrderResultRewards(
            OrderResultRewardsReq(
                transType,
                payId,
                orderNo,
            ),
        )
    }.onSuccess { result ->
        withContext(Dispatchers.Main) {
            updateOrderRewardUi(result!!, act)

        }
    }.onFailure { exception ->
        withContext(
            Dispatchers.Main,
            ShowErrorAndDismissCoroutine(exception, null, act) as suspend CoroutineScope.() -> Unit
        )
    }
}
