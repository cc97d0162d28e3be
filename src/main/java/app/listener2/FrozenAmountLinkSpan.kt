/*
 * Makes the highlighted part of the frozen-amount tips tappable: a tap opens the intent built from
 * frozenAmountAndroidLink. The text is drawn in the primary colour without an underline.
 */
package app.listener2

import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import app.theme.ColorRes2
import app.util.IntentFactory
import com.galviza.jalrevo.core.bean.BalanceAccountInfo
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.ui.activity.me.MeBalanceAccountActivity
import com.galviza.jalrevo.util.ActivityUtils

class FrozenAmountLinkSpan(
    private val bean: BalanceAccountInfo.DataBean,
    private val activity: MeBalanceAccountActivity,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // A null or empty link ends the chain, so the tap does nothing; a null intent from
        // createIntent does the same.
        bean.frozenAmountAndroidLink
            ?.let { if (TextUtils.isEmpty(it)) null else it }
            ?.let { IntentFactory.createIntent(activity, it) }
            ?.let { ActivityUtils.startActivity(it) }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = ColorRes2.ppColorPrimary.colorInt(activity)
    }
}
