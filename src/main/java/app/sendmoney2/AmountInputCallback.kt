/*
 * Checks each typed amount against the activity's balance and limit data. The check sets the field
 * error, enables or disables both submit controls and shows or hides the stamp-duty tip.
 * Quick-select clicks write a formatted amount into the same field. A true confirm result calls
 * the activity's createOrder. All three roles work only through the activity reference, so that
 * activity must expose the edit text, the limit data and the views.
 */
package app.sendmoney2

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.mikepenz.iconics.IconicsDrawable
import com.jalrevo.lib.ui.edit.PpAmountEditText
import com.galviza.jalrevo.core.callback.ResultCallback
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoInputAmountActivity
import com.blankj.utilcode.util.SpanUtils
import app.account.login.DispatchLambda
import icons.jalrevo.IconResources
import app.theme.ColorRes2
import app.util.CommonUtils as AmountFormatter
import app.util.StatisticsUtil as Analytics
import app.view.setVisibleOrGone

/**
 * One listener for quick-select item clicks, the submit result and amount text input. Both result
 * branches (payment-info confirm, large-amount / recipient confirm) go on to create the order when
 * the user confirms.
 */
class AmountInputCallback(
    private val activity: TransferToJalreVoInputAmountActivity,
    private val mode: Int
) : OnItemClickListener, ResultCallback<Boolean>, PpAmountEditText.OnTextInputListener {

    override fun OnTextInput(text: String?) {
        with(activity) {
            // If the edit text or its amount is null, the method returns here and the button,
            // error and tip keep their last state.
            val amount = activity.amountEditText?.longAmount ?: return
            val limitData = balanceLimitData

            // Whether the amount reaches the stamp duty threshold
            var reachesStampDuty = false
            if (limitData?.stampDutySwitch == true) {
                // A null threshold counts as 0, so every amount reaches it while the switch is on.
                // The test is inclusive: with a threshold of 500, an amount of 500 counts.
                reachesStampDuty = amount >= (limitData.stampDutyMinAmount ?: 0L)
            }

            // The stamp duty tip is only shown when the amount is not out of limits
            var showStampDutyTip = false
            var enabled = false

            // Without limit data the error is cleared, but the submit controls stay disabled.
            if (limitData == null) {
                amountEditText?.setError(null)
                showStampDutyTip = reachesStampDuty
            } else if (amount < limitData.minAmount) {
                amountEditText?.setError(limitData.amountLimitContentPrefix)
            } else if (amount > limitData.maxAmount) {
                // In SpanUtils, the color and the click span apply to the most recent append, so
                // only the suffix is colored and clickable.
                val error = SpanUtils()
                    .append(limitData.amountLimitContentPrefix)
                    .append(limitData.amountLimitContentSuffix)
                    .setForegroundColor(colorInt(ColorRes2.ppColorPrimary, activity))
                    .setClickSpan(AmountLimitSpan(activity, limitData))

                // The arrow is appended only when there is a URL for AmountLimitSpan to open.
                if (!limitData.amountLimitContentJumpUrl.isNullOrEmpty()) {
                    val drawable = IconicsDrawable(activity, IconResources.pay_ArrowCenterRight)
                    drawable.apply { DispatchLambda(activity, 16).invoke(this) }
                    error.appendImage(drawable, 2)
                }
                amountEditText?.setError(error.create())
            } else {
                enabled = true
                amountEditText?.setError(null)
                showStampDutyTip = reachesStampDuty
            }

            // The keyboard action button and the next button always get the same enabled state.
            binding?.keyboardView?.setActionButtonEnable(enabled)
            binding?.tvNext?.isEnabled = enabled
            tipsText?.setVisibleOrGone(showStampDutyTip)
        }
    }

    override fun onComplete(result: Boolean) {
        // Both branches do the same thing: the order is created only on a true result, whatever
        // the mode.
        when (mode) {
            1 -> {
                if (result) {
                    activity.createOrder()
                }
            }
            else -> {
                if (result) {
                    activity.createOrder()
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The safe cast makes clicks on items that are not Long do nothing.
        val item = adapter.getItem(position) as? Long
        if (item != null) {
            val amount = item
            activity.amountEditText?.setAmount(AmountFormatter.formatAmount(amount))
            Analytics.getInstance()
                .trackClickEvent(
                    ClickEvent("Transfer_ToJalreVo_QuickSelect_Click")
                        .add("element_name", amount.toString())
                )
        }
    }
}
