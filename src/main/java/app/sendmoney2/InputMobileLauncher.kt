/*
 * Starts the input-mobile screen from the given context with a plain explicit intent carrying no
 * extras.
 */
package app.sendmoney2

import android.content.Context
import android.content.Intent

import com.galviza.jalrevo.send_money.ui.activity.topp.InputMobileActivity

class InputMobileLauncher private constructor() {

    fun startAct(context: Context) {
        context.startActivity(Intent(context, InputMobileActivity::class.java))
    }
}
