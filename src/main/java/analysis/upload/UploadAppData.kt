/*
 * Builds the out-app request from the given info, signs its query-string form with the signature
 * key, and posts it with the country code and a bearer token made from the app secret. The
 * response, or any exception, goes to the callback on the main thread.
 */
package analysis.upload

import android.util.Log
import com.galviza.analysis.AnalysisManager
import com.galviza.analysis.data.bean.req.CommonReqUtil
import com.galviza.analysis.data.network.AnalysisApi
import com.galviza.analysis.data.network.AnalysisBaseObserver
import com.galviza.analysis.data.network.SignatureUtils
import com.galviza.analysis.utils.AnalysisUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 *upload out app data.
 *
 * @param outAppInfo the info from out app
 */
internal suspend fun uploadAppData(
    outAppInfo: String?,
    mSignatureKey: String?,
    mAppSecret: String,
    callback: AnalysisBaseObserver?
) {
    try {
        val commonReq = CommonReqUtil.getOutAppReq(outAppInfo)
        val jsonString = AnalysisUtils.json2QueryString(commonReq)
        val signParams = SignatureUtils.getSignatureHeader(jsonString, mSignatureKey)
        val cc = AnalysisManager.getCountryCode()
        val response = AnalysisApi.getInstance().getService()
            .uploadOutAppData(cc, signParams, "Bearer $mAppSecret", commonReq)
        // A null response makes the !! throw, so the catch below reports it through onError
        // instead of onNext.
        withContext(Dispatchers.Main) { callback?.onNext(response!!)}
    } catch (e: Exception) {
        Log.e("AnalysisEventUtils", "uploadAppData: ", e)
        withContext(Dispatchers.Main) { callback?.onError(e) }
    }
}
