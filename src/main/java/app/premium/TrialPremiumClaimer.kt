/*
 * Claims trial premium for the given button value and reports the outcome to the benefits view on
 * the main thread. The success continuation also receives the optional callback. The failure
 * continuation gets only the throwable and the binding, so this path never passes the callback on.
 */
package app.premium

import app.api.MainApiHolder
import app.callback.UiActionFunction
import com.galviza.jalrevo.main.export.business.IApiMainService
import com.galviza.jalrevo.ui.view.ModelPremiumBenefits
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.TrialPremiumClaimer(btn: String, binding: ModelPremiumBenefits, callback: UiActionFunction?) {
    // 领取试用资格
    val reward = runCatching {
        (MainApiHolder.apiClient.service as IApiMainService).claimTrialPremiumResult(btn)
    }
    reward.onSuccess {
        withContext(
            Dispatchers.Main,
            PremiumClaimContinuation(it, null, binding, callback) as suspend CoroutineScope.() -> Unit
        )
    }
    reward.onFailure {
        withContext(
            Dispatchers.Main,
            PremiumBenefitsFailedUiContinuation(it, null, binding) as suspend CoroutineScope.() -> Unit
        )
    }
}
