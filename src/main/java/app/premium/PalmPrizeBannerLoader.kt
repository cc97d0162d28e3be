package app.premium

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService
import com.galviza.jalrevo.ui.view.ModelPalmPrizeBanner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun CoroutineScope.PalmPrizeBannerLoader(binding: ModelPalmPrizeBanner) {
    // 请求信息
    val reward = runCatching {
        (MainApiHolder.apiClient.service as IApiMainService).queryPalmPrizeListResult(true)
    }
    // View updates run on the main thread, and the date and the list are both filled from the same
    // result.
    reward.onSuccess {
        withContext(Dispatchers.Main) {
            binding.showPrizeDate(it)
            binding.showPrizeList(it)
        }
    }
    // Any throwable, including a failed service cast, shows the no-prize state.
    reward.onFailure {
        withContext(Dispatchers.Main) {
            binding.noPrize()
        }
    }
}
