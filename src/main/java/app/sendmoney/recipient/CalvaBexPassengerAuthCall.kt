/*
 * Requests passenger authentication for a token. When the token is blank it returns a locally
 * built failure result and does not call the service.
 */
package app.sendmoney.recipient

import android.app.Application
import app.sendmoney.api.AppCaches
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.api.calvabex.IApiCalvaBexService
import com.galviza.jalrevo.send_money.bean.req.calvabex.PassengerAuthReq
import com.galviza.jalrevo.send_money.viewmodel.CalvaBexOnboardingViewModel
import app.resources8.StringResources

internal suspend fun calvaBexPassengerAuthCall(
    token: String,
    viewModel: CalvaBexOnboardingViewModel
): CommonResult {
    val safeToken = token.trim()
    // Whitespace-only tokens count as blank because the token was trimmed. The local result
    // carries a fixed failure code and the missing-token message from the view model's
    // application.
    if (safeToken.isEmpty()) {
        return CommonBeanResult<Any>().apply {
            respCode = "FFFFFFFF"
            respMsg =
                viewModel.getApplication<Application>().getString(StringResources.sm_kk_verify_token_missing)
        }
    }
    return (AppCaches.cache.service as IApiCalvaBexService).passengerAuth(
        PassengerAuthReq(safeToken)
    )
}
