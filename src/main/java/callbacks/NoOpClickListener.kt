package callbacks

import android.view.View
import app.drawee.AppUtils2

/**
 * The customer-service link of the QR card order detail: opens the customer-service chat.
 */
class NoOpClickListener private constructor() : View.OnClickListener {

    override fun onClick(v: View?) {
        AppUtils2.jumpToPath("/main/echat")
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpClickListener()
    }
}
