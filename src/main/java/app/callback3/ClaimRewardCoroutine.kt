/*
 * Sends a reward claim for one record through the pay API and hands the outcome to the main
 * thread. A response goes to claimResultCoroutine, a null response only ends loading, and a thrown
 * error goes to ShowErrorAndHideLoadingCoroutine. ClaimRewardCoroutine wraps the same call as a
 * suspend block.
 */
package app.callback3

import com.galviza.jalrevo.core.bean.reward.OrderResultRewardItemBean
import com.galviza.jalrevo.core.viewmodel.OrderResultRewardModel
import com.galviza.jalrevo.core.viewmodel.OrderResultRewardsAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.bridge.NetworkClients

internal suspend fun claimRewardCoroutine(
    scope: CoroutineScope,
    item: OrderResultRewardItemBean,
    model: OrderResultRewardModel,
    adapter: OrderResultRewardsAdapter,
    listItem: OrderResultRewardItemBean,
) {
    // runCatching catches what the request throws, so a failed claim is handled here rather than
    // escaping to the caller.
    scope.runCatching {
        NetworkClients.ApiServiceHolder.payApi.claimReward(
            item.recordNo, model.transType, item.payId, item.orderNo, item.rewardType
        )
    }.onSuccess { result ->
        withContext(Dispatchers.Main) {
            if (result != null) {
                // item supplies the request fields, while listItem is the row whose recordNo is
                // looked up in the adapter.
                claimResultCoroutine(result, model, adapter, listItem)
            } else {
                // No response body: only the loading state ends.
                model.claimRewardListener?.onShowLoading(false)
            }
        }
    }.onFailure { exception ->
        // The project's failure body for the reward model: loading off, then the error toasted.
        withContext(
            Dispatchers.Main,
            ShowErrorAndHideLoadingCoroutine(exception, null, model) as suspend CoroutineScope.() -> Unit
        )
    }
}

/**
 * The claimRewardCoroutine request as a suspend block for the view-model launchers.
 */
class ClaimRewardCoroutine(private val scope: CoroutineScope, private val item: OrderResultRewardItemBean, private val model: OrderResultRewardModel, private val adapter: OrderResultRewardsAdapter, private val listItem: OrderResultRewardItemBean) : suspend () -> Any? {
    override suspend fun invoke(): Any? = claimRewardCoroutine(scope, item, model, adapter, listItem)
}
