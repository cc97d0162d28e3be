/*
 * Decides whether a server-described error popup may appear and then shows it, either as a message
 * dialog or as a forced jump to another screen. It also builds the failed PIN/password dialogs and
 * the fingerprint-enrollment prompt. Each URL path has two limits: the earliest time the popup may
 * show again, and how many shows are left under a key that also carries a day value. Both limits
 * live in an in-memory map that sits in front of the preferences accessed through AppUtils2.
 * canShow only checks the limits, while showCommonErrorDialog checks them and then uses up one
 * show.
 */
package app.util

import app.util.CommonUtils as AmountFormatter
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.click.ClickHandler
import app.clicks.SwitchClickListener
import app.common.prefs.AppUtils2
import app.dialog3.MessageDialog
import app.dialog3.Builder
import app.event.EventPoster
import logging.Logger2
import app.resources9.CoreResourceRefs
import app.teller.ClickDispatcher
import app.text.UtilHelpers
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.bean.CommonErrorResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.util.ActivityUtils
import com.blankj.utilcode.util.EncryptUtils
import com.galviza.jalrevo.util.SPUtils
import kotlin.jvm.internal.Ref
import kotlin.math.min
import teller.coupon.NavigationClickListener

/**
 * Common dialog util that limits how often each dialog is shown
 */
object CommonDialogHelper {

    /**
     * Next show time and remaining daily show count of each dialog
     */
    private val dialogRecords: Lazy<HashMap<String, Long>> = lazy { HashMap<String, Long>() }

    /**
     * Cache shared by every method here. A key holds either a next-show time in epoch milliseconds
     * or a remaining count, depending on which builder made the key. The lazy holder creates the
     * map on first access.
     */
    private val records: HashMap<String, Long>
        get() = dialogRecords.value

    /**
     * Count key: the path key plus the value AmountFormatter.getDayOfMonth returns for the current
     * time, so counts are kept separately for each such value.
     */
    private fun buildDailyKey(url: String?): String {
        return buildPrefKey(url) + "-" + AmountFormatter.getDayOfMonth(System.currentTimeMillis())
    }

    /**
     * Only the URL's path is hashed with MD5, so URLs that differ only in host or query share one
     * key and one limit. A null or empty URL is appended without hashing.
     */
    private fun buildPrefKey(url: String?): String {
        return "dialog_sp_" + (if (url.isNullOrEmpty()) url else EncryptUtils.encryptMD5ToString(Uri.parse(url).path))
    }

    /**
     * Read-only check that never lowers the count. With nothing stored, the next-show time falls
     * back to now, which counts as due. A count that is not already cached is taken as 1 without
     * reading preferences.
     */
    fun canShow(url: String?): Boolean {
        val nextKey: String = buildPrefKey(url)
        val dailyKey: String = buildDailyKey(url)
        val now: Long = System.currentTimeMillis()

        // Caches the stored time so later calls here and in showCommonErrorDialog read the same
        // value.
        if (!records.containsKey(nextKey)) {
            records[nextKey] = AppUtils2.getLongPref(now, nextKey)
        }
        val nextShowTime: Long = records[nextKey] ?: 0L

        val defaultValue: Long = if (!records.containsKey(dailyKey)) {
            1L
        } else {
            records[dailyKey] ?: 0L
        }

        // Example: next show at 1,000 and now at 1,500 with 2 left gives true; the same times with
        // 0 left give false.
        val showDialog: Boolean = nextShowTime <= now && defaultValue > 0
        Logger2.log("Dialog", 3, "checkValidationCheck: $url nextShow:$nextShowTime now:$now leftShowCount:$defaultValue")
        return showDialog
    }

    /**
     * Drops every cached limit and empties the preferences store named "dialog".
     */
    fun clearRecords() {
        records.clear()
        SPUtils.getInstance("dialog").clear()
    }

    fun openVerifyAccount(url: String?) {
        UtilHelpers.navigateToRoute("/account/verifyAccount", "extra_type", "resetPin", "_number", url)
    }

