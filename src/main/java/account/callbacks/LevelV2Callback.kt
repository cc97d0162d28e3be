/*
 * Handles a string result for the level screen, with mode choosing the action: mode 0 shows the
 * text as a toast, and any other mode turns off the upgrade button's loading state.
 */
package account.callbacks

import app.view.showContextToast
import com.galviza.jalrevo.account.ui.activity.JalreVoLevelV2Activity

class LevelV2Callback(
    private val activity: JalreVoLevelV2Activity,
    private val mode: Int
) : (String) -> Unit {

    override fun invoke(it: String) {
        when (mode) {
            0 -> {
                showContextToast(activity, it)
            }
            else -> {
                activity.binding?.tvUpgrade?.setLoading(false)
            }
        }
    }
}
