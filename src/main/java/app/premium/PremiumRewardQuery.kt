/*
 * Queries the premium result with reward and passes the outcome to the benefits view on the main
 * thread. runCatching splits the call into two branches, so each call runs exactly one
 * continuation: the load continuation with the response, or the failed continuation with the
 * throwable.
 */
package app.premium

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService
import com.galviza.jalrevo.ui.view.ModelPremiumBenefits
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.PremiumRewardQuery(binding: ModelPremiumBenefits) {
    // 查询 Premium 信息
    val reward = runCatching {
        (MainApiHolder.apiClient.service as IApiMainService).queryPremiumResultWithReward()
    }
    reward.onSuccess {
        withContext(
            Dispatchers.Main,
            PremiumBenefitsLoadContinuation(it, null, binding) as suspend CoroutineScope.() -> Unit
        )
    }
    reward.onFailure {
        withContext(
            Dispatchers.Main,
            PremiumBenefitsFailedContinuation(it, null, binding) as suspend CoroutineScope.() -> Unit
        )
    }
}
