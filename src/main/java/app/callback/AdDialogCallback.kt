/*
 * Shows an ad dialog from the ad SDK on a host picked by type. Type 0 treats target as the loan
 * home fragment and shows the dialog once per pendingRefresh, through its activity when that
 * activity is a HomeAcCallback. Any other type runs the parent handling and hands the dialog to
 * target as the cash box activity.
 */
package app.callback

import android.app.Dialog
import app.log.Logger
import com.galviza.adsdk.widgets.interfaces.AdShowCallback
import com.galviza.jalrevo.core.callback.HomeAcCallback
import com.galviza.jalrevo.credit.ui.fragment.LoanHomeFragment
import com.galviza.jalrevo.valrebex.ui.activity.CashBoxMainActivity

class AdDialogCallback(
    val target: Any,
    val type: Int
): AdShowCallback {
    override fun showCallback(dialog: Dialog) {
        when (type) {

            0 -> { (target as LoanHomeFragment).let {
                // Once pendingRefresh is set, later ads are not shown and the onboarding overlay
                // appears instead.
                if (!it.pendingRefresh) {
                    it.pendingRefresh = true
                    Logger.log("LoanHomeLoggedFragment", 5, "showAdDialog >>> shown")
                    // Attached before either show path, so dismissal goes through
                    // DismissDispatcher however the dialog ends up shown.
                    dialog.setOnDismissListener(DismissDispatcher(it,0))
                    if (it.activity is HomeAcCallback) {
                        (it.activity as HomeAcCallback).showDialog(
                            dialog,
                            93
                        )
                    } else {
                        // Without a HomeAcCallback host the fragment shows the dialog itself, and
                        // a failing show falls back to the onboarding overlay.
                        try {
                            if (!dialog.isShowing) {
                                dialog.show()
                            }
                        } catch (e: Exception) {
                            Logger.e(
                                "LoanHomeLoggedFragment",
                                "showAdDialogByHost: ",
                                e
                            )
                            it.showOnboardingOverlay()
                        }
                    }
                } else {
                    it.showOnboardingOverlay()
                }
            } }
            else -> {
                super.showCallback(dialog)
                (target as CashBoxMainActivity).showDialog(dialog, 99)
            }
        }
    }



}
