/*
 * Produces up to two CommonResult values for an operator's electricity tips: first a copy read
 * from the string cache under billerCode, then the result of queryElecTipsByOperatorCode. A
 * successful response is serialized with Gson, written back to the cache and compared with the
 * cached text recorded in csvFlagHolder, so an unchanged response is not emitted twice. A failed
 * response is always emitted and never cached.
 */
package teller.flow

import android.text.TextUtils
import teller.api.TellerApiHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.business.IApiTellerService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import app.util.HandlerWrapper

class ElecTipsFetcher(
    private val billerCode: String,
    private val csvFlagHolder: Ref.ObjectRef<String>,
    private val operatorCode: String,
) {

    // Emits the cached result first, then the fresh one only if it differs from the cache
    suspend fun fetchElecTips(
        emitter: FlowCollector<CommonResult>
    ) {

        var reqTime: String
        val storedValue = ScreenHelpers.readCachedString(billerCode)

        if (!TextUtils.isEmpty(storedValue)) {

            val type = object : TypeToken<CommonListResultV2<*>>() {}.type
            // The cached JSON is parsed as CommonListResultV2; a null parse makes the !! below
            // throw, which ends the flow with an error.
            val ret = HandlerWrapper.getInstance().fromJsonType(storedValue, type) as CommonResult?

            reqTime = storedValue!!
            csvFlagHolder.element = reqTime

            emitter.emit(ret!!)
        }
        val client = TellerApiHolder.apiClient

        val apiService = client.service as IApiTellerService

        val currTime = apiService.queryElecTipsByOperatorCode(operatorCode) as CommonResult
        val currValue: Gson


        if (currTime.isSuccess) {
            currValue = HandlerWrapper.getInstance().target as Gson

            reqTime = currValue.toJson(currTime, CommonListResultV2::class.java)

            // Failed responses skip this write, leaving any earlier cached copy in place.
            ScreenHelpers.cacheString(300, billerCode, reqTime)

            if (reqTime != csvFlagHolder.element) {
                emitter.emit(currTime)
            }
        } else {
            emitter.emit(currTime)
        }
    }
}
