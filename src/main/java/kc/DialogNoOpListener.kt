package kc

import android.view.View
import app.drawee.AppUtils2

/**
 * The "deposit cash" card of the activated QR card: opens the add-money page.
 */
class DialogNoOpListener private constructor() : View.OnClickListener {

    override fun onClick(v: View?) {
        AppUtils2.jumpToPath("/cashin_out/add_money")
    }

    companion object {
        @JvmField
        val INSTANCE = DialogNoOpListener()
    }
}
