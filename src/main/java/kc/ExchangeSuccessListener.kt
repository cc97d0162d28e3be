package kc

import android.content.DialogInterface
import com.galviza.jalrevo.ui.activity.points.PalmPointsExchangeActivity

/**
 * The exchange's success dialog has closed: the page closes with it.
 */
class ExchangeSuccessListener(private val activity: PalmPointsExchangeActivity) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        activity.finish()
    }
}
