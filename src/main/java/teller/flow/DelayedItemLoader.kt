package teller.flow

import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The family-account check of a customer, a second after the call: [LoadingState], then
 * SuccessResult(QueryCustomerIdIsExitResp) for the cached and the network answer (the network one
 * only when it differs), or ErrorResult(message) for a failed answer or call. [operatorCode] is the
 * biller's name and [paymentItemType] the category the check is made in.
 */
suspend fun delayedItemLoader(
    _delayedFamilyAccountExist: SingleLiveData<Any>,
    cacheKey: String,
    billerId: String,
    operatorCode: String,
    customerId: String,
    paymentItemType: String,
) {
    // Checked once, before the delay, so going offline during the wait is not noticed; offline
    // leaves the live data unchanged, with no loading state set.
    if (NQEManager.isNetworkOffline()) {
        return
    }
    // Cancelling the caller during this wait skips the whole load.
    delay(1000L)
    kotlin.run {
        val cacheResult = Ref.ObjectRef<String?>()
        // "" makes any non-empty network json count as different when nothing was cached.
        cacheResult.element = ""
        _delayedFamilyAccountExist.value = LoadingState
        flow<CommonResult> {
            FamilyAccountExistFlow(
                cacheKey = cacheKey,
                cachedValue = cacheResult,
                categoryId = paymentItemType,
                billerId = billerId,
                billerName = operatorCode,
                customerId = customerId,
            )
        }
            .flowOn(Dispatchers.IO)
            .catch {
                _delayedFamilyAccountExist.postValue(ErrorResult(CommonUtils.getErrorMessage(it)))
            }
            .collectLatest {
                if (it.isSuccess) {
                    // Cached and network results are both posted; if both land before the main
                    // thread runs, postValue delivers only the latter.
                    _delayedFamilyAccountExist.postValue(SuccessResult(it))
                } else {
                    _delayedFamilyAccountExist.postValue(ErrorResult(it.respMsg ?: ""))
                }
            }
    }
}
