package teller.flow

import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

suspend fun delayedItemLoader(
    _delayedFamilyAccountExist: SingleLiveData<Result<FamilyAccountItem?>>,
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
        val cacheResult = Ref.ObjectRef<String>()
        // "" makes any non-empty network json count as different when nothing was cached.
        cacheResult.element = ""
        _delayedFamilyAccountExist.value = LoadingState.loading
        FamilyAccountExistFlow(
            cacheKey = cacheKey,
            cacheResult = cacheResult,
            billerId = billerId,
            operatorCode = operatorCode,
            customerId = customerId,
            paymentItemType = paymentItemType,
        )
            .flowOn(Dispatchers.IO)
            .catch {
                // A null parse result means nothing is posted and the live data stays at loading.
                parseDefaultErrorException(it)?.let { error ->
                    _delayedFamilyAccountExist.postValue(
                        Result(
                            loadingState = LoadingState.error,
                            errorCode = error.code,
                            msg = error.msg,
                        )
                    )
                }
            }
            .collectLatest {
                when (it.code) {
                    NetErrorCode.SUCCESS -> {
                        // Cached and network results are both posted; if both land before the main
                        // thread runs, postValue delivers only the latter.
                        _delayedFamilyAccountExist.postValue(
                            Result(
                                loadingState = LoadingState.success,
                                data = it.getCommonData(),
                            )
                        )
                    }

                    else -> {
                        _delayedFamilyAccountExist.postValue(
                            Result(
                                loadingState = LoadingState.error,
                                errorCode = it.code,
                                msg = it.msg,
                            )
                        )
                    }
                }
            }
    }
}
