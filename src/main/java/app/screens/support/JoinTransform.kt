package app.screens.support

import app.common.prefs.AppUtils2
import app.drawable.DrawableUtils
import app.theme.ColorRes2
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.util.ToastUtils
import com.mikepenz.iconics.IconicsDrawable

/**
 * One-argument callback chosen by [kind]: 15 styles the PIN eye icon of the add-bank-card PIN
 * input, 29 shows an error message of the safe-PIN status request.
 */
class JoinTransform(private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            15 -> {
                // Same 24dp size and primary text colour as the other PIN eye icons.
                val drawable = value as IconicsDrawable
                DrawableUtils.setSizeDp(drawable, 24)
                AppUtils2.setColorInt(drawable, colorInt(ColorRes2.ppColorTextPrimary, BaseApplication.getContext()))
                Unit
            }
            29 -> {
                ToastUtils.showLong(value as String?)
                Unit
            }
            else -> throw IllegalArgumentException("JoinTransform: no callback for kind $kind")
        }
    }
}
