/*
 * Fetches the premium notice with reward and hands the outcome to the benefits view on the main
 * thread. Any successful response, including a null or failed one, goes to RewardNoticeUpdater,
 * which decides what to show. Any thrown error, including a failed service cast, goes to the error
 * continuation with the binding instead.
 */
package app.premium

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.bean.req.PremiumNoticeWithRewadReq
import com.galviza.jalrevo.main.export.business.IApiMainService
import com.galviza.jalrevo.ui.view.ModelPremiumBenefits
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 查询 premium 公告 QueryPremiumNoticeWithReward
 */
suspend fun CoroutineScope.PremiumNoticeFetcher(binding: ModelPremiumBenefits) {
    val reward = runCatching {
        val req = PremiumNoticeWithRewadReq().apply {
            this.benefitNotShow = listOf("")
        }
        (MainApiHolder.apiClient.service as IApiMainService).queryPremiumNoticeWithReward(req)
    }
    reward.onSuccess {
        withContext(Dispatchers.Main) {
            binding.RewardNoticeUpdater(it)
        }
    }
    reward.onFailure {
        withContext(
            Dispatchers.Main,
            PremiumBenefitsErrorMoreContinuation(it, null, binding) as suspend CoroutineScope.() -> Unit
        )
    }
}
