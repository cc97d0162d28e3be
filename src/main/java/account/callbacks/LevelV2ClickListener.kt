/*
 * Handles clicks on the level screen, with mode choosing the action: mode 0 logs an upgrade click
 * and starts a level upgrade request, and any other mode opens the tier 3 pending page with the
 * activity's pre-check result.
 */
package account.callbacks

import android.view.View
import app.util.StatisticsUtil
import com.galviza.jalrevo.account.ui.activity.JalreVoLevelV2Activity
import com.galviza.jalrevo.account.ui.activity.JalreVoTier3PendingActivity
import com.galviza.jalrevo.account.ui.viewmodel.JalreVoLevelViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.util.statistic.ClickEvent

class LevelV2ClickListener(
    private val activity: JalreVoLevelV2Activity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The event records the user's current mobile money account tier under the key
                // level, so the logged click shows which tier the upgrade started from.
                StatisticsUtil.getInstance().trackClickEvent(
                    ClickEvent("JalreVo_KYCUpgradeClick")
                        .add(
                            "level",
                            BaseApplication.get().user.mobileMoneyAccountTier
                        )
                )
                // The button stays in its loading state after this; LevelV2Callback with a
                // non-zero mode is the shown code that calls setLoading(false) on the same button.
                activity.binding?.tvUpgrade?.setLoading(true)
                (activity.viewModel as JalreVoLevelViewModel).requestLevelUpgrade(true)
            }
            else -> {
                // pending pages
                JalreVoTier3PendingActivity.launch(activity, activity.preCheckResult)
            }
        }
    }
}
