package cache

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.util.HandlerWrapper
import com.galviza.jalrevo.teller.bean.PaymentItemListRsp
import com.google.gson.Gson
import com.horcrux.svg.ScreenHelpers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import resource.Resource
import teller.api.TellerApiHolder

/**
 * Loads the Geniex recharge amounts of [billerId] cache first: the copy stored under [cacheKey]
 * (when it has not expired) is posted at once, then the network list; a successful network list is
 * stored for [lifetimeSeconds] and posted unless it equals the stored copy. A failure posts
 * [Resource.Error].
 */
suspend fun prefetchBalance(
    liveData: MutableLiveData<Resource<PaymentItemListRsp>>,
    cacheKey: String,
    lifetimeSeconds: Int,
    billerId: String,
) {
    val cached = ScreenHelpers.readCachedString(cacheKey)
    if (!TextUtils.isEmpty(cached)) {
        (HandlerWrapper.getInstance().fromJsonType(cached, PaymentItemListRsp::class.java) as? PaymentItemListRsp)?.let {
            liveData.value = Resource.Success(it)
        }
    }
    try {
        val rsp = withContext(Dispatchers.IO) {
            TellerApiHolder.getService().getPaymentItemListByBillerId("37", billerId)
        }
        if (rsp.isSuccess) {
            val json = Gson().toJson(rsp)
            ScreenHelpers.cacheString(lifetimeSeconds, cacheKey, json)
            if (json != cached) liveData.value = Resource.Success(rsp)
        } else {
            liveData.value = Resource.Success(rsp)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        liveData.value = Resource.Error(e.message)
    }
}
