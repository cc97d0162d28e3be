package app.sendmoney.recipient

import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Does nothing while the network is offline; otherwise posts the loading state to
 * [liveData] and collects a flow built on the IO dispatcher into it.
 */
suspend inline fun loadWithNetworkCheck(liveData: SingleLiveData<Any?>, value: String) {
    // Only an explicit true result skips loading; any other result, including null, goes on to
    // post loading.
    if (NQEManager.isNetworkOffline() == true) return
    val errorMsg = ""
    // Loading is posted before collecting, so observers see it first; a caught error is posted as
    // the value.
    liveData.setValue(LoadingState)
    flow {
        emit(value)
    }
        .flowOn(Dispatchers.IO)
        .catch { liveData.setValue(it) }
        .collectLatest { liveData.setValue(it) }
}
