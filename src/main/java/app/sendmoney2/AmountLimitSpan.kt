/*
 * Makes the over-limit error text clickable. A click opens the limit data's jump URL through
 * IntentFactory.
 */
package app.sendmoney2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoInputAmountActivity
import com.galviza.jalrevo.util.ActivityUtils
import app.util.IntentFactory

class AmountLimitSpan(
    private val activity: TransferToJalreVoInputAmountActivity,
    private val limitData: BalanceAndLimitResp.BalanceAndLimitData
) : ClickableSpan() {

    override fun onClick(widget: View) {
        val permissionIntent = IntentFactory.createIntent(activity, limitData.amountLimitContentJumpUrl)
        ActivityUtils.startActivity(permissionIntent)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Because super is not called, the text keeps the color that SpanUtils set and is drawn
        // without an underline.
        ds.linkColor = 0
        ds.isUnderlineText = false
    }
}
