/*
 * Starts the screen for choosing a reset-PIN verification type. One overload sends a mobile number
 * and a security token as two separate extras, and the other sends a whole security flow response
 * under a single extra.
 */
package account.resetpin

import android.content.Context
import android.content.Intent
import com.galviza.jalrevo.account.bean.rsp.GetSecurityFlowRsp
import com.galviza.jalrevo.account.kotlin.ui.activity.SelectResetPinVerifyTypeActivity

object ResetPinVerifyLauncher {

    fun launch(context: Context?, mobile: String?, secToken: String?) {
        // A null context ends the call without starting anything.
        context ?: return
        val intent = Intent(context, SelectResetPinVerifyTypeActivity::class.java)
            .apply {
                putExtra("extra_data_1", mobile)
                putExtra("extra_data_2", secToken)
            }
        context.startActivity(intent)
    }

    fun launch(context: Context?, flowRsp: GetSecurityFlowRsp?) {
        context ?: return
        val intent = Intent(context, SelectResetPinVerifyTypeActivity::class.java)
            .apply {
                putExtra("_security_flow_info", flowRsp)
            }
        context.startActivity(intent)
    }
}
