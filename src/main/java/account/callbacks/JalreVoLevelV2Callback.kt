package account.callbacks

import app.event.EventPoster
import app.resources9.ResourceIds
import app.util.StatisticsUtil
import com.galviza.jalrevo.account.ui.activity.JalreVoLevelV2Activity
import com.galviza.jalrevo.util.ToastUtils
import common.AppUtils2

/**
 * Error side of the level page's two requests, given the response message: mode 0 for the tier 3
 * pre-check, any other value for real-name auth info.
 */
class JalreVoLevelV2Callback(
    val activity: JalreVoLevelV2Activity,
    val mode: Int
) : Function1<String?, Unit> {
    override fun invoke(message: String?) {
        when (mode) {
            0 -> {
                // Tracked like a failed pre-check response, and the reason is shown in a dialog.
                StatisticsUtil.getInstance().trackClickEvent(
                    EventPoster.createEvent("JalreVo_T3UpdateResults", "Result", "fail")
                        .add("ErrorCode", message)
                )
                activity.binding?.tvUpgrade?.isEnabled = true
                if (!message.isNullOrEmpty()) {
                    AppUtils2.createDialog(
                        activity, titleRes = ResourceIds.core_oops,
                        content = message, positiveTextRes = ResourceIds.core_confirm
                    )
                }
            }

            else -> {
                activity.showLoadingDialog(false)
                if (!message.isNullOrEmpty()) {
                    ToastUtils.showShort(message)
                }
            }
        }
    }
}
