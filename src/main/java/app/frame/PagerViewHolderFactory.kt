/*
 * Builds view pager holders around a new FrameLayout that fills its parent.
 */
package app.frame

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.reactnativepagerview.ViewPagerViewHolder

class PagerViewHolderFactory {
    fun create(parent: ViewGroup): ViewPagerViewHolder {
        val container: View = FrameLayout(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Turns off view state saving for the container, so the framework neither saves nor
            // restores state for this frame.
            isSaveEnabled = false
        }
        return ViewPagerViewHolder(container)
    }
}
