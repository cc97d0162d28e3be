/*
 * Handles the three clicks of the auto top-up overlay, chosen by the action value given at
 * construction. Action 0 closes the overlay, action 1 asks to turn on a scheduled top-up, and any
 * other value asks the server not to show the popup again. Each branch first drops repeated taps
 * through CommonUtils.isFastClick and then logs a statistics event. Turning on reads the
 * activity's agreement checkbox and topUpBean, and passes the request to the activity's view
 * model.
 */
package airtime

import airtime.topup.api.IgnoreAutoTopupPopup
import android.view.Gravity
import android.view.View
import app.theme.ColorRes2
import app.resources2.StringResources
import app.util.CommonUtils
import app.util.StatisticsUtil
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.airtime.bean.req.AddScheduleTopUpTaskReq
import com.galviza.jalrevo.airtime.ui.AutoTopupOverlayActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.utils.showBalloon

class AutoTopupOverlayClickListener(private val activity: AutoTopupOverlayActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(action){
            0 -> {
                if (!CommonUtils.isFastClick()) {
                    StatisticsUtil.getInstance().onEvent("TransResultAutoTopAirtime_close")
                    activity.playExitTransition()
                }
            }
            1 -> {
                if (!CommonUtils.isFastClick()) {
                    // The check compares with false, so if the binding or checkbox is null the
                    // balloon is skipped and the request is still built and sent.
                    if (activity.binding?.bottomLayout?.agreementCheckBox?.isChecked == false) {
                        // The agreement has to be accepted before auto top-up can be turned on
                        activity.binding?.bottomLayout?.agreementCheckBox?.let { checkBox ->
                            checkBox.showBalloon(
                                activity.getString(StringResources.qt_please_agree_agreement),
                                activity,
                                gravity = Gravity.TOP,
                                widthRatio = 0.7f,
                                textSize = 12f,
                                backgroundColor = ColorRes2.ppColorTextPrimary
                            )
                        }
                    } else {
                        // Every field comes from the activity's topUpBean. If topUpBean is null,
                        // every field is null except rechargeAmount, which falls back to 0L.
                        // verifyNetwork is always false here.
                        val req = AddScheduleTopUpTaskReq().apply {
                            memberId = BaseApplication.get().user.memberId
                            phone = activity.topUpBean?.phone
                            billerId = activity.topUpBean?.billerId
                            billerLogo = activity.topUpBean?.billerLogo
                            itemId = activity.topUpBean?.itemId
                            timeType = activity.topUpBean?.timeType
                            timeValue = activity.topUpBean?.timeValue
                            rechargeAmount = activity.topUpBean?.amount ?: 0L
                            verifyNetwork = false
                        }
                        activity.viewModel?.addScheduleTopUpTask(req)
                    }
                    // This event is logged for every tap that passes the fast-click check, whether
                    // or not the agreement was checked.
                    StatisticsUtil.getInstance().onEvent("TransResultAutoTopAirtime_turnon")
                }
            }
            else -> {
                if (!CommonUtils.isFastClick()) {
                    StatisticsUtil.getInstance().onEvent("TransResultAutoTopAirtime_dontRemind")
                    // Nothing is sent when the view model is null, but the event above is still
                    // logged.
                    activity.viewModel?.let { model ->
                        AppToolkit.runRequest(model, IgnoreAutoTopupPopup(1, null), model.taskSubmit, 0L, false, false, 28)
                    }
                }
            }
        }
    }
}
