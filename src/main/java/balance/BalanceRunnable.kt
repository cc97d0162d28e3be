package balance

import android.view.View
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.ui.activity.CommonAccountTransferHistoryActivity

/**
 * Posted to the transfer history page's balance view: hides the balance again once it has been
 * shown for a while.
 */
class BalanceRunnable(private val activity: CommonAccountTransferHistoryActivity) : Runnable {

    override fun run() {
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        activity.findViewById<View>(R.id.balanceView)?.visibility = View.GONE
    }
}
