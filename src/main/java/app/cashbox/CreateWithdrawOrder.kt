package app.cashbox

import app.manage.api.ManageApiHolder
import com.galviza.jalrevo.valrebex.bean.req.CreateWithdrawOrderReq
import kotlin.coroutines.Continuation

/**
 * Service call errors are not caught; the caller must handle them.
 */
internal suspend fun createWithdrawOrder(request: CreateWithdrawOrderReq) = ManageApiHolder.getInstance().manageApiService.createWithdrawOrder(request)

/**
 * The createWithdrawOrder request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class CreateWithdrawOrder(private val request: CreateWithdrawOrderReq, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = createWithdrawOrder(request)
}
