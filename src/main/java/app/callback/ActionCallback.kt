package app.callback

import com.galviza.jalrevo.betting.ui.activity.BettingHomeActivity

/**
 * Callbacks of the betting home page left as a live data's pending value, picked by [kind]:
 * 8 = the quick-bet home data arrived (the quick-bet live data's value), shown in the quick-bet module.
 */
class ActionCallback(
    private val activity: BettingHomeActivity,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            8 -> activity.showQuickBet(value)
            else -> throw IllegalArgumentException("No betting home callback for kind $kind")
        }
    }
}
