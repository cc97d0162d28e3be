package app.premium

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService
import com.galviza.jalrevo.ui.view.ModelPalmPrizeBanner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.PalmPrizeBannerLoader(binding: ModelPalmPrizeBanner) {
    // 请求信息
    val reward = runCatching {
        (MainApiHolder.apiClient.service as IApiMainService).queryPalmPrizeListResult(true)
    }
    // View updates run on the main thread. A failed result or an empty list hides the banner.
    reward.onSuccess {
        withContext(Dispatchers.Main) {
            binding.updateList(if (it != null && it.isSuccess) it.data.orEmpty() else emptyList())
        }
    }
    // Any throwable, including a failed service cast, shows the no-prize state (the banner hidden).
    reward.onFailure {
        withContext(Dispatchers.Main) {
            binding.updateList(emptyList())
        }
    }
}
