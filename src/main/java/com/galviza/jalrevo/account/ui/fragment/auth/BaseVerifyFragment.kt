/*
 * Shared behaviour for the screens that verify the user on a PinSafeWithPatternActivity host, in a
 * base fragment that the pattern, fingerprint and safe-PIN verify fragments build on. Subclasses
 * call these methods to fill in the account header, record failed PIN attempts, pick or offer the
 * other verification methods, and finish after a successful check. State is kept in preferences
 * and on the host activity (errorCount, maxErrorCount, businessType), which each method reads
 * through the activity. Every method that needs the host returns early, or returns 0, when the
 * fragment sits in another activity.
 */
package com.galviza.jalrevo.account.ui.fragment.auth

import app.account.ui.DispatchClickListener
import util.CommonUtils as AccountCommonUtils
import android.app.Activity
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.impl.StringHelpers
import com.galviza.jalrevo.account.ui.activity.AskEnableTouchIdActivity
import com.galviza.jalrevo.account.ui.activity.PinSafeWithPatternActivity
import com.galviza.jalrevo.account.ui.viewmodel.SafeVerifyViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.config.AppConfig
import account.callbacks.PinSafeLogoutCoroutine
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.galviza.jalrevo.security.utils.FingerPrintHelper
import com.galviza.jalrevo.util.SPUtils
import app.resources9.ResourceIds as CoreResourceIds
import app.dialog3.DialogBuilder
import app.update.LocationManager2
import app.common.prefs.AppUtils2
import app.account.res.ResourceIds
import app.account.res.StringIds
import session.AppStateHolder
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.DialogDismissListener
import account.bvn.PinSafeOtherVerifyDialog
import app.view.setVisibleOrGone

abstract class BaseVerifyFragment : BaseMvvmFragment<SafeVerifyViewModel>() {

    /**
     * Tells the user that fingerprint verification failed and offers to switch to PIN.
     */
    fun showFingerprintFailedDialog() {
        if (activity !is PinSafeWithPatternActivity) {
            return
        }
        val activity = activity as PinSafeWithPatternActivity
        val msg = activity.getString(StringIds.ac_finger_full_error)
        val builder = DialogBuilder(activity)
        builder.cancelable = true
        builder.setTitle(CoreResourceIds.core_verification_failed)
        builder.message = msg
        builder.setNegativeButton(CoreResourceIds.core_cancel, null)
        val positiveText = activity.resources.getString(StringIds.ac_verify_pin)
        val positiveListener = DispatchClickListener(activity, 27)
        builder.positiveText = positiveText
        builder.positiveListener = positiveListener
        // The dialog is made non-cancelable after create, so back presses and outside touches are
        // ignored whatever the builder flag says. Only the buttons close it.
        builder.create()
                .apply {
                    setCanceledOnTouchOutside(false)
                    setCancelable(false)
                    show()
                }
    }

    fun bindAccountInfo() {
        // Every view lookup is null-safe, so a missing root view or child view leaves this a
        // no-op.
        val tv = rootView?.findViewById<TextView>(ResourceIds.tvSwitchAccount)
        tv?.setText(StringIds.ac_switch_login)
        // Switching to another login logs this account out first, as the locked screen's back
        // does at the error limit: server logout, error count reset, local logout, finish.
        tv?.setOnClickListener {
            val lockActivity = activity as? PinSafeWithPatternActivity ?: return@setOnClickListener
            // The loading dialog is shown on the main thread before the logout work moves to the
            // IO dispatcher. It is tied to the activity's lifecycle, so it stops if the activity
            // is destroyed.
            lockActivity.showLoadingDialog(true)
            lockActivity.lifecycleScope.launch(Dispatchers.IO) {
                PinSafeLogoutCoroutine(lockActivity).run()
            }
        }
        // Avatar and phone are filled only when a user is signed in. The phone line is formatted
        // with an empty title.
        BaseApplication.get().getUser()?.let { userEntity ->
            rootView?.findViewById<ImageView>(ResourceIds.imageViewAvatar)?.let { view->
                CommonUtils.loadAvatar(view, userEntity.avatar)
            }
            rootView?.findViewById<TextView>(ResourceIds.tvPhone)?.setText(
                    AppCommonUtils.formatTitleWithPhone(
                            "",
                            userEntity.phoneNumber
                    )
            )
        }
    }

