package app.home

import android.content.Context
import android.content.Intent
import app.update.LocationManager2
import com.tencent.mmkv.MMKV
import com.galviza.jalrevo.ui.activity.RateAppActivity

object RateAppLauncher {

    private const val KEY_LAUNCH_HOME_COUNT = "key_launch_home_count"

    /**
     * Shows the in-app rating screen when the home-launch counter is one of the
     * milestones (44, 29, 14), and advances the counter while it is below 50.
     *
     * @return false if the counter is not at a milestone, true otherwise
     *         (also when the counter cannot be read).
     */
    fun launch(context: Context?): Boolean {
        try {
            if (!(LocationManager2.getInstance().storage as MMKV).getLong(
                    KEY_LAUNCH_HOME_COUNT,
                    0L
                ).let { it == 44L || it == 29L || it == 14L }
            ) return false
        } catch (e: Exception) {
            return true
        }
        try {
            val storage = LocationManager2.getInstance().storage as MMKV
            // The counter only advances after a milestone passes, and stops at 50. For example, 44
            // becomes 45.
            if (storage.getLong(KEY_LAUNCH_HOME_COUNT, 0L) < 50L) {
                val launchCount = storage.getLong(KEY_LAUNCH_HOME_COUNT, 0L) + 1L
                if (launchCount < Long.MAX_VALUE) {
                    storage.encode(KEY_LAUNCH_HOME_COUNT, launchCount)
                }
            }
            val intent = Intent(context, RateAppActivity::class.java)
            // NEW_TASK lets a non-Activity context start the screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A null context starts nothing, but the method still returns true.
            context?.startActivity(intent)
        } catch (e: Exception) {
        }
        return true
    }

    /** Force-shows the rating screen immediately, bypassing the milestone check. */
    fun launchRightNow(context: Context?) {
        // The rate request is marked before starting, so it is recorded even if the start fails.
        // The counter is untouched.
        LocationManager2.getInstance().markRateRequested()
        try {
            val intent = Intent(context, RateAppActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        } catch (e: Exception) {
        }
    }
}
