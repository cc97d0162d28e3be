/*
 * Loads the auto-transfer setting for the balance page and pushes a view summary into
 * autoTransferEvent. Emissions from getAutoTransferConfig are mapped on the IO dispatcher. Loading
 * is skipped, Failure is thrown as an exception, and Success becomes an AutoTransferViewInfo. Any
 * error makes the event receive null instead.
 */
package app.home.fetch

import com.google.gson.Gson
import com.galviza.jalrevo.core.bean.rsp.GetAutoTransferConfigResp as AutoTransferConfig
import result.ApiResult
import com.galviza.jalrevo.viewmodule.BalanceViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 余额页面数据加载实现
 */
suspend fun loadBalanceData(
    viewModel: BalanceViewModel,
) {
    flow<AutoTransferViewInfo?> {
        FlowApi.getInstance().getAutoTransferConfig().collect {
            val result: AutoTransferResp? =
                when (it) {
                    is ApiResult.Success -> {
                        it.data
                    }

                    is ApiResult.Failure -> {
                        throw Exception(it.message)
                    }

                    // return@collect skips only this emission; collection continues with the next
                    // one.
                    ApiResult.Loading -> return@collect
                }
            val config: AutoTransferConfig? =
                Gson().fromJson(Gson().toJson(result?.result), AutoTransferConfig::class.java)
            var isCheckBoxVisible: Boolean? = false
            // isOpen true makes visibility null; isOpen false or missing leaves it false.
            if (result?.result?.isOpen == true) {
                isCheckBoxVisible = null
            }
            emit(
                AutoTransferViewInfo(
                    config, result?.isMigration,
                    isCheckBoxVisible, result?.configCode
                )
            )
        }
    }
        .flowOn(Dispatchers.IO)
        .catch {
            emit(null)
        }
        .collectLatest {
            viewModel.autoTransferEvent.value = it
        }
}
