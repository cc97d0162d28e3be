/*
 * Consumes request results for the transfer result screen, choosing the response type by mode: 0
 * checks payment status, 1 handles the notification email offer, 2 the add-email guide, and any
 * other mode the post-transfer dialog configuration. In every mode a LoadingState is ignored and
 * an ErrorResult shows its error as a long toast. Dialogs are coordinated through activity fields
 * (notificationEmailDialog, pendingDialog), and some prompts are skipped while the stored one is
 * showing. The last branch also picks between refreshing the order status and fetching the
 * shortcut switch, then shows an interstitial ad.
 */
package app.send.listeners

import android.text.TextUtils
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.jalrevo.common.export.bean.resp.DialogConfigSettingsResp
import com.galviza.jalrevo.common.export.dialog.EnableLoginPasswordDialog
import com.galviza.jalrevo.common.export.dialog.EnableTouchIdDialog
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.payment.CheckPayResp
import com.galviza.jalrevo.core.bean.rsp.QueryAddEmailGuideConfigRsp
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.bean.resp.NotificationEmailResp
import com.galviza.jalrevo.send_money.ui.activity.TransferResultActivity
import com.galviza.jalrevo.send_money.ui.dialog.NotificationEmailDialog
import com.galviza.jalrevo.send_money.viewmodel.TransferResultViewModel
import com.galviza.jalrevo.util.ToastUtils
import app.sendmoney.recipient.shortcutSwitch
import app.callback.AdClickListener
import app.teller.ResultAdCallback
import app.view.showContextToast
import app.view.showDialogWithDefaults
import app.theme.ColorRes2 as ColorRes
import app.resources9.ResourceIds
import common.AppUtils2
import app.log.Logger
import icons.jalrevo.IconResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TransferResultDialogHandler(
    private val activity: TransferResultActivity,
    private val mode: Int,
) : (Any) -> Unit {
    /**
     * Ignores source and fixes mode 3, so instances built this way take the dialog-configuration
     * branch.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(source: TransferResultActivity, target: TransferResultActivity) : this(target, 3)

    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {
                val result = p1 as ResultState<*>
                // Returning early means this handler shows no progress indicator for loading
                // states.
                if (result is LoadingState) {
                    return
                }
                when (result) {
                    is SuccessResult -> {
                        // The payload is cast to CheckPayResp, and any other type throws
                        // ClassCastException.
                        val checkPayResp = result.data as CheckPayResp
                        if (checkPayResp.isSuccess) {
                            // Only a successful response with non-null data updates payOrderData
                            // and reruns initData; success with null data does nothing.
                            checkPayResp.data?.let { payOrderData ->
                                activity.payOrderData = payOrderData
                                activity.initData()
                            }
                        } else {
                            activity.showContextToast(checkPayResp.respMsg)
                            // A failed check toasts the server message and then schedules a retry
                            // on the view model's scope, so the retry is cancelled when the view
                            // model is cleared.
                            activity.viewModel.viewModelScope.launch(Dispatchers.IO) {
                                // Once resultShown is set, no further check is made from this
                                // coroutine.
                                if (activity.resultShown) return@launch
                                Logger.log(activity.TAG, 3, "delayRefreshOrder: refreshOrderDetail")
                                // refreshDelay is read when the coroutine runs, not when it was
                                // launched.
                                delay(activity.refreshDelay)
                                activity.checkPayStatus()
                                // Lengthen the wait before the next refresh while it is under 5 s.
                                if (activity.refreshDelay < 5000L) {
                                    // The increase comes after checkPayStatus, so it only affects
                                    // the next wait: starting from 2000 ms, successive retries
                                    // wait 2000, 3500 and then 5000, and after that 5000 is not
                                    // below the limit, so the delay stays there.
                                    activity.refreshDelay += 1500
                                }
                            }
                        }
                    }
                    is ErrorResult -> ToastUtils.showLong(result.error)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val result = p1 as ResultState<*>
                if (result is LoadingState) {
                    return
                }
                when (result) {
                    is SuccessResult -> {
                        // This cast is unchecked; only the first list element is read and cast to
                        // NotificationEmailResp, and a null or empty list does nothing.
                        val commonBeanResult = result.data as CommonBeanResult<List<Any>>
                        if (commonBeanResult.isSuccess) {
                            val responseList = commonBeanResult.data
                            if (!responseList.isNullOrEmpty()) {
                                val resp = responseList[0] as NotificationEmailResp
                                // dialogEnabled is updated from noticeFlag even when no dialog is
                                // shown, and a null flag counts as false.
                                activity.dialogEnabled = resp.noticeFlag ?: false
                                if (resp.noticeFlag == true && !TextUtils.isEmpty(resp.email)) {
                                    val dialog = activity.notificationEmailDialog
                                    // A new dialog is built only if none is stored or the stored
                                    // one is not showing, and it replaces the stored reference so
                                    // later results see it.
                                    if (dialog == null || !dialog.isShowing) {
                                        activity.notificationEmailDialog = NotificationEmailDialog(activity).apply {
                                            this.data = resp
                                            listner = NotificationEmailListener(activity)
                                            activity.showDialog(this, 97)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(result.error)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            2 -> {
                val result = p1 as ResultState<*>
                if (result is LoadingState) {
                    return
                }
                when (result) {
                    is SuccessResult -> {
                        val commonBeanResult = result.data as CommonBeanResult<QueryAddEmailGuideConfigRsp>
                        if (commonBeanResult.isSuccess) {
                            val rsp = commonBeanResult.data
                            // The guide dialog needs non-empty addition text and is suppressed
                            // while the notification email dialog is visible; it is not stored, so
                            // a later result can open another.
                            if (rsp != null && !TextUtils.isEmpty(rsp.addition)) {
                                val dialog = activity.notificationEmailDialog
                                if (dialog == null || !dialog.isShowing) {
                                    activity.showDialog(
                                        activity.showDialogWithDefaults(
                                            rsp.addition,
                                            null,
                                            null,
                                            6,
                                        ),
                                        90,
                                    )
                                }
                            }
                        }
                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(result.error)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Mode 3 from the secondary constructor and any other unlisted mode arrive here.
                val result = p1 as ResultState<*>
                if (result is LoadingState) {
                    return
                }
                when (result) {
                    is SuccessResult -> {
                        val commonBeanResult = result.data as CommonBeanResult<DialogConfigSettingsResp>
                        // Unlike modes 1 and 2, isSuccess is not checked here; any non-null data
                        // is acted on according to its style.
                        commonBeanResult.data?.let { data ->
                            when (data.style) {
                                // Styles 1, 4 and 8 show their dialog without checking whether
                                // pendingDialog is already showing; only the default style checks.
                                1 -> {
                                    // Style 1 offers Touch ID; the dialog is shown first and then
                                    // recorded as pendingDialog, which the default style checks.
                                    EnableTouchIdDialog(activity).apply {
                                        setOnEnableTouchIdListener(TouchIdEnableListener(activity, this))
                                        activity.showDialog(this, 96)
                                        activity.pendingDialog = this
                                    }
                                }
                                8 -> {
                                    val notificationsEnabled =
                                        NotificationManagerCompat.from(activity).areNotificationsEnabled()
                                    if (!TextUtils.isEmpty(data.addition)) {
                                        // With addition text, the server text is used; otherwise a
                                        // dialog with a fixed title, icon and content is built.
                                        // Either way, the dialog becomes pendingDialog and is
                                        // shown below.
                                        activity.pendingDialog = activity.showDialogWithDefaults(
                                            data.addition,
                                            NotificationSettingsAction(
                                                notificationsEnabled,
                                                activity,
                                            ) as (Any?) -> Unit,
                                            null,
                                            4,
                                        )
                                    } else {
                                        val title = if (notificationsEnabled) {
                                            "Enable Push Notification"
                                        } else {
                                            "Enable System Notifications"
                                        }
                                        val icon = app.icons.DrawableUtils.createIconDrawable(
                                            activity,
                                            IconResources.pay_News,
                                            ColorRes.ppColorPrimary.colorInt(activity),
                                            null,
                                            48.0f,
                                            0.0f,
                                        )
                                        val content = if (notificationsEnabled) {
                                            "Enable push notifications to get real-time notifications for transfers, payments & promotions."
                                        } else {
                                            "Enable system notifications to get real-time notifications for transfers, payments & promotions."
                                        }
                                        // The turn-on button's listener gets the same
                                        // notification-enabled state that chose the wording.
                                        activity.pendingDialog = AppUtils2.createDialog(
                                            context = activity,
                                            title = title,
                                            iconDrawable = icon,
                                            content = content,
                                            positiveTextRes = ResourceIds.core_turn_on,
                                            positiveListener = NotificationSettingsClickListener(notificationsEnabled, activity),
                                        )
                                    }
                                    activity.showDialog(activity.pendingDialog, 96)
                                }
                                4 -> {
                                    // Style 4 offers enabling the login password, using the Touch
                                    // ID listener setter with SubSettingsNavigationListener.
                                    EnableLoginPasswordDialog(activity).apply {
                                        setOnEnableTouchIdListener(SubSettingsNavigationListener)
                                        activity.showDialog(this, 96)
                                        activity.pendingDialog = this
                                    }
                                }
                                else -> {
                                    val dialog = activity.pendingDialog
                                    // While pendingDialog is showing, the default style does
                                    // nothing, not even the refresh or the ad.
                                    if (dialog == null || !dialog.isShowing) {
                                        // The addition dialog is shown but not stored in
                                        // pendingDialog, so it never blocks a later default-style
                                        // result.
                                        if (!TextUtils.isEmpty(data.addition)) {
                                            activity.showDialog(
                                                activity.showDialogWithDefaults(
                                                    data.addition,
                                                    null,
                                                    null,
                                                    6,
                                                ),
                                                96,
                                            )
                                        }
                                        val transferData = activity.transferData
                                        // businessType 3 and 9 (bank transfers) fetch the shortcut
                                        // switch into feeData (whose observer offers the shortcut
                                        // or refreshes) instead of refreshing the order status. A
                                        // null transferData takes the refresh path.
                                        if (transferData == null || transferData.businessType != 3) {
                                            val transferData2 = activity.transferData
                                            if (transferData2 == null || transferData2.businessType != 9) {
                                                activity.refreshOrderStatus()
                                            } else {
                                                // Both shortcut paths require the view model to be a
                                                // TransferResultViewModel, and their result is
                                                // delivered through feeData.
                                                val model = activity.viewModel as TransferResultViewModel
                                                AppToolkit.runRequest(model, { shortcutSwitch() }, model.feeData, 0L, false, false, 28)
                                            }
                                        } else {
                                            val model = activity.viewModel as TransferResultViewModel
                                            AppToolkit.runRequest(model, { shortcutSwitch() }, model.feeData, 0L, false, false, 28)
                                        }
                                        // The interstitial ad is shown after either the refresh or
                                        // the shortcut request has started, using the slot id from
                                        // string resources and ResultAdCallback.
                                        val slotId = activity.getString(ResourceIds.send_money_result_pop_slot_id)
                                        InterstitialAdView(
                                            slotId,
                                            AdClickListener(27),
                                        ).show(
                                            activity,
                                            ResultAdCallback(activity, 1),
                                        )
                                    }
                                }
                            }
                        }
                    }
                    is ErrorResult -> ToastUtils.showLong(result.error)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
