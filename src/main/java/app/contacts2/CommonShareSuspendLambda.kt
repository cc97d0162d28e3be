package app.contacts2

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.bean.req.CommonShareReq
import kotlin.coroutines.Continuation

/**
 * The request, null included, is passed on unchanged.
 */
internal suspend fun commonShareSuspendLambda(
    it: CommonShareReq?,
) = NetworkClients.instance.payApiService.commonShareKt(it)

/**
 * The commonShareSuspendLambda request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class CommonShareSuspendLambda(private val it: CommonShareReq?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = commonShareSuspendLambda(it)
}
