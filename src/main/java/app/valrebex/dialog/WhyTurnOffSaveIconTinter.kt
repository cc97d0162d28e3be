package app.valrebex.dialog

import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.valrebex.ui.dialog.WhyTurnOffSaveDialogFragment
import drawables.DrawableUtils
import app.common.prefs.AppUtils2

class WhyTurnOffSaveIconTinter(
    val checked: Boolean,
    val fragment: WhyTurnOffSaveDialogFragment,
    val checkedIcon: IconicsImageView,
    val otherIcon: IconicsImageView,
) : Function1<IconicsDrawable, Unit> {
    /**
     * Every icon is sized to 20dp; ppColorPrimary is used only when not checked and checkedIcon is
     * the same view as otherIcon.
     */
    override fun invoke(drawable: IconicsDrawable) {
        DrawableUtils.setSizeDp(drawable, 20)
        AppUtils2.setColorInt(
            drawable,
            when {
                checked -> colorInt(com.galviza.jalrevo.custom_view.R.color.ppColorTextAssist, fragment.mContext)
                checkedIcon == otherIcon -> colorInt(com.galviza.jalrevo.custom_view.R.color.ppColorPrimary, fragment.mContext)
                else -> colorInt(com.galviza.jalrevo.custom_view.R.color.ppColorTextAssist, fragment.mContext)
            }
        )
    }
}
