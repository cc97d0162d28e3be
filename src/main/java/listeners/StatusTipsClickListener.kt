package listeners

import android.view.View
import app.util.AppCommonUtils

/**
 * The status tips line of a payment result header opens the compensation home, as on the pay-shop
 * result. type names the screen that built the listener (18 = withdraw agent payment result).
 */
class StatusTipsClickListener(val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        AppCommonUtils.openUrl("/compensation/#/home")
    }
}
