/*
 * Clickable span on the withdraw screen that opens the limit data's jump URL, drawn with no
 * underline.
 */
package app.callback2

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.util.IntentFactory
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawInputAmountActivity
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp
import com.galviza.jalrevo.util.ActivityUtils

class LimitLinkSpan(
    val activity: WithdrawInputAmountActivity,
    val limitData: BalanceAndLimitResp.BalanceAndLimitData
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // The intent is built from the activity and the URL held in limitData.
        ActivityUtils.startActivity(IntentFactory.create(activity, limitData.amountLimitContentJumpUrl))
    }

    override fun updateDrawState(ds: TextPaint) {
        // super is not called, so the text colour is left as the paint already has it rather than
        // replaced by the link colour.
        ds.linkColor = 0
        ds.isUnderlineText = false // underline
    }
}
