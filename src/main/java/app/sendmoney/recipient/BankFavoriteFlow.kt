/*
 * Shows the bank favourite recipient list as two results: first the list rebuilt from the locally
 * cached JSON, then the response from queryBankFavoriteRecipients. The shared cacheHolder carries
 * the cached string from the first step to the second. That lets an unchanged network response be
 * dropped, while each successful response still overwrites the cache.
 */
package app.sendmoney.recipient

import android.text.TextUtils
import app.sendmoney.api.SendMoneyApis
import app.util.HandlerWrapper
import com.google.gson.Gson
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.req.CommonListReq
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.viewmodel.TransferToBankHomeViewModelBeneficiaryFavoriteTypeToken
import kotlinx.coroutines.flow.FlowCollector

class BankFavoriteFlow(
    private val cacheKey: String,
    private val cacheHolder: kotlin.jvm.internal.Ref.ObjectRef<String>,
    private val listReq: CommonListReq
) {
    suspend fun collect(flow: FlowCollector<CommonResult>) {
        // Emit the cached result first, then refresh from the network.
        val cached = ScreenHelpers.readCachedString(cacheKey)
        // An empty cache leaves cacheHolder at the caller's starting value. With the loader's
        // empty string, the comparison below then lets the network result through.
        if (!TextUtils.isEmpty(cached)) {
            val type = TransferToBankHomeViewModelBeneficiaryFavoriteTypeToken().type
            val result = HandlerWrapper.getInstance().fromJsonType(cached, type) as CommonResult
            cacheHolder.element = cached
            flow.emit(result)
        }

        val resp = (SendMoneyApis.sendMoneyService.apiService as SendMoneyApiService)
            .queryBankFavoriteRecipients(listReq)

        // A failed response is emitted as is and does not replace the cache, so the next call
        // still starts from the last good data.
        if (resp.isSuccess) {
            val json = (HandlerWrapper.getInstance().target as Gson)
                .toJson(resp, RecipientListResp::class.java)
            ScreenHelpers.cacheString(86400, cacheKey, json)
            // Skip the fresh result when it matches what was already emitted from cache.
            if (json != cacheHolder.element) {
                flow.emit(resp)
            }
        } else {
            flow.emit(resp)
        }
    }
}
