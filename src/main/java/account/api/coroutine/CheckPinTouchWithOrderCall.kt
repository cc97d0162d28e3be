package account.api.coroutine

import kotlin.coroutines.Continuation
import util.CommonUtils
import com.galviza.jalrevo.account.bean.req.CheckPinTouchWithOrderReq

/**
 * The body is forwarded to the account service without changes.
 */
suspend fun checkPinTouchWithOrderCall(body: CheckPinTouchWithOrderReq) =
        CommonUtils.getAccountService().checkPinTouchWithOrderMvvm(body)

/**
 * The checkPinTouchWithOrderCall request as a suspend block for the view-model launchers. The last argument is the
 * unused completion of the compiled form.
 */
class CheckPinTouchWithOrderCall(private val body: CheckPinTouchWithOrderReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = checkPinTouchWithOrderCall(body)
}
