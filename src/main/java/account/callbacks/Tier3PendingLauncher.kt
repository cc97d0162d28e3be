/*
 * Starts the tier 3 pending screen with up to three optional responses. Each response that is
 * given is turned into JSON with the shared Gson instance and stored under its own intent extra
 * key.
 */
package account.callbacks

import android.content.Context
import android.content.Intent
import app.util.HandlerWrapper
import com.google.gson.Gson
import com.galviza.jalrevo.account.bean.RealNameAuthInfoRsp
import com.galviza.jalrevo.account.bean.Tier3ApplyStatusRsp
import com.galviza.jalrevo.account.bean.rsp.PreCheckApplyTier3Rsp
import com.galviza.jalrevo.account.ui.activity.JalreVoTier3PendingActivity

object Tier3PendingLauncher {

    fun launch(
        context: Context,
        preCheckRsp: PreCheckApplyTier3Rsp? = null,
        applyStatusRsp: Tier3ApplyStatusRsp? = null,
        realNameAuthRsp: RealNameAuthInfoRsp? = null,
    ) {
        val intent = Intent(context, JalreVoTier3PendingActivity::class.java)
        // A null argument adds no extra, so the receiving screen sees the key as missing; the keys
        // go by response type, not by parameter order: pre-check uses extra_data, real-name info
        // uses extra_data_1 and apply status uses extra_data_2.
        preCheckRsp?.let {
            intent.putExtra(
                "extra_data",
                (HandlerWrapper.getInstance().gson as Gson).toJson(it)
            )
        }
        realNameAuthRsp?.let {
            intent.putExtra(
                "extra_data_1",
                (HandlerWrapper.getInstance().gson as Gson).toJson(it)
            )
        }
        // This check comes last, but its response is the second parameter; it still goes under
        // extra_data_2.
        applyStatusRsp?.let {
            intent.putExtra(
                "extra_data_2",
                (HandlerWrapper.getInstance().gson as Gson).toJson(it)
            )
        }
        context.startActivity(intent)
    }
}
