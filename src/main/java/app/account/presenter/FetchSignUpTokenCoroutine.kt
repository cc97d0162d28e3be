package app.account.presenter

import android.content.Context
import app.auth.RedirectHelper

/**
 * A null phone or code is sent as an empty string. The scope is null when there is no view.
 */
suspend fun fetchSignUpToken(
    context: Context,
    presenter: SignUpPresenter,
    phone: String?,
    code: String?
) = RedirectHelper.instance.getRedirectUrl(
    context,
    presenter.view?.coroutineScope,
    phone ?: "",
    code ?: ""
)
