package hc

import android.view.View
import app.drawee.AppUtils2

/**
 * The "withdraw cash" card of the activated QR card: opens the withdraw page.
 */
class EmptyClickListener private constructor() : View.OnClickListener {

    override fun onClick(v: View?) {
        AppUtils2.jumpToPath("/cashout/withdraw_home")
    }

    companion object {
        @JvmField
        val INSTANCE = EmptyClickListener()
    }
}
