package account.callbacks

import android.view.View
import com.galviza.jalrevo.account.ui.activity.JalreVoLevelV2Activity

/**
 * Clicks of the level page: 0 is the upgrade button, which runs the tier 3 pre-check (its
 * answer reaches onPreCheckResult, a refusal shows its reason); any other value is the "under
 * review" dialog's button, which reloads the level info.
 */
class JalreVoLevelV2ClickListener(
    val activity: JalreVoLevelV2Activity,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Disabled until the pre-check answers, so one tap sends one request.
                activity.binding?.tvUpgrade?.isEnabled = false
                activity.mViewModel.requestLevelQuery(false)
            }

            else -> activity.mViewModel.requestLevelUpgrade(false)
        }
    }
}
