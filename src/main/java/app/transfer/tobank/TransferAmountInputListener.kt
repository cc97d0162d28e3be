/*
 * Handles input on the transfer-to-bank amount screen. On each text change it reads the amount as
 * a long and checks it against the activity's loaded limit data. It then sets or clears the field
 * error, turns the next and keyboard action buttons on only for an in-range amount, and shows the
 * stamp duty tip only when it applies. A tapped quick-pick amount is written into the field and
 * logged, and confirming opens scheduled transfer.
 */
package app.transfer.tobank

import android.graphics.drawable.Drawable
import android.view.View
import app.theme.ColorRes2
import app.util.StatisticsUtil as Analytics
import app.util.CommonUtils as AmountFormatter
import app.view.setVisibleOrGone
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.mikepenz.iconics.IconicsDrawable
import com.jalrevo.lib.ui.edit.PpAmountEditText
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity
import com.galviza.jalrevo.send_money.ui.dialog.BeneficiaryBankUnstableDialog
import com.blankj.utilcode.util.SpanUtils
import icons.jalrevo.IconResources

class TransferAmountInputListener(
    private val _activity: TransferToBankInputAmountActivity,
) : PpAmountEditText.OnTextInputListener, OnItemClickListener,
    BeneficiaryBankUnstableDialog.OnBeneficiaryBankUnstableListener {

    // Checks the amount against the limits and toggles the stamp duty hint.
    @Suppress("CyclomaticComplexMethod")
    override fun OnTextInput(amountStr: String?) {
        // Returns without touching anything if the binding or the amount field is missing.
        val binding = _activity.binding ?: return

        val editText = binding.etTransferMoney ?: return
        val amount = editText.getLongAmount()
        val data: BalanceAndLimitResp.BalanceAndLimitData? = _activity.balanceAndLimit
        // The tip needs the switch on and the amount at or above the minimum. A null minimum
        // counts as 0, so every amount qualifies. Both out-of-range branches below turn it off.
        var showStampDuty = data != null && data.stampDutySwitch &&
            amount >= (data.stampDutyMinAmount ?: 0L)
        var validAmount = false
        // With no limit data no error is shown, but validAmount stays false, so both buttons stay
        // disabled.
        if (data == null) {
            editText.setError(null)
        } else {
            val result2 = amount < data.minAmount
            if (result2) {
                editText.setError(data.amountLimitContentPrefix)
                showStampDuty = false
            } else if (amount <= data.maxAmount) {
                editText.setError(null)
                validAmount = true
            } else {
                // The error is the prefix followed by the suffix. The suffix is drawn in the
                // primary color and made clickable through AmountLimitClickSpan, which opens the
                // jump URL.
                val spanUtils = SpanUtils()
                    .append(data.amountLimitContentPrefix)
                spanUtils.append(data.amountLimitContentSuffix)
                    .setForegroundColor(
                        ColorRes2.ppColorPrimary.colorInt(
                            _activity,
                        )
                    )
                    .setClickSpan(
                        AmountLimitClickSpan(_activity, data),
                    )
                val amountLimitContentJumpUrl =
                    data.amountLimitContentJumpUrl
                // The arrow icon is added only when there is a non-empty URL for the click to
                // open.
                if (amountLimitContentJumpUrl != null &&
                    amountLimitContentJumpUrl.isNotEmpty()
                ) {
                    val arrowIcon = IconicsDrawable(_activity, IconResources.pay_ArrowCenterRight)
                    // Runs the action with type 0 on the icon, which sizes it to 12 dp and tints
                    // it primary.
                    arrowIcon.apply(
                        ArrowIconOrToastAction(_activity, 0),
                    )
                    val drawable: Drawable = arrowIcon
                    spanUtils.appendImage(
                        drawable,
                        2,
                    )
                }
                val spannableStringBuilder = spanUtils.create()
                editText.setError(spannableStringBuilder)
                showStampDuty = false
            }
        }
        binding.keyboardView.setActionButtonEnable(validAmount)
        binding.tvNext.isEnabled = validAmount
        binding.tvStampDutyTip.setVisibleOrGone(showStampDuty)
    }

    override fun onConfirmClick(v: View) {
        _activity.navigateToScheduleTransfer()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Items that are not Long are ignored, so no amount is set and no event is sent.
        val recommendAmount = adapter.getItem(position) as? Long
        if (recommendAmount != null) {
            val binding = (_activity.binding)
            if (binding != null) {
                // The amount is formatted to text before it is put into the field. If the binding
                // or field is missing, this step is skipped but the event is still logged.
                binding.etTransferMoney?.setAmount(AmountFormatter.formatAmount(recommendAmount))
            }
            // The event records the chosen amount under element_name.
            Analytics.getInstance().trackClickEvent(
                ClickEvent(
                    "Transfer_ToBank_QuickSelect_Click",
                )
                    .add("element_name", recommendAmount.toString()),
            )
        }
    }
}
