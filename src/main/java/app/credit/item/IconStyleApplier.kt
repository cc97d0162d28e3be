/*
 * Styles an Iconics drawable for the icon view according to styleIndex. Index 1 gives a 12dp icon
 * in ppColorTextNormal. Index 0 and any other index give a 16dp icon in ppColorTextAssist. It is
 * called as a function with the drawable, and colors are resolved through iconView's context.
 */
package app.credit.item

import app.theme.ColorRes2
import com.mikepenz.iconics.utils.sizeDp
import com.mikepenz.iconics.utils.colorInt
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.custom_view.utils.colorInt

class IconStyleApplier(
    val iconView: IconicsImageView,
    val styleIndex: Int,
) : Function1<IconicsDrawable, Unit> {

    override fun invoke(drawable: IconicsDrawable) {
        when (styleIndex) {
            0->{
                drawable.sizeDp = 16
                drawable.colorInt = (
                    ColorRes2.ppColorTextAssist.colorInt(
                        iconView.context
                    )
                )
            }
            1->{
                drawable.sizeDp = 12
                drawable.colorInt = (
                    ColorRes2.ppColorTextNormal.colorInt(
                        iconView.context
                    )
                )
            }
            else->{
                drawable.sizeDp = 16
                drawable.colorInt = (
                    ColorRes2.ppColorTextAssist.colorInt(
                        iconView.context
                    )
                )
            }
        }
    }
}
