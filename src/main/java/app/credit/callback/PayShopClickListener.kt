package app.credit.callback

import android.view.View
import com.galviza.jalrevo.credit.ui.activity.PayShopInputAmountActivity

/**
 * Mode 0 clears the note field; any other mode is the next button, which submits the order only
 * when the amount passes the screen's limit checks.
 */
internal class PayShopClickListener(private val activity: PayShopInputAmountActivity, private val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> activity.binding?.etNote?.setText("")
            else -> {
                if (activity.validateAmount()) {
                    activity.submitOrder()
                }
            }
        }
    }
}
