/*
 * Shifts each ViewPager2 page by offset times its position. Horizontal pagers shift along X, with
 * the sign flipped in right-to-left layouts, and vertical pagers shift along Y.
 */
package app.frame

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class OffsetPageTransformer(private val viewPager: ViewPager2, private val offset: Int) : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // For example, offset 20 at position -1 gives -20.
        val translationOffset = offset * position
        if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            page.translationX =
                if (viewPager.layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                    translationOffset
                } else {
                    -translationOffset
                }
        } else {
            page.translationY = translationOffset
        }
    }
}
