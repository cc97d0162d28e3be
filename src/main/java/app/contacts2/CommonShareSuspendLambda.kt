package app.contacts2

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.CommonShareReq

/**
 * The request, null included, is passed on unchanged.
 */
internal suspend fun commonShareSuspendLambda(
    it: CommonShareReq?,
) = NetworkClients.instance.payApiService.commonShareKt(it)
