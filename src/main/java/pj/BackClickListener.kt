package pj

import android.view.View
import com.galviza.jalrevo.send_money.ui.activity.PayMeActivity

/**
 * "confirm" on the voice notification explanation: switches the voice notification as a tap on
 * the voice row does.
 */
class BackClickListener(private val activity: PayMeActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.updateVoiceNotifyStatus()
    }
}
