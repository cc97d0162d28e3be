/*
 * Emits the last-biller result for an operator, first from the string cache keyed by accountNumber
 * and then from queryLastBillerByNew. Successful responses are serialized as QueryLastBillerRsp,
 * stored back under the same key and emitted only when their JSON differs from the cached text
 * kept in elecTipsKey. Unsuccessful responses are emitted as they are and leave the cache
 * unchanged.
 */
package teller.flow

import android.text.TextUtils
import teller.api.TellerApiHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.bean.QueryLastBillerReq
import com.galviza.jalrevo.teller.bean.QueryLastBillerRsp
import com.galviza.jalrevo.teller.business.IApiTellerService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import app.util.HandlerWrapper

class LastBillerFetcher(
    private val accountNumber: String,
    private val elecTipsKey: Ref.ObjectRef<String>,
    private val operatorCode: String,
) {

    // Emits the cached result first, then the fresh one only if it differs from the cache
    suspend fun fetchLastBiller(
        emitter: FlowCollector<CommonResult>
    ) {

        val reqTime = ScreenHelpers.readCachedString(accountNumber)


        if (!TextUtils.isEmpty(reqTime)) {
            val localGson = object : TypeToken<QueryLastBillerRsp>() {}.type
            // Recording the raw cached string in elecTipsKey before emitting is what lets the
            // later comparison suppress an identical fresh response; a null parse makes the !!
            // below throw.
            val result = HandlerWrapper.getInstance().fromJsonType(reqTime, localGson) as CommonResult?

            elecTipsKey.element = reqTime!!

            emitter.emit(result!!)
        }

        val apiClient = TellerApiHolder.apiClient

        val apiService = apiClient.service as IApiTellerService

        val rawReq = QueryLastBillerReq(operatorCode)
        val currResp = apiService.queryLastBillerByNew(rawReq) as CommonResult


        if (currResp.isSuccess) {
            val transformer = HandlerWrapper.getInstance()
            val gson = transformer.target as Gson

            val currGson = gson.toJson(currResp, QueryLastBillerRsp::class.java)

            ScreenHelpers.cacheString(604800, accountNumber, currGson)

            // Both sides are Gson output for the same type, so an unchanged server response yields
            // an equal string and is skipped.
            if (currGson != elecTipsKey.element) {
                emitter.emit(currResp)
            }
        } else {
            emitter.emit(currResp)
        }
    }
}
