/*
 * Fetches the loan home pop-up dialogs, then shows them through HomeDialogHandler on the main
 * thread. It does this only when the response succeeded, carries data, and has
 * mobileInstallmentOpen set. The request runs on the caller's dispatcher, and any exception is
 * printed and swallowed, so callers never see a failure.
 */
package app.callback

import app.cache.CreditRepository
import app.credit.home.DialogPopUpCoroutine
import app.credit.home.HomeDialogHandler
import com.galviza.jalrevo.credit.ui.fragment.OcHomeMobileInstalmentTabFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loanDialogPopUpsCoroutine(
    isFirstLoad: Boolean,
    isRetry: Boolean,
    context: OcHomeMobileInstalmentTabFragment
) {
    try {
        val response = CreditRepository.getInstance().creditApi
            .queryLoanDialogPopUps(isFirstLoad, isRetry)
        // A null response, a failed response, missing data, or a closed installment flag all end
        // the call silently.
        if (response != null && response.isSuccess && response.data != null && response.data.mobileInstallmentOpen) {
            // The pop-ups are handled on the main thread, by the loan home's dialog handler for
            // this fragment.
            withContext(Dispatchers.Main) {
                HomeDialogHandler(context).DialogPopUpCoroutine(response)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
