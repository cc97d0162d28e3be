package app.cashbox

import app.event.EventPoster
import app.manage.api.ManageApiHolder
import com.galviza.jalrevo.valrebex.bean.req.OpenCashBoxAccountReq

/**
 * The request wraps EventPoster.getOpenAccountParam(); errors propagate to the caller.
 */
internal suspend fun openCashBoxAccount() = ManageApiHolder.getInstance().manageApiService.openCashBoxAccount(OpenCashBoxAccountReq(EventPoster.getOpenAccountParam()))
