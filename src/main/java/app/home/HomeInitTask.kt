/*
 * Performs deferred home-screen setup on a HomeActivity, with the step chosen by kind. Kind 0
 * reloads the home fragment inside a trace section. It then sends kinds 1, 2 and 3 through
 * runOnUiThread in that order: navigation bar colour, back-press callback, and the one-time
 * dark-mode prompt. Any kind other than 0, 1 or 2 reaches the dark-mode branch.
 */
package app.home

import app.dialog3.DialogBuilder
import android.content.res.Configuration
import android.os.Trace
import androidx.activity.ComponentActivity
import androidx.activity.addCallback
import app.callback.DispatchFunction
import app.resources9.ResourceIds as CoreStrings
import app.theme.ColorRes2 as ColorRes
import app.util.CommonUtils
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.ui.activity.HomeActivity
import com.galviza.jalrevo.util.SPUtils
import teller.coupon.NavigationClickListener

class HomeInitTask(val activity: HomeActivity, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The finally block closes the trace section even if the reload or a posted step
                // throws, which keeps begin and end balanced.
                Trace.beginSection("delayInit")
                try {
                    activity.reloadHomeFragment()
                    // runOnUiThread runs the task at once when already on the UI thread and
                    // otherwise posts it, so these steps keep their order either way.
                    activity.runOnUiThread(HomeInitTask(activity, 1))
                    activity.runOnUiThread(HomeInitTask(activity, 2))
                    activity.runOnUiThread(HomeInitTask(activity, 3))
                } finally {
                    Trace.endSection()
                }
            }

            1 -> activity.setNavigationBarColor(colorInt(ColorRes.ppColorBackgroundDark, activity))

            2 -> {
                val c: ComponentActivity = activity
                // The callback is registered with the activity as lifecycle owner, so it is tied
                // to that lifecycle. Each back press is forwarded to DispatchFunction kind 26
                // along with the callback itself.
                c.onBackPressedDispatcher.addCallback(
                    c,
                    onBackPressed = { DispatchFunction(c, 26).invoke(this) }
                )
            }

            else -> {
                // Offers once to follow the system dark mode
                val darkModeSetting = CommonUtils.isDarkModeSetting()
                if (!darkModeSetting) return

                val uiModeNight = CommonUtils.getUiModeNight(activity.application.resources)
                val isSystemDarkMode = uiModeNight == Configuration.UI_MODE_NIGHT_YES
                val isFollowSystem = CommonUtils.isNightFollowSystem()
                val isAppNightModeOn = CommonUtils.isNightModeOn()
                val isAlreadyTriggered =
                    SPUtils.get().getBoolean("key_home_dialog_dark_mode", false)

                // The prompt needs all five conditions: the system is in night mode, the app
                // neither follows the system nor has night mode on, the prompt has not been shown
                // before, and the user is logged in.
                if (isSystemDarkMode && !isFollowSystem && !isAppNightModeOn && !isAlreadyTriggered && BaseApplication.hasLogin()) {
                    val b =
                        DialogBuilder(activity).apply {
                            message =
                                "Your system is detected to be in dark mode. Would you like Walletly to sync and enable it?"
                            setPositiveButton(
                                CoreStrings.core_confirm,
                                NavigationClickListener(11)
                            )
                            setNegativeButton(CoreStrings.core_cancel, null)
                        }
                    activity.showDialog(b.show(), 98)
                    // The flag is set right after showing, so the prompt appears at most once no
                    // matter which button is pressed.
                    SPUtils.get().put("key_home_dialog_dark_mode", true)
                }
            }
        }
    }
}
