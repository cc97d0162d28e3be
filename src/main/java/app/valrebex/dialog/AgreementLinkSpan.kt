/*
 * Clickable text span whose behavior is chosen by index: index 0 ignores clicks and removes the
 * underline, while any other index opens the scheduled top-up conditions page and records a click
 * event.
 */
package app.valrebex.dialog

import app.util.AppCommonUtils
import app.util.StatisticsUtil
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class AgreementLinkSpan(val index: Int) : ClickableSpan() {

    override fun onClick(widget: View) {
        when (index) {
        0 -> return
        else -> {
            AppCommonUtils.openUrl("/h5/conditions/ng/scheduleTopup?showTitle=1")
            StatisticsUtil.getInstance()
                .trackClick("Schedule_Top_Up_Airtime_Create_Page_Agreement")
        }
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        when (index) {
        0 -> {
            super.updateDrawState(ds)
            // Default link styling is applied first, so only the underline is removed.
            ds.isUnderlineText = false
        }
        else -> super.updateDrawState(ds)
        }
    }
}