    /**
     * Completes a successful check: it clears the failure state, records the time, and closes the
     * host with RESULT_OK. A non-empty credential may first open the prompt to enable touch ID.
     */
    open fun onVerifySuccess(credential: String?) {
        if (activity !is PinSafeWithPatternActivity){
            return
        }
        val activity = activity as PinSafeWithPatternActivity
        // Zeroes the persisted error count, so the next failure starts counting from zero.
        AppUtils2.putIntPref(0, "SAFE_PIN_LOCK_ERROR_COUNT")
        try {
            // Keeps at most the last two verification times, joined by "||"
            val times = SPUtils.getInstance().getString(AppConfig.getKeyPinSafeActivityTime())
            // For "A||B" the list has two entries, so A is dropped and "B||now" is stored. For "A"
            // the result is "A||now". For an empty string it is just "now", because splitting ""
            // gives one empty entry, not an empty list.
            val listTime = times.split("||").toMutableList()
            val sp =
                if (listTime.isEmpty() || TextUtils.isEmpty(times)) System.currentTimeMillis()
                    .toString()
                else {
                    if (listTime.size == 2) {
                        listTime.removeAt(0)
                    }
                    listTime[0] + "||" + System.currentTimeMillis()
                }
            AppUtils2.putStringPref(AppConfig.getKeyPinSafeActivityTime(), sp)
        } catch (e: Exception) {
        }
        activity.setResult(Activity.RESULT_OK)
        // Zeroes the stored last-PIN time.
        AppUtils2.putLongPref(0L, AppConfig.getKeyLastPinTime())
        if (activity.businessType) {
            val userId = LocationManager2.getInstance().getUserId()
            // The key is the user id joined with "last_security_lock_time", so each user keeps a
            // separate lock time. It holds elapsedRealtime, which is time since boot, not
            // wall-clock time.
            val key = StringHelpers.concat(userId, "last_security_lock_time")
            SPUtils.getInstance().put(key, SystemClock.elapsedRealtime())
        }
        // Clears the app-wide flag that asks for a PIN and the time the app was left, so returning
        // to the app does not lock it again at once.
        AppStateHolder.lifecycleCallback.apply {
                pinRequired = false
                leaveAppTime = 0L
            }
        if (!TextUtils.isEmpty(credential)) {
            val currentTimeMillis = System.currentTimeMillis()
            val lastAskTime = AppUtils2.getLongPrefSecured("account_sp_ask_enable_touchid")
            // Ask to enable touch ID at most once every 14 days
            if ((lastAskTime == 0L || lastAskTime + 86400000L * 14 < currentTimeMillis) && !AccountCommonUtils.isTouchIdLoginForCurrentUser()) {
                if (FingerPrintHelper(BaseApplication.getContext()).isFingerprintAvailable()) {
                    // The ask time is saved before the prompt opens, so a declined prompt also
                    // waits the full 14 days.
                    AppUtils2.putLongPrefSecured(currentTimeMillis, "account_sp_ask_enable_touchid")
                    AskEnableTouchIdActivity.launch(activity,credential)
                }
            }
        }
        // The prompt activity is launched before finish, while the host is still alive.
        activity.finish()
    }

    /**
     * Offers the verification methods other than the current fragment's. With two or more, it
     * shows a chooser dialog. With exactly one, it loads that method directly. With none, it does
     * nothing.
     */
    fun showOtherVerifyMethods() {
        if (activity !is PinSafeWithPatternActivity){
            return
        }
        val activity = activity as PinSafeWithPatternActivity
        val patternSet = !(this is VerifyPatternFragment) &&
                AppUtils2.getBooleanPref(AppConfig.getPatternOnoffStateKey(), false)
        val touchIdSet = !(this is VerifyFingerPrintFragment) &&
                AccountCommonUtils.isTouchIdLoginForCurrentUser()
        // Safe PIN counts as available whenever the current fragment is not the safe-PIN one.
        val safePinSet = !(this is VerifySafePinFragment)
        if ((if (patternSet) 1 else 0) + (if (touchIdSet) 1 else 0) + (if (safePinSet) 1 else 0) > 1) {
            PinSafeOtherVerifyDialog(activity)
                    .apply {
                        // The dismiss listener is set before show so that every way the dialog
                        // closes reaches it.
                        setOnDismissListener(DialogDismissListener(1))
                        show()
                        binding?.apply {
                            setVisibleOrGone(tv1, safePinSet)
                        }
                        if (safePinSet) {
                            binding?.tv1?.apply {
                                // The safe-PIN row is labelled as the login password when that is
                                // enabled, and as PIN otherwise.
                                setText(
                                        if (BaseApplication.get().user.isLoginPswEnabled){
                                            StringIds.ac_verify_by_psw
                                        }else {
                                            StringIds.ac_verify_pin
                                        }
                                )
                            }
                        }
                        binding?.apply {
                            setVisibleOrGone(tv2, patternSet)
                            setVisibleOrGone(tv3, touchIdSet)
                            // A divider is shown only between two visible rows. The fingerprint
                            // divider first checks pattern and touch ID, then falls back to safe
                            // PIN and touch ID when pattern is hidden.
                            setVisibleOrGone(dividerPattern, safePinSet && patternSet)
                            setVisibleOrGone(dividerFingerprint, patternSet && touchIdSet)
                            if (dividerFingerprint.visibility == View.GONE) {
                                setVisibleOrGone(dividerFingerprint, safePinSet && touchIdSet)
                            }
                        }
                    }
            return
        }
        if (patternSet) {
            activity.loadPatternFragment()
            return
        }
        if (touchIdSet) {
            activity.loadFingerPrintFragment()
            return
        }
        if (safePinSet) {
            activity.showSafePinFragment(false)
            return
        }
    }

