/*
 * Makes a text span clickable, with its behaviour picked by type. Type 0 expects a
 * BookingDetailPage target, routes to the add-money path and draws the theme colour underlined.
 * Any other type expects an AboutDialog target, calls its getTracker, then opens the conditions
 * URL built by AppConfig and draws the theme colour without an underline.
 */
package app.atm.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.raldarel.R
import com.galviza.jalrevo.raldarel.ui.atm.BookingDetailPage
import com.galviza.jalrevo.raldarel.ui.atm.dialog.AboutDialog
import com.galviza.jalrevo.util.Utils
import app.util.AppCommonUtils

class LinkSpan(
    val target: Any,
    val type: Int
) : ClickableSpan() {

    override fun onClick(widget: View) {
        when (type) {
            0 -> {
                // The cast only checks the target's type; a target of another type throws
                // ClassCastException when the span is clicked.
                target as BookingDetailPage
                // Navigate to add money page
                ARouter.getInstance()
                    .build("/cashin_out/add_money")
                    .navigation()
            }
            else -> {
                AboutDialog.getTracker(target as AboutDialog)
                val url = AppConfig.buildUrl("/h5/conditions/ng/get-naria?showTitle=true")
                AppCommonUtils.openLink(url)
            }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        when (type) {
            0 -> {
                ds.color = ContextCompat.getColor(target as BookingDetailPage, R.color.p2p_theme_color)
                ds.isUnderlineText = true
            }
            else -> {
                applyPaintStyle(ds)
            }
        }
    }

    /**
     * The colour comes from the application context rather than the target, so this works for any
     * type.
     */
    fun applyPaintStyle(paint: TextPaint) {
        paint.color = ContextCompat.getColor(Utils.getApp(), R.color.p2p_theme_color)
        paint.isUnderlineText = false
    }
}
