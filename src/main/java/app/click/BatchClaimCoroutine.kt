package app.click

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.bean.req.BatchClaimPointReq
import com.galviza.jalrevo.main.export.business.IApiMainService
import com.galviza.jalrevo.util.ToastUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The points claim button's work (app.text.ClickDispatcher kind 13): one batch claim of the member's
 * pending points (no id list: all of them), then on the main thread the button stops loading; a
 * success reloads the rewards page, a failure shows its message. The last constructor argument is
 * the unused completion of the compiled form.
 */
class BatchClaimCoroutine(
    @JvmField val holder: RewardsCouponHolder,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = runCatching {
            (MainApiHolder.service as IApiMainService).batchClaimPoint(BatchClaimPointReq())
        }
        withContext(Dispatchers.Main) {
            holder.binding?.tvPointClaim?.setLoading(false)
            val rsp = result.getOrNull()
            if (rsp != null && rsp.isSuccess) {
                holder.viewModel.queryHomeRewardsTabInfo()
            } else {
                ToastUtils.showShort(rsp?.respMsg ?: result.exceptionOrNull()?.message)
            }
        }
    }
}
