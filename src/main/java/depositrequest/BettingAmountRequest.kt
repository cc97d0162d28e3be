package depositrequest

import androidx.lifecycle.MutableLiveData
import android.text.TextUtils
import app.util.HandlerWrapper
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.teller.bean.BettingAcmountItemData
import com.galviza.jalrevo.teller.bean.BettingAmountItemReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import result.ApiResult
import teller.api.TellerApiHolder
import kotlin.coroutines.Continuation

/**
 * The preset amount options of [req]'s biller and item, posted to [liveData]: the cached options
 * under [cacheKey] first, then the network's, which are cached for [cacheSeconds]. A failed reply
 * posts its message. The fourth argument is the unused completion of the compiled form.
 */
class BettingAmountRequest(
    private val liveData: MutableLiveData<ApiResult<List<BettingAcmountItemData>>>,
    private val cacheKey: String,
    private val cacheSeconds: Int,
    completion: Continuation<Any?>?,
    private val req: BettingAmountItemReq,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val type = object : TypeToken<CommonListResultV2<BettingAcmountItemData>>() {}.type
        val cache = ScreenHelpers.readCachedString(cacheKey)
        if (!TextUtils.isEmpty(cache)) {
            @Suppress("UNCHECKED_CAST")
            val cached = HandlerWrapper.getInstance().fromJsonType(cache, type) as CommonListResultV2<BettingAcmountItemData>?
            cached?.data?.let { liveData.value = ApiResult.Success(it) }
        }
        val rsp = try {
            withContext(Dispatchers.IO) {
                (TellerApiHolder.apiClient.service as IApiTellerService).queryBettingAmountItemNew(req.billerId, req.itemId)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            liveData.value = ApiResult.Failure(e.message)
            return
        }
        if (rsp.isSuccess) {
            ScreenHelpers.cacheString(cacheSeconds, cacheKey, (HandlerWrapper.getInstance().gson as Gson).toJson(rsp, type))
            liveData.value = ApiResult.Success(rsp.data.orEmpty())
        } else {
            liveData.value = ApiResult.Failure(rsp.respMsg)
        }
    }
}
