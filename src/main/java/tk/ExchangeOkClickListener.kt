package tk

import android.view.View
import com.galviza.jalrevo.ui.activity.points.PalmPointsExchangeActivity

/**
 * The OK of the exchange's success dialog: the exchange is done, so the page closes.
 */
class ExchangeOkClickListener(private val activity: PalmPointsExchangeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