    /**
     * Labels the link with the same rules that showOtherVerifyMethods uses: a generic "other
     * methods" text for two or more, or the single method's name. With a null view, or no method
     * available, the text is left as it is.
     */
    fun setVerifyMethodText(tv: TextView?) {
        val patternSet = !(this is VerifyPatternFragment) &&
                SPUtils.getInstance().getBoolean(AppConfig.getPatternOnoffStateKey(), false)
        val loginPasswordEnabled = BaseApplication.get().user.isLoginPswEnabled

        val touchIdSet = !(this is VerifyFingerPrintFragment) &&
                AccountCommonUtils.isTouchIdLoginForCurrentUser()
        val safePinSet = !(this is VerifySafePinFragment)
        if ((if (patternSet) 1 else 0) + (if (touchIdSet) 1 else 0) + (if (safePinSet) 1 else 0) > 1) {
            tv?.setText(getString(StringIds.ac_other_verify_methods))
            return
        }
        if (patternSet) {
            tv?.setText(getString(StringIds.ac_verify_by_pattern))
            return
        }
        if (touchIdSet) {
            tv?.setText(getString(StringIds.ac_verify_by_fingerprint))
            return
        }
        if (safePinSet) {
            tv?.setText(getString(if (loginPasswordEnabled) StringIds.ac_verify_by_psw else StringIds.ac_verify_by_pin))
            return
        }
    }

    /**
     * Counts one failed safe-PIN attempt on the activity and in the persisted count. Failures
     * within the window add up. An older last failure restarts the count.
     */
    fun recordSafePinError() {
        if (activity !is PinSafeWithPatternActivity){
            return
        }
        val activity = activity as PinSafeWithPatternActivity
        val lastErrorTime = SPUtils.getInstance()
                .getLong("KEY_LAST_SAFE_PIN_ERROR_TIME")
        // Reset the error count when the last error is older than 5 minutes
        if (System.currentTimeMillis() - lastErrorTime >= 5 * 60 * 1000) {
            activity.errorCount = 0
            AppUtils2.putIntPref(
                    0,
                    "SAFE_PIN_LOCK_ERROR_COUNT"
            )
        }
        // The counter is incremented before the current time is stored, so the next call measures
        // the window from this failure.
        activity.errorCount++
        SPUtils.getInstance().put("KEY_LAST_SAFE_PIN_ERROR_TIME", System.currentTimeMillis())
        AppUtils2.putIntPref(
                activity.errorCount,
                "SAFE_PIN_LOCK_ERROR_COUNT"
        )
    }

    /**
     * Returns the host activity's maxErrorCount, or 0 when the fragment is not in a
     * PinSafeWithPatternActivity.
     */
    fun getPinSafeState(): Int {
        return if (activity is PinSafeWithPatternActivity) {
            (activity as PinSafeWithPatternActivity).maxErrorCount
        }else {
            0
        }
    }

    /**
     * Reads the host's in-memory error count, not the persisted one, or returns 0 when the
     * fragment is in another activity.
     */
    fun getSafePinErrorCount(): Int {
        return if (activity is PinSafeWithPatternActivity) {
            (activity as PinSafeWithPatternActivity).errorCount
        }else {
            0
        }
    }


}
