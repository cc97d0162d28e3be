package listener

import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.galviza.jalrevo.ui.activity.ai.AIHomePageActivity

/**
 * The AI home page's header fades out as the app bar collapses: fully shown when expanded,
 * transparent once collapsed.
 */
class AppBarOffsetListener(val activity: AIHomePageActivity) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val range = appBarLayout.totalScrollRange
        val alpha = if (range == 0) 1f else 1f + verticalOffset.toFloat() / range
        for (i in 0 until appBarLayout.childCount) {
            val child: View = appBarLayout.getChildAt(i)
            child.alpha = alpha.coerceIn(0f, 1f)
        }
    }
}
