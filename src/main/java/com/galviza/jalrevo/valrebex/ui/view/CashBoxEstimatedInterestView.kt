package com.galviza.jalrevo.valrebex.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.cashbox.CashBoxBeforeOrderConfigFetcher
import app.cashbox.UserAssetsAmountQuery
import app.resources.StyleableIds
import app.util.CommonUtils
import com.galviza.jalrevo.main.export.bean.rsp.GetUserAssetsAmountResp
import com.galviza.jalrevo.valrebex.bean.CashBoxRemainingBalance
import com.galviza.jalrevo.account.bean.rsp.TrialCalculation
import com.galviza.jalrevo.valrebex.bean.resp.GetCashBoxBeforeOrderConfigResp
import com.galviza.jalrevo.valrebex.databinding.MmCashBoxEstimatedInterestViewBinding
import com.galviza.jalrevo.valrebex.ui.activity.ActionClickListener
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxClickListener
import kotlinx.coroutines.launch

/**
 * Amount input of the cash box deposit and withdraw pages with the estimated interest of each
 * level. The config is loaded for this view's type ([mode], from `esrv_type`), the balance from the
 * user's assets.
 */
class CashBoxEstimatedInterestView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    val binding: MmCashBoxEstimatedInterestViewBinding =
        MmCashBoxEstimatedInterestViewBinding.inflate(LayoutInflater.from(context), this, true)

    @JvmField
    var mode: Int = DEFAULT_VALUE

    @JvmField
    var balance: GetUserAssetsAmountResp.Balance? = null

    @JvmField
    var config: GetCashBoxBeforeOrderConfigResp.CashBoxBeforeOrderConfig? = null

    @JvmField
    val amountText: TextView? = binding.etAmount

    @JvmField
    val interestText: TextView? = binding.tvEstimatedInterest

    /** Shown while the entered amount is above the available balance. */
    @JvmField
    val interestTip: View? = binding.clsAddMoney

    init {
        orientation = VERTICAL
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, StyleableIds.CashBoxEstimatedInterestView)
            mode = array.getInt(StyleableIds.CashBoxEstimatedInterestView_esrv_type, DEFAULT_VALUE)
            array.recycle()
        }
        binding.tvAddMoney.setOnClickListener(CashBoxClickListener(10))
        binding.layoutSecurityGuaranteed.setOnClickListener(CashBoxClickListener(9))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val owner = findViewTreeLifecycleOwner() ?: return
        owner.lifecycleScope.launch {
            // A failed request leaves the view as it is; nothing is shown in place of the data.
            runCatching { CashBoxBeforeOrderConfigFetcher(mode).fetch() }
                .getOrNull()
                ?.takeIf { it.isSuccess() }
                ?.data
                ?.let { setConfig(it) }
            (runCatching { UserAssetsAmountQuery() }.getOrNull() as GetUserAssetsAmountResp?)
                ?.takeIf { it.isSuccess() }
                ?.data
                ?.let { setBalance(it) }
        }
    }

    fun setBalance(balance: GetUserAssetsAmountResp.Balance) {
        this.balance = balance
        binding.tvJalrevoBalance.text = CommonUtils.formatAmount(balance.availableBalance, true)
    }

    /** Lists one row per interest level; tapping a row shows that level's estimate. */
    fun setConfig(config: GetCashBoxBeforeOrderConfigResp.CashBoxBeforeOrderConfig) {
        this.config = config
        binding.tvDepositLimitAmountTips.text =
            "Min ${CommonUtils.formatAmountText(config.buyMinLimit)} - Max ${CommonUtils.formatAmountText(config.buyMaxLimit)}"
        val list = binding.layoutEstimatedInterestReturnList
        list.removeAllViews()
        config.cashLevel.orEmpty().forEach { level ->
            val row = TextView(context)
            row.text = level.level ?: ""
            row.gravity = Gravity.CENTER_VERTICAL
            row.setOnClickListener(ActionClickListener(5, this, level))
            list.addView(row)
        }
        list.getChildAt(0)?.performClick()
    }

    /** Shows the amount given back as interest; an empty amount hides the line. */
    fun setInterestBackAmount(amount: String?) {
        binding.tvTips.visibility = if (TextUtils.isEmpty(amount)) View.GONE else View.VISIBLE
        binding.tvTips.text = if (TextUtils.isEmpty(amount)) "" else CommonUtils.formatAmountText(amount)
    }

    /** What the user may still put into the cash box at the current member grade. */
    var remainingBalance: CashBoxRemainingBalance? = null

    /**
     * Shows the remaining deposit quota under the amount while the server asks for it (isShow);
     * otherwise the line is hidden.
     */
    fun refreshBalance() {
        val remaining = remainingBalance
        if (remaining?.isShow == true) {
            binding.tvAmountError.visibility = View.VISIBLE
            binding.tvAmountError.text =
                "Remaining CashBox limit: ${CommonUtils.formatAmountText(remaining.remainingBalance ?: 0L)}"
        } else {
            binding.tvAmountError.visibility = View.GONE
        }
    }

    /** Shows the trial interest of each period, one "<days> <interest>" line each. */
    fun setInterestRates(rates: List<*>?) {
        interestText?.text = rates.orEmpty()
            .filterIsInstance<TrialCalculation>()
            .joinToString("\n") { "${it.daysDesc ?: ""} ${CommonUtils.formatAmountText(it.interest ?: 0L)}" }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
