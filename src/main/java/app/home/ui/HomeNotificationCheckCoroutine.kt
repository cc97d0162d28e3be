/*
 * Asks on the main thread for notification permission from the home screen. A bottom dialog is
 * shown only when the permission is missing, the stored last-prompt time is not today, the app is
 * on a warm start and an activity is attached. After showing it, the code saves the current time
 * under the same key name, which limits the prompt to once per calendar day.
 */
package app.home.ui

import app.common.prefs.AppUtils2
import app.dialog3.Builder
import app.sendmoney2.ActionClickListener
import com.jalrevo.lib.apm.LibApm
import app.resources9.ResourceIds
import com.galviza.jalrevo.ui.activity.HomeActivity
import com.galviza.jalrevo.ui.fragment.HomeFragment
import com.galviza.jalrevo.util.MainUtils
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.TimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeFragment.HomeNotificationCheckCoroutine() {
    withContext(Dispatchers.Main) {
        if (!MainUtils.checkPostNotificationsPermission(activity)) {
            if (!TimeUtils.isToday(
                    SPUtils.getInstance(AppUtils2.getSpName("main_sp_check_notification"))
                        .getLong("main_sp_check_notification")
                )
            ) {
                // Cold starts never show the prompt and never write the timestamp, so a later warm
                // start on the same day can still show it.
                if (LibApm.isWarmStart()) {
                    if (activity != null) {
                        val builder = Builder(activity)
                        // Display type 3 shows the dialog at the bottom of the screen.
                        builder.displayType = 3
                        builder.setTitleText("Enable Notifications")
                        builder.message =
                            "Enable notifications to receive payment status update and the latest news"
                        builder.positiveText = "Enable"
                        builder.positiveListener =
                            ActionClickListener(this@HomeNotificationCheckCoroutine, 25)
                        builder.setNegativeButton(ResourceIds.core_not_now, null)
                        // The host must be a HomeActivity, since any other activity class fails
                        // the cast below; the positive button runs ActionClickListener with 25,
                        // and the negative button has no listener.
                        val dialog = builder.show()
                        (activity as HomeActivity?)?.showDialog(dialog, 99)
                        AppUtils2.putLongPref(
                            System.currentTimeMillis(),
                            "main_sp_check_notification"
                        )
                    }
                }
            }
        }
    }
}
