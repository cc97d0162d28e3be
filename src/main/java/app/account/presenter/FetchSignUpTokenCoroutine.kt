package app.account.presenter

import android.content.Context
import app.mtn.auth.MtnRedirectHelper
import com.galviza.jalrevo.account.ui.mvp.contract.SignUpContract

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
