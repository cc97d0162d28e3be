package app.ui.darkmode

import android.view.View
import app.common.prefs.AppUtils2
import app.dialog3.DialogBuilders
import app.resources12.StringResources
import app.resources12.ViewIds
import app.util.AppCommonUtils
import app.util.IntentFactory
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.core.dialog.RemindTimeSelectDialog
import com.galviza.jalrevo.send_money.bean.resp.Data
import com.galviza.jalrevo.ui.activity.settings.SettingsActivity
import com.galviza.jalrevo.ui.activity.welcome.WelcomeNewUserActivity

/**
 * [kind] picks the click: 0 asks the settings screen's user to confirm logging out, 3 is the
 * welcome page's sign-up / log-in, 4 opens the merchant service page of a merchant account, 10
 * closes the remind time picker.
 */
class ClickListener(private val target: Any?, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val activity = target as SettingsActivity
                // OK, cancel and close are told apart by SettingsDialogClickListener's mode; only
                // OK logs out.
                DialogBuilders.Builder(activity).apply {
                    setTitle(StringResources.main_log_out)
                    setMessage(StringResources.main_msg_log_out)
                    setPositiveButton(StringResources.main_ok, SettingsDialogClickListener(activity, 0))
                    setNegativeButton(StringResources.main_cancel, SettingsDialogClickListener(activity, 1))
                    neutralListener = SettingsDialogClickListener(activity, 2)
                    show()
                }
            }
            3 -> {
                val page = target as WelcomeNewUserActivity
                if (v.id == ViewIds.tvLogin) {
                    ARouter.getInstance().build("/account/login").navigation(page)
                } else {
                    // Sign-up takes the configured welcome link first, as the splash page does, and
                    // the app's own sign-up page without one.
                    val intent = IntentFactory.createIntent(page, AppUtils2.getStringPref("main_sp_welcome_new_user_link"))
                    if (intent != null) {
                        ActivityUtils.startActivity(intent)
                    } else {
                        ARouter.getInstance().build("/account/signup").navigation(page)
                    }
                }
            }
            4 -> AppCommonUtils.openUrl((target as Data).merchantServiceUrl)
            10 -> (target as RemindTimeSelectDialog).dismiss()
            else -> throw IllegalArgumentException("ClickListener: no click for kind $kind")
        }
    }
}
