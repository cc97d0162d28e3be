/*
 * Handles clicks on the betting auto-renew overlay, with kind choosing the button: 0 toggles the
 * auto-renew checkbox, 1 closes the overlay, 2 turns auto-renew on, and any other value asks not
 * to be reminded again. Kind 1, kind 2 and the default return early on a rapid repeat click,
 * before doing anything, tracking included. Kind 0 toggles and tracks on every tap. Requests go
 * through the activity's view model and its live data, and they are sent only when a view model
 * exists and the user is logged in.
 */
package app.betting.callbacks

import android.view.Gravity
import android.view.View
import app.util.CommonUtils as AmountFormatter
import app.util.StatisticsUtil as Analytics
import app.betting.requests.BettingAutoRenewalCreate
import app.betting.requests.BettingAutoRenewalPopupDisable
import app.resources2.StringResources
import app.theme.ColorRes2
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.betting.ui.activity.BettingAutoRenewOverlayActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.utils.showBalloon
import com.galviza.jalrevo.teller.bean.CreateBettingAutoRenewalReq

class AutoRenewOverlayClickListener(private val activity: BettingAutoRenewOverlayActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val activity = activity
        var kind = kind
        when (kind) {
            1 -> {
                if (AmountFormatter.isRapidClick()) return
                Analytics.getInstance().trackClick("BettingResultPage_AutoNewPopUp_Close")
                activity.hideOverlay()
                return

            }
            2 -> {
                if (AmountFormatter.isRapidClick()) return

                // Turning on needs the agreement box to be checked; when it is unchecked, a hint
                // balloon is shown and no request is built.
                if(activity.binding?.cbAgreement?.isChecked == false){
                    // Shown above the box (Gravity.TOP, 48).
                    activity.binding?.cbAgreement?.showBalloon(
                        desc = activity.getString(StringResources.qt_betting_please_agree_auto_renew),
                        lifecycle = activity,
                        gravity = Gravity.TOP,
                        textColor = ColorRes2.ppColorTextPrimary,
                        textSize = 12F,
                    )
                }else{
                    // The request is built from the activity's recommendation, so a missing
                    // recommendation sends nothing; amount comes from businessAmount, and the time
                    // fields are copied as they are.
                    activity.recommendation?.let {
                        val req = CreateBettingAutoRenewalReq().apply {
                            customerId = it.customerId
                            billerId = it.billerId
                            billerName = it.billerName
                            billerIcon = it.billerIcon
                            itemId = it.itemId
                            amount = it.businessAmount
                            timeType = it.timeType
                            timeValue = it.timeValue
                            timeText = it.timeText
                        }
                        activity.viewModel?.let { model ->
                            if (BaseApplication.hasLogin()) {
                                val liveData = model.autoRenewalCreateLiveData
                                // The request is stored on the live data before the call runs, so
                                // it is already set when the result is posted there.
                                liveData.requestData = req
                                // runs the request in the view model and posts its result to the live data
                                AppToolkit.runLoadingRequest(model, BettingAutoRenewalCreate(req, null), liveData, 0L)
                            }
                        }
                    }
                }

                // This click is tracked on every tap that is not a rapid repeat, whether the
                // balloon was shown, a request was sent, or nothing was sent.
                Analytics.getInstance().trackClick("BettingResultPage_AutoNewPopUp_TurnOnButton")
                return
            }
            0 -> {
                activity.binding?.run {
                    // There is no rapid-click guard here, so each tap flips the checkbox.
                    autoRenewCheckBox.isChecked = !autoRenewCheckBox.isChecked
                }
                Analytics.getInstance().trackClick("BettingResultPage_AutoNewPopUp_CheckboxButton")
                return
            }
            else -> {
                if (AmountFormatter.isRapidClick()) return
                activity.viewModel?.let { viewModel ->
                    if (BaseApplication.hasLogin())
                        // The result of the disable request goes to the view model's popup-disable
                        // live data, not to the one used for creation.
                        AppToolkit.runLoadingRequest(viewModel, BettingAutoRenewalPopupDisable(1, null), viewModel.autoRenewalPopupDisableLiveData, 0L)
                }
                Analytics.getInstance().trackClick("BettingResultPage_AutoNewPopUp_DontRemindMeButton")
                return

            }
        }
    }
}
