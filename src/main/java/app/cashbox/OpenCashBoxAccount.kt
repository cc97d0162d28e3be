package app.cashbox

import app.event.EventPoster
import app.manage.api.ManageApiHolder
import com.galviza.jalrevo.valrebex.bean.req.OpenCashBoxAccountReq
import kotlin.coroutines.Continuation

/**
 * The request wraps EventPoster.getOpenAccountParam(); errors propagate to the caller.
 */
internal suspend fun openCashBoxAccount() = ManageApiHolder.getInstance().manageApiService.openCashBoxAccount(OpenCashBoxAccountReq(EventPoster.getOpenAccountParam()))

/**
 * The openCashBoxAccount request as a suspend block for the view-model launchers. Both arguments
 * (arity and completion) belong to the compiled form and are unused.
 */
class OpenCashBoxAccount(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = openCashBoxAccount()
}
