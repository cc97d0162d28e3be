package app.credit.callback

import android.view.View
import android.widget.PopupWindow
import app.drawee.AppUtils2
import app.util.IntentFactory
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.util.ActivityUtils

/**
 * The pay-shop home's "more" popup entries: [index] 0 is help (customer service), 1 the nearby
 * agents, 2 the merchants paid before. Each entry closes [popup] first.
 */
class WindowClickListener(private val popup: PopupWindow, private val index: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        popup.dismiss()
        when (index) {
            0 -> ActivityUtils.startActivity(IntentFactory.buildIntent(v.context, AppConfig.getCustomerServiceUrl(null)))
            1 -> AppUtils2.jumpToPath("/p2p/nearby_agent_real")
            else -> AppUtils2.jumpToPath("/credit_score/past_shop")
        }
    }
}
