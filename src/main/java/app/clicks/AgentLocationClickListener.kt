package app.clicks

import android.view.View
import app.util.CommonUtils

/**
 * The agent card's navigation button: opens directions to the agent's position from the card's
 * context.
 */
class AgentLocationClickListener(
    private val itemView: View,
    private val toLat: Any?,
    private val toLng: Any?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        CommonUtils.openNavigation(itemView.context, toLat, toLng)
    }
}
