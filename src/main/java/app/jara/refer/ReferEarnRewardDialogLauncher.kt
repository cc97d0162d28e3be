/*
 * Opens the reward dialog activity with the home response attached under DIALOG_RESULT_KEY. The
 * companion function builds a fresh instance for each call.
 */
package app.jara.refer

import android.app.Activity
import android.content.Intent
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnHomeResp
import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnRewardDialogActivity

class ReferEarnRewardDialogLauncher private constructor() {

    fun startActivity(context: Activity, data: ReferEarnHomeResp) {
        val intent = Intent(context, ReferEarnRewardDialogActivity::class.java)
        // This putExtra overload requires ReferEarnHomeResp to be Parcelable or Serializable.
        intent.putExtra(DIALOG_RESULT_KEY, data)
        context.startActivity(intent)
        // Passing 0 for both animations removes the open transition, so the dialog appears at once
        // over the caller.
        context.overridePendingTransition(0, 0)
    }

    companion object {
        const val DIALOG_RESULT_KEY = "KEY_REFER_EARN_HOME"

        fun startActivity(context: Activity, data: ReferEarnHomeResp) =
            ReferEarnRewardDialogLauncher().startActivity(context, data)
    }
}
