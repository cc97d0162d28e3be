package scrolls

import android.graphics.Color
import androidx.core.widget.NestedScrollView
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.teller.ui.activity.JalreVoOnlineAgentActivity
import resources.IdRes

/**
 * The online agent home's scroll: the title bar takes the level's background colour once the page
 * is scrolled, and is clear again back at the top.
 */
class OnlineAgentScrollListener(private val activity: JalreVoOnlineAgentActivity) :
    NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val titleBar = activity.findViewById<PpTitleBar>(IdRes.qapoa_title) ?: return
        titleBar.setBackgroundColor(
            if (scrollY > 0) activity.getLevelBackgroundColor(activity.agentLevel) else Color.TRANSPARENT
        )
    }
}
