package app.ui.darkmode

import android.view.View
import app.dialog3.DialogBuilders
import app.resources12.StringResources
import app.util.AppCommonUtils
import com.galviza.jalrevo.core.dialog.RemindTimeSelectDialog
import com.galviza.jalrevo.send_money.bean.resp.Data
import com.galviza.jalrevo.ui.activity.settings.SettingsActivity

/**
 * [kind] picks the click: 0 asks the settings screen's user to confirm logging out, 4 opens the
 * merchant service page of a merchant account, 10 closes the remind time picker.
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
            4 -> AppCommonUtils.openUrl((target as Data).merchantServiceUrl)
            10 -> (target as RemindTimeSelectDialog).dismiss()
            else -> throw IllegalArgumentException("ClickListener: no click for kind $kind")
        }
    }
}
