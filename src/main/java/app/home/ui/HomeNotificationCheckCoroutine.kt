package app.home.ui

import app.common.prefs.AppUtils2
import app.dialog3.Builder
import app.sendmoney2.ActionClickListener
import com.jalrevo.lib.apm.LibApm
import com.galviza.jalrevo.core.R as CoreR
import com.galviza.jalrevo.ui.activity.HomeActivity
import com.galviza.jalrevo.ui.fragment.HomeFragment
import com.galviza.jalrevo.util.MainUtils
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.TimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Prompts for notification permission at most once per day, and only when the permission is
 * missing and the start is warm.
 */
suspend fun HomeFragment.HomeNotificationCheckCoroutine() {
    withContext(Dispatchers.Main) {
        if (!MainUtils.checkPostNotificationsPermission(activity)) {
            if (!TimeUtils.isToday(
                    SPUtils.getInstance(AppUtils2.getSpName("main_sp_check_notification"))
                        .getLong("main_sp_check_notification")
                )
            ) {
                // A cold start never prompts and leaves the saved time untouched, so a later warm
                // start the same day can still prompt.
                if (LibApm.isWarmStart()) {
                    if (activity != null) {
                        val builder = Builder(activity)
                        builder.setDisplayType(3)
                            .setTitleText("Enable Notifications")
                            .setMessage("Enable notifications to receive payment status update and the latest news")
                            .setPositiveButton("Enable", ActionClickListener(this@HomeNotificationCheckCoroutine, 25))
                            .setNegativeButton(
                                CoreR.string.core_not_now,
                                null
                            )
                            .show()
                            .also {
                                // The dialog is also handed to HomeActivity.showDialog; a host of
                                // any other type makes this cast throw.
                                val activity = activity as HomeActivity?
                                activity?.showDialog(it, 99)
                            }
                        // The time is saved when the dialog is shown, not when a button is tapped,
                        // so dismissing it still counts for today.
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
