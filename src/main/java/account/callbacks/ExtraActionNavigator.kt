/*
 * Opens the next step named by the response's jumpUrl, passing its popup title and body, a fixed
 * source marker and the whole response as JSON under "kycPreCheckResults". The intent comes from
 * IntentFactory and may be null, so each extra is set through a safe call. Scene is added only
 * when non-empty.
 */
package account.callbacks

import android.content.Context
import android.text.TextUtils
import app.util.HandlerWrapper as GsonUtils
import app.util.IntentFactory
import com.google.gson.Gson
import com.galviza.jalrevo.account.bean.rsp.AddUserExtraActionRsp
import com.galviza.jalrevo.util.ActivityUtils

object ExtraActionNavigator {
    fun gotoNextStep(context: Context, it: AddUserExtraActionRsp, scene: String? = null) {
        val intent = IntentFactory.buildIntent(context, it.jumpUrl)
        intent?.putExtra("_dialog_title", it.popUpTitle)
        intent?.putExtra("_dialog_message", it.popUpBody)
        intent?.putExtra("source", "FROM_EXTRA_INFO_PAGE")
        if (!TextUtils.isEmpty(scene)) {
            intent?.putExtra("scene", scene)
        }
        intent?.putExtra(
            "kycPreCheckResults",
            (GsonUtils.getInstance().gson as Gson).toJson(it)
        )

        ActivityUtils.startActivity(intent)
    }

}
