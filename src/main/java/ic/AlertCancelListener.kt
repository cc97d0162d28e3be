package ic

import android.view.View
import com.galviza.jalrevo.util.SPUtils

/**
 * "Don't ask again" on the voice notification explanation: the explanation is not shown again.
 */
object AlertCancelListener : View.OnClickListener {

    override fun onClick(v: View?) {
        SPUtils.getInstance().put("voice_notification_dialog_show", false)
    }
}
