package teller.flow

import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.teller.bean.TvItemTipsResp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

suspend fun tvItemTipsLoader(
    _tvItemTipsList: SingleLiveData<Result<TvItemTipsResp?>>,
    cacheKey: String,
    operatorCode: String
) {
    // No loading state is posted when offline.
    if (NQEManager.isNetworkOffline()) {
        return
    }
    val cacheResult = Ref.ObjectRef<String>()
    // With "" here, an empty cache makes the network result always differ and be emitted.
    cacheResult.element = ""
    _tvItemTipsList.value = LoadingState.loading
    TvItemTipsFlow(
        cacheKey,
        cacheResult,
        operatorCode,
    )
        .flowOn(Dispatchers.IO)
        .catch {
            // Exceptions that parseDefaultErrorException maps to null post nothing.
            parseDefaultErrorException(it)?.let { error ->
                _tvItemTipsList.postValue(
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
                    _tvItemTipsList.postValue(
                        Result(
                            loadingState = LoadingState.success,
                            data = it.getCommonData(),
                        )
                    )
                }

                else -> {
                    _tvItemTipsList.postValue(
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
