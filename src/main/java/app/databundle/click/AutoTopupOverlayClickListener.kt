/*
 * Handles taps on the auto-topup overlay: mode 0 closes it, mode 1 turns auto-renew on, and any
 * other value declines reminders. Every branch returns early when CommonUtils.isRapidClick reports
 * true, so that tap is neither acted on nor tracked. Both request branches run only with a
 * non-null DataBundleHomeViewModel and a logged-in user. They hand their call to
 * AppToolkit.runLoadingRequest along with a LiveData of that view model.
 */
package app.databundle.click

import android.view.Gravity
import android.view.View
import app.bundle.AddScheduleTaskCall
import app.bundle.IgnoreScheduleTaskCall
import app.theme.ColorRes2
import app.resources2.StringResources
import app.util.CommonUtils
import app.util.StatisticsUtil
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.utils.showBalloon
import com.galviza.jalrevo.databundle.ui.activity.DataBundleAutoTopupOverlayActivity
import com.galviza.jalrevo.databundle.viewmodel.DataBundleHomeViewModel
import com.galviza.jalrevo.teller.bean.AddAutoRenewTaskReq
import com.galviza.jalrevo.teller.databinding.QtActivityDatabundleAutoTopupOverlayBinding

/**
 * Click handler for the auto-topup overlay activity buttons.
 * Mode selects which button this instance is bound to:
 *   mode 0 → close button
 *   mode 1 → turn-on button
 *   other  → don't-remind-me button
 */
class AutoTopupOverlayClickListener(
    private val activity: DataBundleAutoTopupOverlayActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                if (CommonUtils.isRapidClick()) return
                StatisticsUtil.getInstance().trackClick("Auto_Topup_Overlay_Close")
                activity.collapseOverlay()
            }
            1 -> {
                if (CommonUtils.isRapidClick()) return
                // A null binding counts as agreement, so the request path runs without any
                // checkbox check. Only a bound, unchecked agreementCheckBox leads to the else
                // branch.
                val binding = activity.binding as QtActivityDatabundleAutoTopupOverlayBinding?
                if (binding == null || binding.bottomContainer.agreementCheckBox.isChecked) {
                    val req = AddAutoRenewTaskReq().apply {
                        // The request carries a fixed transType and the activity's order number.
                        // It takes itemId from orderDetail, which stays null when orderDetail is
                        // null.
                        transType = "34"
                        orderNo = activity.orderNo
                        itemId = activity.orderDetail?.itemId
                    }
                    val viewModel = activity.viewModel as DataBundleHomeViewModel?
                    if (viewModel != null && BaseApplication.hasLogin()) {
                        val call = AddScheduleTaskCall(req)
                        // The same req object is stored on autoRenewalOrderLiveData and wrapped in
                        // the call.
                        viewModel.autoRenewalOrderLiveData.requestData = req
                        // Runs call.call() through the view model's loading request and delivers
                        // the outcome to autoRenewalOrderLiveData, whose requestData already holds
                        // req.
                        AppToolkit.runLoadingRequest(
                            viewModel,
                            { call.call() },
                            viewModel.autoRenewalOrderLiveData,
                            0L
                        )
                    }
                } else {
                    val binding = activity.binding as QtActivityDatabundleAutoTopupOverlayBinding?
                    if (binding != null) {
                        // Reached only with a non-null binding and an unchecked box; the balloon
                        // asks for the agreement and no request is sent.
                        binding.bottomContainer.agreementCheckBox.showBalloon(
                            activity.getString(
                                StringResources.qt_please_agree_auto_renew_agreement
                            ),
                            activity,
                            gravity = Gravity.TOP,
                            widthRatio = 0.7f,
                            textSize = 12.0f,
                            textColor = ColorRes2.ppColorTextPrimary
                        )
                    }
                }
                // Logged for every accepted tap on this button, whether the request was sent,
                // skipped for lack of login, or replaced by the balloon.
                StatisticsUtil.getInstance().trackClick("DataResultPage_AutoNewPopUp_TurnOnButton")
            }
            else -> {
                if (CommonUtils.isRapidClick()) return
                val viewModel = activity.viewModel as DataBundleHomeViewModel?
                if (viewModel != null && BaseApplication.hasLogin()) {
                    AppToolkit.runLoadingRequest(
                        viewModel,
                        { IgnoreScheduleTaskCall().call() },
                        viewModel.autoPendInLiveData,
                        0L
                    )
                }
                // Tracked even when the ignore request was skipped because the view model is null
                // or the user is not logged in.
                StatisticsUtil.getInstance().trackClick("DataResultPage_AutoNewPopUp_DontRemindMeButton")
            }
        }
    }
}
