/*
 * Loads the recipient list for one bank code into this live data: when online it posts
 * LoadingState, then posts each item of a cache-then-network flow run on IO, or an error result.
 */
package app.sendmoney.recipient

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

// 先读缓存再按银行代码 bankCode 查询收款人列表
fun SingleLiveData<Any?>.bankRecipients(
    temp: String,
    bankCode: String,
) {
    CoroutineScope(Dispatchers.Main).launch {
        // Returning before LoadingState is set leaves the current value untouched when offline.
        if (NQEManager.isNetworkOffline()) return@launch// 没有网络不请求

        // The flow stores the cached JSON here and compares the fresh response against it.
        val tempB = Ref.ObjectRef<String>()// 缓存的 JSON，用于与新结果比较
        tempB.element = ""

        value = LoadingState// 加载中

        flow<RecipientListResp> {
            queryBankRecipientsByBankCode(temp, tempB, bankCode)
        }.flowOn(Dispatchers.IO)
            .catch {
                // Any exception from reading, parsing or requesting ends the flow and is posted as
                // an error.
                CommonUtils.postErrorResult(this@bankRecipients, it)

            }
            .collectLatest {
                this@bankRecipients.postValue(it)
            }
    }
}
