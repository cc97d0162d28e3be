/*
 * A span that opens the amount-limit jump URL from the given limit data when tapped, using an
 * intent built from that URL. It keeps the surrounding text's look by dropping the default link
 * color and underline.
 */
package app.transfer.tobank

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.util.IntentFactory
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity
import com.galviza.jalrevo.util.ActivityUtils

class AmountLimitClickSpan(
    private val activity: TransferToBankInputAmountActivity,
    private val item: BalanceAndLimitResp.BalanceAndLimitData,
) : ClickableSpan() {
    override fun onClick(view: View) {
        val jumpUrl = item.amountLimitContentJumpUrl
        ActivityUtils.startActivity(IntentFactory.fromUrl(activity, jumpUrl))
    }

    /**
     * The superclass is not called, so default link styling is never applied. The visible color
     * comes from whatever foreground span the caller sets on the same text.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.linkColor = Color.TRANSPARENT
        ds.isUnderlineText = false
    }
}
