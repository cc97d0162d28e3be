/*
 * Opens the extra-info result screen, passing the whole response serialized to JSON with the
 * shared Gson instance under "extra_data", so the receiving screen must parse it back into the
 * same type.
 */
package account.callbacks

import android.content.Context
import android.content.Intent
import app.util.HandlerWrapper as GsonUtils
import com.google.gson.Gson
import com.galviza.jalrevo.account.bean.rsp.AddUserExtraActionRsp
import com.galviza.jalrevo.account.ui.activity.AddUserExtraInfoResultActivity
import com.galviza.jalrevo.util.ActivityUtils

object ExtraInfoResultNavigator {
    fun start(context: Context, it: AddUserExtraActionRsp) {
        val intent = Intent(
            context,
            AddUserExtraInfoResultActivity::class.java
        )
        intent.putExtra(
            "extra_data",
            (GsonUtils.getInstance().gson as Gson)
                .toJson(it)
        )
        ActivityUtils.startActivity(intent)
    }
}
