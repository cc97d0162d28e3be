/*
 * Dispatches clicks on the face-recognition verification screen according to the index given at
 * construction. The actions are switching the verify method, closing, starting the face scan, or
 * finishing the activity. Index 5 first reads the system "always finish activities" setting. When
 * that setting is on, it shows a dialog whose buttons are new listeners: index 6 opens developer
 * settings, and index 7 falls to the default branch and starts the scan.
 */
package app.ui.verify

import android.content.Intent
import android.provider.Settings
import app.common.prefs.AppUtils2
import app.resources9.CoreResourceRefs
import com.galviza.jalrevo.core.ui.activity.PayVerificationActivity
import com.galviza.jalrevo.core.ui.fragment.verify.CheckWithFaceRecognitionFragment
import com.galviza.jalrevo.util.ToastUtils

class FaceRecognitionClickListener(
    private val fragment: CheckWithFaceRecognitionFragment,
    private val index: Int
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        when (index) {
            // Indexes 0 and 1 both pass an empty string and code 24 to the verification activity;
            // a null activity makes the click a no-op.
            0 -> fragment.getPayVerificationActivity()?.verifyPayMethod("", 24)
            1 -> fragment.getPayVerificationActivity()?.verifyPayMethod("", 24)
            2 -> closeClick(fragment)
            3 -> fragment.startFaceScan()
            4 -> fragment.activity?.finish()
            5 -> onPermissionsClick(fragment)
            6 -> openDeveloperSettings(fragment)
            else -> fragment.startFaceScan()
        }
    }

    // With "Don't keep activities" on, ask the user to turn it off before scanning.
    private fun onPermissionsClick(fragment: CheckWithFaceRecognitionFragment) {
        val context = fragment.activity
        val alwaysFinishActivitiesOpen =
            context != null && context.contentResolver?.let {
                // A null activity, a null resolver or any failure while reading the setting all
                // count as off, so the scan starts directly.
                runCatching { Settings.Global.getInt(it, "always_finish_activities", 0) == 1 }.getOrDefault(false)
            } ?: false
        if (alwaysFinishActivitiesOpen) {
            val dialogContext = fragment.context
            // Without a context neither the dialog appears nor the scan starts, so the click does
            // nothing.
            if (dialogContext != null) {
                common.AppUtils2.createDialog(
                    context = dialogContext,
                    title = fragment.getString(CoreResourceRefs.ResourceIds.core_reminder),
                    content = fragment.getString(CoreResourceRefs.ResourceIds.core_turn_off_dont_keep_activities_tip),
                    positiveTextRes = CoreResourceRefs.ResourceIds.core_go_settings,
                    positiveListener = FaceRecognitionClickListener(fragment, 6),
                    negativeTextRes = CoreResourceRefs.ResourceIds.core_not_now,
                    negativeListener = FaceRecognitionClickListener(fragment, 7)
                )
            }
        } else {
            fragment.startFaceScan()
        }
    }

    private fun openDeveloperSettings(fragment: CheckWithFaceRecognitionFragment) {
        val intent = Intent("android.settings.APPLICATION_DEVELOPMENT_SETTINGS")
        val result = runCatching { fragment.startActivity(intent) }
        // startActivity throws when no activity handles this settings action; the exception is
        // caught, and a long toast asks the user to open developer options manually.
        if (result.exceptionOrNull() != null) {
            ToastUtils.showLong(fragment.getString(CoreResourceRefs.ResourceIds.core_open_developer_options_manually))
        }
    }

    /**
     * Inside PayVerificationActivity and not in confirm mode, closing goes through the activity's
     * back handling; otherwise the activity is finished outright.
     */
    private fun closeClick(fragment: CheckWithFaceRecognitionFragment) = if (fragment.activity is PayVerificationActivity && !fragment.isConfirmMode) {
        (fragment.activity as PayVerificationActivity).handleBackPress()
    } else {
        fragment.activity?.finish()
    }
}
