/*
 * Runs one of three click actions for the passenger QR screen, chosen by the type given at
 * construction. Type 0 returns the host view model, type 1 logs a QR click and restarts polling,
 * and any other type logs a close click and opens account verification.
 */
package calvabex.passenger

import com.galviza.jalrevo.send_money.databinding.SmKkFragmentPassengerBinding
import com.galviza.jalrevo.send_money.ui.fragment.calvabex.CalvaBexPassengerFragment
import com.galviza.jalrevo.send_money.viewmodel.CalvaBexHostViewModel
import com.galviza.jalrevo.send_money.viewmodel.CalvaBexPassengerViewModel
import app.event.EventPoster
import app.util.StatisticsUtil as Analytics
import app.util.CommonUtils

class CalvaBexPassengerAction(
    @JvmField val fragment: CalvaBexPassengerFragment,
    @JvmField val type: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (type) {
            // Scoped to the activity, so every fragment in that activity gets the same
            // CalvaBexHostViewModel instance.
            0 -> return androidx.lifecycle.ViewModelProvider(fragment.requireActivity()).get(CalvaBexHostViewModel::class.java)
            1 -> {
                // The click event is logged only when qrStatus is 1; needsRefresh true logs the
                // expired event, while false or a missing binding or view logs the refresh event.
                val snapshotQrStatus = fragment.qrStatus
                if (snapshotQrStatus == 1) {
                    val snapshotBinding = fragment.binding as SmKkFragmentPassengerBinding?
                    val snapshotQrView = snapshotBinding?.viewKkQr
                    if (snapshotQrView?.needsRefresh() == true) {
                        EventPoster.postClickEvent(
                            "keke_qr_expired_click",
                            "app",
                            "native",
                            Analytics.getInstance()
                        )
                    } else {
                        EventPoster.postClickEvent(
                            "keke_qr_refresh_click",
                            "app",
                            "native",
                            Analytics.getInstance()
                        )
                    }
                }
                // Polling restarts for every qrStatus, not only 1; a null view model skips it.
                val clickVm = fragment.viewModel as CalvaBexPassengerViewModel?
                clickVm?.startPolling(autoPoll = false, restart = true)
            }
            else -> {
                // A rapid click returns before tracking or navigation, so it neither logs nor
                // navigates.
                if (CommonUtils.isRapidClick()) return Unit
                Analytics.getInstance().trackClickEvent(
                    com.galviza.jalrevo.core.util.statistic.ClickEvent(
                        "keke_qr_closed_click"
                    ).add("app", "native")
                )
                // The route carries extra_type KEKE_AUTH, and 1002 goes with it to
                // navigateWithFragment.
                val postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance()
                    .build("/account/verifyAccount")
                    .withString("extra_type", "KEKE_AUTH")
                CommonUtils.navigateWithFragment(
                    com.alibaba.android.arouter.launcher.ARouter.getInstance(),
                    fragment,
                    postcard,
                    1002
                )
            }
        }
        // Only type 0 returns a real value; the other branches return Unit.
        return Unit
    }
}
