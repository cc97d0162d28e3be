/*
 * Forwards bottom-sheet drag and state changes to a ScreenFooter. Each update calls footer.d, and
 * during a slide it is skipped while the footer's d flag is set.
 */
package app.screens.support

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.swmansion.rnscreens.ScreenFooter

internal class FooterSheetCallback(val footer: ScreenFooter) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // Offsets go negative between collapsed and hidden, for example -0.3 becomes 0, so the
        // stored value never drops below zero.
        val max = Math.max(slideOffset, 0.0f)
        footer.e = max
        if (!footer.d) {
            footer.d(
                footer.c,
                ScreenFooter.b(footer),
                ScreenFooter.c(footer, footer.e),
                footer.f
            )
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Only stable sheet states are handled
        if (newState == 3 || newState == 4 || newState == 5 || newState == 6) {
            // STATE_HIDDEN (5) passes the outer check but triggers no update. Only expanded (3),
            // collapsed (4) and half-expanded (6) do.
            if (newState == 3 || newState == 4 || newState == 6) {
                footer.d(
                    footer.c,
                    ScreenFooter.b(footer),
                    footer.g(newState),
                    footer.f
                )
            }
            val j = ScreenFooter.j
        }
    }
}