    /**
     * Does anything only when the URL is non-empty and the activity and result are non-null, and
     * both limits allow it; otherwise it returns null. Only strategies 1 and 2 return a dialog.
     * Strategy 3 opens a link and returns null, and any other strategy value does nothing and
     * leaves the limits untouched.
     */
    fun showCommonErrorDialog(activity: Activity?, url: String?, commonErrorResult: CommonErrorResult?,
                              immediately: Boolean): MessageDialog? {
        if (!url.isNullOrEmpty() && activity != null && commonErrorResult != null) {
            val nextKey: String = buildPrefKey(url)
            val dailyKey: String = buildDailyKey(url)
            // An absent cache entry is loaded from preferences; nothing stored counts as 0, meaning no wait.
            val nextShowTime: Long = records.getOrPut(nextKey) { AppUtils2.getLongPref(0L, nextKey) }

            // When not cached, the count is the smaller of the stored count and the server's
            // showCount; with nothing stored, the Long.MAX_VALUE default lets showCount win.
            // Example: showCount 3 and stored 1 gives 1; showCount 3 with nothing stored gives 3.
            val leftShowCount: Long = if (records.containsKey(dailyKey)) {
                records[dailyKey] ?: 0L
            } else {
                min(
                    AppUtils2.getLongPref(Long.MAX_VALUE, dailyKey), commonErrorResult.showCount.toLong()
                )
            }

            if (nextShowTime <= System.currentTimeMillis() && leftShowCount > 0) {
                // Tracking parameters handed to the button, cancel and view trackers below.
                val commonPopUpMap = HashMap<String, String?>()
                commonPopUpMap["Url"] = url
                commonPopUpMap["Strategy"] = commonErrorResult.strategy.toString()

                when (commonErrorResult.strategy) {
                    1, 2 -> {
                        val messageDialogBuilder = Builder(activity)
                        messageDialogBuilder.title = MessageDialog.trimText(commonErrorResult.title)
                        messageDialogBuilder.message = commonErrorResult.message
                        // The ignore button exists only for strategy 2, and only when its text is
                        // non-empty.
                        if (commonErrorResult.strategy == 2 && !TextUtils.isEmpty(commonErrorResult.ignoreBtnText)) {
                            messageDialogBuilder.negativeText = commonErrorResult.ignoreBtnText
                            messageDialogBuilder.negativeListener = ClickHandler(commonPopUpMap, 13,
                                commonErrorResult, activity)
                        }
                        if (!TextUtils.isEmpty(commonErrorResult.jumpBtnText)) {
                            commonPopUpMap["JumpBtnText"] = commonErrorResult.jumpBtnText
                            commonPopUpMap["JumpUrl"] = commonErrorResult.jumpBtnAndroidLink
                            StatisticsUtil.getInstance().trackClickWithDetails("PopUp_JumpBtn_Click", commonPopUpMap)
                            messageDialogBuilder.positiveText = commonErrorResult.jumpBtnText
                            messageDialogBuilder.positiveListener = ClickDispatcher(22, activity, commonErrorResult)
                        }
                        messageDialogBuilder.cancelable = commonErrorResult.strategy == 1
                        messageDialogBuilder.neutralListener = SwitchClickListener(commonPopUpMap, 14)
                        val dialog: MessageDialog = messageDialogBuilder.create()
                        if (commonErrorResult.strategy == 1) {
                            // Forced dialog: not dismissable by back or outside touch
                            dialog.setCancelable(false)
                            dialog.setCanceledOnTouchOutside(false)
                        }
                        dialog.setOnCancelListener(CancelListenerDispatcher(commonPopUpMap, 0))
                        // With immediately false the dialog is returned unshown, yet the limits
                        // below are still used up, so the caller must show it or that show is
                        // lost.
                        if (immediately) {
                            dialog.show()
                        }
                        // showInterval is in minutes: 30 gives 30 × 60 × 1000 = 1,800,000 ms added
                        // to now.
                        val nextTime: Long = commonErrorResult.showInterval * 60 * 1000L + System.currentTimeMillis()
                        records[nextKey] = nextTime
                        AppUtils2.putLongPref(nextTime, nextKey)

                        // The count is lowered by one and written to both the cache and
                        // preferences; the guard keeps it from going below 0.
                        val leftCount: Long = if (leftShowCount > 0) leftShowCount - 1 else 0
                        records[dailyKey] = leftCount
                        AppUtils2.putLongPref(leftCount, dailyKey)
                        return dialog
                    }
                    3 -> {
                        StatisticsUtil.getInstance().trackViewWithParams("PopUp_View", commonPopUpMap)
                        // Strategy 3 shows no dialog and opens androidForceJumpLink directly when
                        // IntentFactory builds an intent. The limits are used up even when
                        // IntentFactory returns null.
                        IntentFactory.createIntent(activity, commonErrorResult.androidForceJumpLink)?.also {
                            ActivityUtils.startActivity(it)
                        }
                        val nextTime: Long = commonErrorResult.showInterval * 60 * 1000L + System.currentTimeMillis()
                        records[nextKey] = nextTime
                        AppUtils2.putLongPref(nextTime, nextKey)

                        val leftCount: Long = if (leftShowCount > 0) leftShowCount - 1 else 0
                        records[dailyKey] = leftCount
                        AppUtils2.putLongPref(leftCount, dailyKey)
                    }
                }
            } else {
                Logger2.log("Dialog", 3, "handleCommonErrorDialogResult: $url $nextShowTime $leftShowCount/${commonErrorResult.showCount}")
            }
        }
        return null
    }

