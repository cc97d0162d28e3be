package billtask

import androidx.lifecycle.MutableLiveData
import app.sendmoney.api.SendMoneyApis
import com.google.gson.Gson
import com.galviza.jalrevo.core.bean.req.CommonListReq
import com.galviza.jalrevo.send_money.bean.resp.AABillGroupRespWrap
import com.horcrux.svg.ScreenHelpers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import resource.Resource
import kotlin.coroutines.Continuation

/**
 * Loads the split-bill groups into liveData: the copy cached under cacheKey first (when there is
 * one), then the server's answer, which is cached for cacheSeconds when it succeeds. The fourth
 * argument is the unused completion of the compiled form.
 */
class GroupListTask(
    private val liveData: MutableLiveData<Resource<AABillGroupRespWrap>>?,
    private val cacheKey: String,
    private val cacheSeconds: Int,
    completion: Continuation<Any?>?,
    private val req: CommonListReq,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val cacheJson = ScreenHelpers.readCachedString(cacheKey)
        var cached: AABillGroupRespWrap? = null
        if (!cacheJson.isNullOrEmpty()) {
            cached = try {
                Gson().fromJson(cacheJson, AABillGroupRespWrap::class.java)
            } catch (e: Exception) {
                null
            }
        }
        if (cached != null) {
            liveData?.value = Resource.Success(cached)
        } else {
            liveData?.value = Resource.Loading()
        }
        val posted: Resource<AABillGroupRespWrap> = try {
            val result = withContext(Dispatchers.IO) { SendMoneyApis.service.queryAABillGroupList(req) }
            if (result.isSuccess) {
                val json = Gson().toJson(result)
                ScreenHelpers.cacheString(cacheSeconds, cacheKey, json)
                // The same groups as the cached copy are not posted twice.
                if (json == cacheJson) {
                    return
                }
            }
            Resource.Success(result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Resource.Error(e.message)
        }
        liveData?.value = posted
    }
}
