/*
 * Starts SelectBankActivity for a result; the chosen bank returns to onActivityResult with this
 * requestCode, under "BANK_CARD_INFO".
 */
package app.send.listeners

import android.app.Activity
import android.content.Intent
import com.galviza.jalrevo.send_money.ui.activity.SelectBankActivity

object SelectBankNavigator {

    @JvmStatic
    fun startActForResult(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(
                Intent(activity, SelectBankActivity::class.java),
                requestCode
        )
    }
}
