/*
 * Link span that opens the jump URL from the balance and limit data when tapped. Its draw-state
 * override does not call the parent, so the default link colour and underline are never applied.
 */
package app.credit.callback

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.util.IntentFactory
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp
import com.galviza.jalrevo.credit.ui.activity.PayShopInputAmountActivity
import com.galviza.jalrevo.util.ActivityUtils

class AmountLimitLinkSpan(
    private val activity: PayShopInputAmountActivity,
    private val limitData: BalanceAndLimitResp.BalanceAndLimitData,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        ActivityUtils.startActivity(
            IntentFactory.createJumpIntent(activity, limitData.amountLimitContentJumpUrl))
    }

    override fun updateDrawState(ds: TextPaint) {
        // linkColor is set to 0 but is not used for the text colour, because the parent method is
        // not called.
        ds.linkColor = 0
        ds.isUnderlineText = false
    }
}
