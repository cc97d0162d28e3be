/*
 * Applies window insets to a view, with mode choosing how. Mode 0 removes all padding from the
 * view. Any other mode pads only the bottom by the navigation bar height. Both modes return the
 * insets unconsumed, so child views still receive them.
 */
package account.callbacks

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class NavigationInsetsListener(
    private val mode: Int
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        return when (mode) {
            0 -> {
                val navigationBarInsets =
                    insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // Padding is reset only when some side is non-zero, so repeated inset passes on an
                // already cleared view skip setPadding.
                if (v.paddingTop != 0 || v.paddingLeft != 0 || v.paddingRight != 0 || v.paddingBottom != 0) {
                    v.setPadding(0, 0, 0, 0)
                }
                insets
            }
            else -> {
                val windowInsets =
                    insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                // Example: a 48px navigation bar sets bottom padding to 48 and keeps left, top and
                // right as they are; the value replaces the old bottom padding, so later passes do
                // not add up.
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, windowInsets.bottom)
                insets
            }
        }
    }
}
