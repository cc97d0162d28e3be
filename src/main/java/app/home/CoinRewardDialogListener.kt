package app.home

import app.drawee.AppUtils2
import app.event.EventPoster
import com.galviza.jalrevo.core.ui.dialog.CoinRewardDialog
import com.galviza.jalrevo.ui.activity.GetCoinRewardsActivity
import com.galviza.jalrevo.ui.activity.PalmZoneRewardsActivity

/**
 * Button actions of the coin reward popup shown after a coin rain claim ([activityCode] is the
 * claimed campaign). The dialog closes itself after every action, and its dismiss listener
 * finishes [activity]; a plain dismiss needs nothing more here.
 */
class CoinRewardDialogListener(
    val activityCode: String,
    val activity: GetCoinRewardsActivity
) : CoinRewardDialog.ActionInterface {

    override fun action(action: Int) {
        when (action) {
            // The claimed coins: the points home.
            CoinRewardDialog.TYPE_ACTION_COLLECT -> AppUtils2.goToRnPage(null, "PointHome")
            // More tasks to earn: the task rewards screen.
            CoinRewardDialog.TYPE_ACTION_TASKS -> PalmZoneRewardsActivity.launch(activity)
            // Spend the coins: the points exchange page.
            CoinRewardDialog.TYPE_ACTION_REDEEM -> EventPoster.navigate("/main/palmpoints_exchange_page")
        }
    }
}
