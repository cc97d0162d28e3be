/*
 * Acts as a one-argument function whose behaviour is fixed by kind when it is built. Kinds 0 to 2
 * set the size and theme colour of an IconicsDrawable passed in, and any other kind treats the
 * argument as a link string and starts an activity for it. Colours are resolved through the held
 * context on each call.
 */
package app.ui.verify

import android.content.Context
import app.util.IntentFactory
import app.theme.ColorRes2
import app.common.prefs.AppUtils2
import com.mikepenz.iconics.IconicsDrawable
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.util.ActivityUtils

/**
 * Styles an [IconicsDrawable] or opens a link, depending on [kind].
 */
class IconStyleAction(
    private val context: Context?,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        when (kind) {
            // Kinds 0 to 2 cast the argument to IconicsDrawable, so null or any other type throws
            // here.
            0 -> {
                // size 20, primary color
                val icon = receiver as IconicsDrawable
                AppUtils2.setIconSize(icon, 20)
                AppUtils2.setIconColor(icon, colorInt(ColorRes2.ppColorPrimary, context))
            }
            1 -> {
                // size 20, text assist color
                val icon = receiver as IconicsDrawable
                AppUtils2.setIconSize(icon, 20)
                AppUtils2.setIconColor(icon, colorInt(ColorRes2.ppColorTextAssist, context))
            }
            2 -> {
                // size 24, primary color
                val icon = receiver as IconicsDrawable
                AppUtils2.setIconSize(icon, 24)
                AppUtils2.setIconColor(icon, colorInt(ColorRes2.ppColorPrimary, context))
                // Only kind 2 also turns off respectFontBounds, then invalidates so the drawable
                // redraws with that change.
                icon.respectFontBounds = false
                icon.invalidateThis()
            }
            else -> {
                // open the target as an activity
                val targetUrl = receiver as String?
                if (!targetUrl.isNullOrEmpty()) {
                    // Null or empty links were skipped above, and the activity starts only when
                    // createIntent returns an intent.
                    val intent = IntentFactory.createIntent(context, targetUrl)
                    if (intent != null) ActivityUtils.startActivity(intent)
                }
            }
        }
    }
}
