package listener

import android.view.View
import com.galviza.jalrevo.qrcard.ui.activity.QRCardApplyResultActivity
import router.RouterUtils as RouteNavigator

/**
 * The apply result's Done button: like the title bar's back arrow, it goes to the QR card home and
 * closes the result page.
 */
class ApplyResultDoneClickListener(val activity: QRCardApplyResultActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        RouteNavigator.navigate("/qr_card/home_activity")
        activity.finish()
    }
}
