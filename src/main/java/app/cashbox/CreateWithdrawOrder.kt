package app.cashbox

import app.manage.api.ManageApiHolder
import com.galviza.jalrevo.valrebex.bean.req.CreateWithdrawOrderReq

/**
 * Service call errors are not caught; the caller must handle them.
 */
internal suspend fun createWithdrawOrder(request: CreateWithdrawOrderReq) = ManageApiHolder.getInstance().manageApiService.createWithdrawOrder(request)
