package calvabex.passenger

import android.view.View
import app.util.AppCommonUtils
import app.util.CommonUtils
import com.galviza.jalrevo.send_money.ui.fragment.calvabex.CalvaBexPassengerFragment

/**
 * type 0 is the title bar's back button; any other value is the title bar's switch entry to the
 * driver pages, shown only when the config marks the user as a driver.
 */
class KkCarPassengerClickListener(private val fragment: CalvaBexPassengerFragment, private val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> fragment.requireActivity().finish()
            else -> {
                // Rapid repeat taps are dropped, as on the history and settings entries.
                if (CommonUtils.isRapidClick()) return
                AppCommonUtils.openUrl("/kk-car-driver/kk-driver")
            }
        }
    }
}
