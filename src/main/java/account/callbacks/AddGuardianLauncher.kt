/*
 * Starts the guardian-adding activity from a sign-up response, passing its teenager token, auth
 * flag, title and message as intent extras; with a null context nothing starts.
 */
package account.callbacks

import android.content.Context
import android.content.Intent
import com.galviza.jalrevo.account.bean.SignUpRsp
import com.galviza.jalrevo.account.ui.activity.AddGuardianActivity
import kotlin.jvm.internal.DefaultConstructorMarker

class AddGuardianLauncher private constructor() {

    /**
     * The marker argument is ignored; the instance holds no state.
     */
    constructor(marker: DefaultConstructorMarker?) : this()

    fun start(context: Context?, rsp: SignUpRsp) {
        if (context == null) return
        val intent = Intent(context, AddGuardianActivity::class.java).apply {
            putExtra("_token", rsp.teenagerToken)
            putExtra("extra_type", rsp.teenagerNeedAuth)
            putExtra("extra_title", rsp.teenagerTitle)
            putExtra("extra_message", rsp.teenagerContent)
        }
        context.startActivity(intent)
    }
}
