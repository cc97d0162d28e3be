package app.account.presenter

import android.content.Context
import app.mtn.auth.MtnRedirectHelper
import com.galviza.jalrevo.account.ui.mvp.contract.SignUpContract
import kotlin.coroutines.Continuation

/**
 * A null phone or code is sent as an empty string. The scope is null when there is no view.
 */
suspend fun fetchSignUpToken(
    context: Context,
    presenter: SignUpPresenter,
    phone: String?,
    code: String?
) = MtnRedirectHelper.getRedirectUrl(
    context,
    (presenter.view as? SignUpContract.View)?.getCoroutineScope(),
    phone ?: "",
    code ?: ""
)

/**
 * The fetchSignUpToken request of the MTN number check as a suspend block for the presenter
 * launchers.
 * The last argument is the unused completion of the compiled form.
 */
class VerifyMtnNumberRequest(
    private val context: Context,
    private val presenter: SignUpPresenter,
    private val phone: String?,
    private val code: String?,
    completion: Continuation<Any?>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = fetchSignUpToken(context, presenter, phone, code)
}
