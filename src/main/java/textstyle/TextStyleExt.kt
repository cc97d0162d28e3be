package textstyle

import android.widget.TextView

/**
 * With [enable], each line is as tall as the font itself (the extra font padding above and below is
 * dropped), so a one-line text keeps the same height whatever its glyphs; false restores the padding.
 * A null view does nothing.
 */
fun TextView?.enableLineFiexHeight(enable: Boolean) {
    val view = this ?: return
    view.includeFontPadding = !enable
}
