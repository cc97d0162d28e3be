/*
 * Updates a code's status through the cached service when the token is not blank. Otherwise it
 * returns a local failure result with a localized missing-token message and makes no network call.
 */
package app.sendmoney.recipient

import android.app.Application
import app.resources8.StringResources
import app.sendmoney.api.AppCaches
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.send_money.bean.req.calvabex.UpdateCodeStatusReq
import com.galviza.jalrevo.send_money.viewmodel.CalvaBexPassengerViewModel

internal class UpdateCodeStatusCall(
    private val token: String,
    private val viewModel: CalvaBexPassengerViewModel
) {
    suspend operator fun invoke(): Any? {
        // Trimming first makes a whitespace-only token count as missing: "  " becomes null.
        val verifyToken = token.trim().takeIf { it.isNotEmpty() }
        return if (verifyToken != null) {
            AppCaches.cache.service.updateCodeStatus(
                UpdateCodeStatusReq(1, verifyToken, null)
            )
        } else {
            CommonBeanResult<Any?>().apply {
                respCode = "FFFFFFFF"
                respMsg = viewModel.getApplication<Application>()
                    .getString(StringResources.sm_kk_verify_token_missing)
            }
        }
    }
}
