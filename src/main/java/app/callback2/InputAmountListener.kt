/*
 * Drives the withdraw amount screen. On each text change it checks the typed amount against the
 * loaded limits, then shows or clears an error. It enables the keyboard action and fee text only
 * for an in-range amount. A quick-select item fills the amount field, and a true result submits
 * the order. Every view access goes through the activity's binding cast, so a null binding turns
 * each step into a no-op.
 */
package app.callback2

import android.text.SpannableStringBuilder
import android.view.View
import app.callback.DispatchFunction
import icons.jalrevo.IconResources
import app.theme.ColorRes2
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.view.setVisibleOrGone
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.mikepenz.iconics.IconicsDrawable
import com.jalrevo.lib.ui.edit.PpAmountEditText
import com.galviza.jalrevo.cash_in.databinding.CiActivityInputAmountBinding
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawInputAmountActivity
import com.galviza.jalrevo.core.callback.ResultCallback
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.blankj.utilcode.util.SpanUtils

class InputAmountListener(val activity: WithdrawInputAmountActivity) : PpAmountEditText.OnTextInputListener,
    ResultCallback<Boolean>, OnItemClickListener {
    // functions
    override fun OnTextInput(content: String) {
        // amountVisible controls nextText. isOverAmount enables the action button and fee text,
        // and it becomes true only in the in-range branch.
        var amountVisible = false
        var isOverAmount = false
        // Reads 0 when the binding or edit text is missing, so a missing field counts as below any
        // positive minimum.
        val amount: Long =
            (activity.binding as CiActivityInputAmountBinding?)?.amountEditText?.getLongAmount() ?: 0L
        val balanceAndLimit = activity.balanceAndLimit
        // Stamp duty applies once the amount reaches the configured minimum
        val stampDutyApplies = balanceAndLimit != null && balanceAndLimit.stampDutySwitch &&
                amount >= (balanceAndLimit.stampDutyMinAmount ?: 0L)
        val limit = activity.balanceAndLimit
        // With minAmount 100 and maxAmount 5000, an amount of 50 shows only the prefix error. 6000
        // shows the rich error, and 1000 clears the error and enables submission.
        if (limit != null) {
            if (amount < limit.minAmount) {
                (activity.binding as CiActivityInputAmountBinding?)?.amountEditText?.setError(
                    limit.amountLimitContentPrefix
                )
            } else if (amount > limit.maxAmount) {
                // The suffix after the prefix is tinted with the primary color and made clickable
                // through LimitLinkSpan.
                val utils: SpanUtils = SpanUtils()
                    .append(limit.amountLimitContentPrefix)
                utils.append(limit.amountLimitContentSuffix)
                    .setForegroundColor(
                        colorInt(
                            ColorRes2.ppColorPrimary, activity
                        )
                    ).setClickSpan(
                        LimitLinkSpan(
                            activity,
                            limit
                        )
                    )
                val jumpUrl = limit.amountLimitContentJumpUrl
                // The arrow icon is appended only when a non-empty jump URL exists, after the
                // drawable is passed through DispatchFunction.
                if (jumpUrl != null && jumpUrl.length > 0) {
                    val icons: IconicsDrawable = IconicsDrawable(activity, IconResources.pay_ArrowCenterRight)
                    val arrowStyle: (IconicsDrawable) -> Unit = { drawable -> DispatchFunction(activity, 12).invoke(drawable) }
                    icons.apply(arrowStyle)
                    utils.appendImage(icons, 2)
                }
                val builder: SpannableStringBuilder = utils.create()
                (activity.binding as CiActivityInputAmountBinding?)?.amountEditText?.setError(
                    builder
                )
            } else {
                // Within limits, the visibility of nextText follows the stamp-duty check.
                amountVisible = stampDutyApplies
                (activity.binding as CiActivityInputAmountBinding?)?.amountEditText?.setError(null)
                isOverAmount = true
            }
        } else {
            (activity.binding as CiActivityInputAmountBinding?)?.amountEditText?.setError(null)
            amountVisible = stampDutyApplies
        }
        (activity.binding as CiActivityInputAmountBinding?)?.keyboardView?.setActionButtonEnable(
            isOverAmount
        )
        (activity.binding as CiActivityInputAmountBinding?)?.feeText?.setEnabled(isOverAmount)
        (activity.binding as CiActivityInputAmountBinding?)?.let {
            setVisibleOrGone(
                it.nextText, amountVisible
            )
        }
    }

    override fun onComplete(result: Boolean) {
        // Submits the business order only on a true result; a false result is ignored.
        if (result) {
            activity.submitBizOrder()
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Items that are not Long values are ignored.
        val item = adapter.getItem(position) as? Long
        if (item != null) {
            val amount =
                item.toLong()
            (activity.binding as CiActivityInputAmountBinding?)?.amountEditText?.setAmount(
                CommonUtils.formatAmount(amount)
            )
            // Tracks the raw amount as element_name, not the formatted text.
            StatisticsUtil.getInstance()
                .trackClickEvent(
                    ClickEvent("Transfer_Merchant_QuickSelect_Click_U3").add(
                        "element_name", amount.toString()
                    )
                )
        }
    }
}
