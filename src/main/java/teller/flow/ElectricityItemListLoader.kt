package teller.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.teller.bean.PaymentItemListRsp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

suspend fun electricityItemListLoader(
    _electricityItemList: SingleLiveData<Result<PaymentItemListRsp?>>,
    cacheKey: String,
    billerId: String,
) {
    // Offline returns before the loading state is set, so observers keep their previous value.
    if (NQEManager.isNetworkOffline()) {
        return
    }
    val cacheResult = Ref.ObjectRef<String>()
    // Starting at "" means a network result is always emitted when no cached copy was read.
    cacheResult.element = ""
    // Set directly, before collection, so loading is in place ahead of any posted result.
    _electricityItemList.value = LoadingState.loading
    ElectricityItemListFlow(
        cacheKey = cacheKey,
        cacheResult = cacheResult,
        billerId = billerId,
    )
        .flowOn(Dispatchers.IO)
        .catch {
            // If parseDefaultErrorException yields null, the error is dropped and no result
            // follows loading.
            parseDefaultErrorException(it)?.let { error ->
                _electricityItemList.postValue(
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
                // Only NetErrorCode.SUCCESS counts as success; every other code, cached or fresh,
                // is posted as an error.
                NetErrorCode.SUCCESS -> {
                    _electricityItemList.postValue(
                        Result(
                            loadingState = LoadingState.success,
                            data = it.getCommonData(),
                        )
                    )
                }

                else -> {
                    _electricityItemList.postValue(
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

/**
 * electricityItemListLoader as a coroutine block for launch. The third argument is the unused
 * completion of the compiled form.
 */
class ElectricityItemListLoader(
    private val liveData: SingleLiveData<Result<PaymentItemListRsp?>>,
    private val cacheKey: String,
    completion: Continuation<Any?>?,
    private val billerId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = electricityItemListLoader(liveData, cacheKey, billerId)
}
