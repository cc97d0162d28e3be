/*
 * Opens the tier 3 application detail screen and passes the apply status response as JSON, made
 * with the shared Gson instance, under the extra_data key.
 */
package account.callbacks

import android.content.Context
import android.content.Intent
import app.util.HandlerWrapper
import com.google.gson.Gson
import com.galviza.jalrevo.account.bean.Tier3ApplyStatusRsp
import com.galviza.jalrevo.account.ui.activity.JalreVoTier3ApplicationDetailActivity

object Tier3ApplicationDetailLauncher {

    @JvmStatic
    fun start(context: Context, rsp: Tier3ApplyStatusRsp?) {
        // A null rsp is still sent, because Gson serializes null to the text null.
        context.startActivity(
            Intent(
                context,
                JalreVoTier3ApplicationDetailActivity::class.java
            ).putExtra(
                "extra_data",
                (HandlerWrapper.getInstance().gson as Gson).toJson(rsp)
            )
        )
    }
}