    /**
     * Parses the JSON into a CommonErrorResult and delegates. A null activity, empty URL or empty
     * JSON gives null without parsing.
     */
    fun showCommonErrorDialogFromJson(activity: Activity?, url: String?, json: String?,
                                      immediately: Boolean): MessageDialog? {
        return if (!url.isNullOrEmpty() && !json.isNullOrEmpty()) {
            activity?.run {
                showCommonErrorDialog(this, url,
                    ScreenHelpers.parseJson(
                        CommonErrorResult::class.java, json
                    ) as CommonErrorResult?, immediately)
            }
        } else {
            null
        }
    }

    /**
     * Title, message and button labels all come from resource ids. Only the enroll button gets a
     * listener; the cancel button gets none.
     */
    fun showFingerprintEnrollDialog(context: Context) {
        val builder = Builder(context)
        builder.setTitle(CoreResourceRefs.ResourceIds.core_tips)
        builder.setMessage(CoreResourceRefs.ResourceIds.core_enroll_fingerprints_first)
        builder.setPositiveButton(CoreResourceRefs.ResourceIds.core_enroll, NavigationClickListener(4))
        builder.setNegativeButton(CoreResourceRefs.ResourceIds.core_cancel, null)
        builder.show()
    }

    /**
     * Passes no forget URL and no callback, so the phone number from EventPoster becomes the key
     * and the forgot button navigates on its own.
     */
    fun showFailedDialogFor(activity: FragmentActivity?, result: CommonResult): Boolean {
        return showFailedDialog(activity, result, null, false, null)
    }

    /**
     * handle failed dialog for PIN & password
     */
    fun showFailedDialog(
        activity: FragmentActivity?, result: CommonResult, forgetUrl: String?, resetPassword: Boolean = false,
        callback: Function0<Unit>? = null
    ): Boolean {
        // The key for the forgot action is boxed in a Ref so the listener reads it when clicked.
        // forgetUrl is used when non-empty, otherwise the phone number from EventPoster.
        val popKey: Ref.ObjectRef<String?> = Ref.ObjectRef()
        popKey.element = forgetUrl
        if (TextUtils.isEmpty(forgetUrl)) {
            popKey.element = EventPoster.getPhoneNumber()
        }
        activity?.run {
            // CMPW0004 and CMPW0008 put the forgot action on the positive button with listener
            // type 1; the other six listed codes put it on the negative button with type 0. Both
            // listener types run the same code, so only the button position differs. Any other
            // code, or a null activity, shows nothing and returns false.
            when (result.respCode) {
                "CMPW0004", "CMPW0008" -> {
                    val messageDlBuilder = Builder(this)
                    messageDlBuilder.setTitle(CoreResourceRefs.ResourceIds.core_failed_all_cap)
                    messageDlBuilder.message = result.respMsg
                    messageDlBuilder.cancelable = true
                    messageDlBuilder.setPositiveButton(if (resetPassword) CoreResourceRefs.ResourceIds.core_forgot_psw
                                                            else CoreResourceRefs.ResourceIds.core_forgot_pin,
                        DialogClickListener(1, callback, this, popKey, resetPassword))
                    messageDlBuilder.setNegativeButton(CoreResourceRefs.ResourceIds.core_confirm, null)
                    if (resetPassword) {
                        messageDlBuilder.displayType = 2
                    }
                    messageDlBuilder.show()
                    return true
                }
                "CMPW0001", "CMPW0002", "CMPW0003", "CMPW0005", "CMPW0006", "CMPW0007" -> {
                    val messageDlBuilder = Builder(this)
                    messageDlBuilder.setTitle(CoreResourceRefs.ResourceIds.core_failed_all_cap)
                    messageDlBuilder.message = result.respMsg
                    messageDlBuilder.cancelable = true
                    messageDlBuilder.setNegativeButton(if (resetPassword) CoreResourceRefs.ResourceIds.core_forgot_psw
                                                        else CoreResourceRefs.ResourceIds.core_forgot_pin,
                        DialogClickListener(0, callback, this, popKey, resetPassword))
                    messageDlBuilder.setPositiveButton(CoreResourceRefs.ResourceIds.core_confirm, null)
                    if (resetPassword) {
                        messageDlBuilder.displayType = 2
                    }
                    messageDlBuilder.show()
                    return true
                }
                else -> return false
            }
        }
        return false
    }
}
