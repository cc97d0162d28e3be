/*
 * Checks the amount typed on the merchant pay page against the activity's balance limit, and
 * passes quick-pick taps and a confirmation result back to the activity. On each text change it
 * reads the edit's amount and sets or clears the field's error. It enables the keyboard action
 * button and the confirm view only for an amount from minAmount to maxAmount inclusive. Picking a
 * quick amount writes the formatted value into the edit and logs a click event. A true
 * confirmation result calls submitOrder.
 */
package app.credit.callback

import android.view.View
import app.resources7.ColorIds
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.view.setVisibleOrGone
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.sizePx
import com.jalrevo.lib.ui.edit.PpAmountEditText
import com.galviza.jalrevo.core.callback.ResultCallback
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.credit.ui.activity.PayShopInputAmountActivity
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.blankj.utilcode.util.SpanUtils
import icons.jalrevo.IconResources

class PayShopAmountListener(private val activity: PayShopInputAmountActivity):ResultCallback<Boolean>,PpAmountEditText.OnTextInputListener,
    OnItemClickListener {
    override fun OnTextInput(text: String?) {
        var tempCanClick = false
        var showFee = false
        // A missing binding or a null amount counts as 0, so it falls below any positive minimum.
        val outAmount = activity.binding?.amountEdit?.longAmount ?: 0L
        val balanceLimit = activity.balanceLimit
        // With no balance limit loaded, the error is cleared and both controls stay disabled,
        // because tempCanClick keeps its false start value.
        balanceLimit?.let { bl ->
            // The stamp duty hint is only shown for an amount inside the allowed range
            val reachStampDuty = bl.stampDutySwitch && outAmount >= (bl.stampDutyMinAmount ?: 0L)
            // Example with min 100 and max 5000: 50 shows the prefix as the error, 3000 clears the
            // error and 6000 builds the over-limit span. Only 3000 enables confirm.
            tempCanClick = if (outAmount < bl.minAmount) {
                activity.binding?.amountEdit?.setError(bl.amountLimitContentPrefix)
                false
            } else if (outAmount <= bl.maxAmount) {
                activity.binding?.amountEdit?.setError(null)
                showFee = reachStampDuty
                true
            } else {
                // Over the maximum, the error is a styled span: the prefix as plain text, then the
                // suffix in the main color, made clickable through AmountLimitLinkSpan.
                val span = SpanUtils()
                    .append(bl.amountLimitContentPrefix)
                span.append(bl.amountLimitContentSuffix)
                    .setForegroundColor(
                        colorInt(
                            ColorIds.cs_main_color,
                            activity
                        )
                    )
                    .setClickSpan(AmountLimitLinkSpan(activity, bl))
                // The trailing arrow icon is added only when a jump URL is present.
                if (!bl.amountLimitContentJumpUrl.isNullOrEmpty()) {
                    val imgDrawable =
                        IconicsDrawable(activity, IconResources.pay_ArrowCenterRight)
                    imgDrawable.apply {
                        sizePx = 28
                    }
                    span.appendImage(
                        imgDrawable,
                        2
                    )
                }
                activity.binding?.amountEdit?.setError(span.create())
                false
            }
        } ?: activity.binding?.amountEdit?.setError(null)

        // Both controls get the same flag, so the keyboard action and the confirm view never
        // disagree.
        activity.binding?.keyboardView?.setActionButtonEnable(tempCanClick)
        activity.binding?.tvConfirm?.isEnabled = tempCanClick
        // The tvBalance view is visible only for an in-range amount that reaches the stamp duty
        // threshold with the switch on.
        activity.binding?.let { setVisibleOrGone(it.tvBalance, showFee) }
    }

    /**
     * A false result does nothing.
     */
    override fun onComplete(result: Boolean) {
        if (result){
            activity.submitOrder()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Items that are not Long values are ignored, with no tracking.
        val item = adapter.getItem(position) as? Long ?: return
        activity.binding?.amountEdit?.setAmount(CommonUtils.formatAmount(item))
        StatisticsUtil.getInstance()
            .trackClickEvent(ClickEvent("Transfer_Merchant_QuickSelect_Click_U4").add(
                "element_name",
                item.toString()
            ))
    }
}
