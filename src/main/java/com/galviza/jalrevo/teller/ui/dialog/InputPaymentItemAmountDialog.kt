package com.galviza.jalrevo.teller.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.flexbox.FlexboxLayout
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.teller.databinding.QtInputPaymentItemAmountDialogLayoutBinding
import com.blankj.utilcode.util.KeyboardUtils
import app.resources9.ResourceIds
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.util.CommonUtils as AmountFormatter
import app.view.setVisibleOrGone

/**
 * Payment-item amount dialog configured by chained setters, each returning this; the setters only
 * store values, and show() applies them to the views, so they must be called before show().
 */
class InputPaymentItemAmountDialog(context: Context) :
    BaseDialog(context, LayoutRes.qt_input_payment_item_amount_dialog_layout) {

    /**
     * Stays null until initViews binds the layout, which is why every view access goes through ?.
     */
    private var binding: QtInputPaymentItemAmountDialogLayoutBinding? = null

    /**
     * The default does nothing; it runs only with an amount that passed checkAmount, just before
     * dismiss.
     */
    private var callback: ((amount: Long) -> Unit) = {}
    /**
     * Both bounds default to 0, so unless setMaxAmount is called, any amount above 0 fails
     * checkAmount's upper check.
     */
    private var maxAmount: Long = 0L //最大金额
    private var minAmount: Long = 0L //最小金额
    private var itemName: String? = null //缴费项名称
    private var list: LongArray? = null //推荐缴费金额列表
    private var cashback: String? = null
    /**
     * Holds the amount tags built by the latest show(); setSelectedState walks it, so it is
     * cleared whenever the flexbox is emptied.
     */
    private val tagViewList = mutableListOf<TextView>()

    fun setCallback(function: (Long) -> Unit): InputPaymentItemAmountDialog {
        this.callback = function
        return this
    }

    fun setMaxAmount(maxAmount: Long): InputPaymentItemAmountDialog {
        this.maxAmount = maxAmount
        return this
    }

    fun setMinAmount(minAmount: Long): InputPaymentItemAmountDialog {
        this.minAmount = minAmount
        return this
    }

    fun setPaymentItemName(itemName: String): InputPaymentItemAmountDialog {
        this.itemName = itemName
        return this
    }

    fun setItemAmountList(list: LongArray?): InputPaymentItemAmountDialog {
        this.list = list
        return this
    }

    fun setCashback(cashback: String): InputPaymentItemAmountDialog {
        this.cashback = cashback
        return this
    }

    /**
     * Returning early when already showing keeps the current input and tags from being reset;
     * otherwise the input is cleared and the tags are rebuilt from list each time.
     */
    override fun show() {
        if (isShowing) {
            return
        }
        super.show()
        // An empty name leaves whatever text the view already had.
        if (!TextUtils.isEmpty(itemName)) {
            binding?.tvItemName?.text = itemName
        }
        if (!TextUtils.isEmpty(cashback)) {
            binding?.tvCashback?.text = cashback
            binding?.tvCashback?.setVisibleOrGone(true)
        } else {
            binding?.tvCashback?.setVisibleOrGone(false)
        }
        //刷新页面
        binding?.etAmountInput?.setAmount("")
        //清除之前的缴费金额标签
        tagViewList.clear()
        binding?.flexboxPaymentAmount?.removeAllViews()
        // For example, list [100, 500, 1000] yields three tags: the first with no left margin and
        // the other two with 16dp left margins, all wrapping within the flexbox.
        list?.forEachIndexed { index, amount ->
            val layoutParams = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            if (index == 0) {
                layoutParams.setMargins(0, 0, 0, 0)
            } else {
                layoutParams.setMargins(getDp(16), 0, 0, 0)
            }
            binding?.flexboxPaymentAmount?.addView(
                createItemView(index, amount),
                layoutParams
            )
        }
    }

    override fun initViews() {
        binding = QtInputPaymentItemAmountDialogLayoutBinding.bind(findViewById(ViewIds.viewRoot))
        // With cancelling disabled, the dialog closes only through ivClose or a confirm that
        // passes checkAmount.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        //设置货币符号显示
        binding?.etAmountInput?.setCurrencySymbol(BaseApplication.getCurrencySymbol())

        binding?.ivClose?.setOnClickListener { onCloseClicked(it) }
        binding?.btConfirm?.setOnClickListener { onConfirmClicked(it) }
        // The !! means a null text from the input listener throws instead of counting as 0.
        binding?.etAmountInput?.setTextInputListener { onAmountInputChanged(it!!) }
    }

    fun onCloseClicked(view: View) {
        dismiss()
    }

    fun onConfirmClicked(view: View) {
        binding?.etAmountInput?.let { KeyboardUtils.hideSoftInput(it) } //隐藏键盘
        confirmAmount()
    }

    private fun confirmAmount() {
        // If the binding or amount is missing, 0 is used, which fails whenever minAmount is above
        // 0.
        val amount = binding?.etAmountInput?.longAmount ?: 0L
        if (!checkAmount(amount)) {
            return
        }
        callback.invoke(amount)
        dismiss()
    }

    /**
     * The minimum is checked first and both bounds are inclusive; with min 100 and max 5000, 50
     * shows the above-minimum message, 6000 shows the below-maximum message, and 100 or 5000 pass.
     */
    private fun checkAmount(amount: Long): Boolean {
        return when {
            amount < minAmount -> {
                showAmountError(
                    context.getString(
                        ResourceIds.core_msg_amount_above_desc,
                        AmountFormatter.formatCurrency(minAmount, true)
                    )
                )
                false
            }

            amount > maxAmount -> {
                showAmountError(
                    context.getString(
                        ResourceIds.core_msg_amount_below_desc,
                        AmountFormatter.formatCurrency(maxAmount, true)
                    )
                )
                false
            }

            else -> {
                showAmountError("")
                true
            }
        }
    }

    private fun showAmountError(tips: String) {
        // An empty message does nothing, so the success and input-changed paths leave the input's
        // error state untouched.
        if (!TextUtils.isEmpty(tips)) {
            binding?.etAmountInput?.apply {
                KeyboardUtils.hideSoftInput(this)
                setError(tips)
            }
        }
    }

    fun onAmountInputChanged(text: String) {
        val amount = text.toLongOrNull() ?: 0L
        // Text that does not parse as a Long counts as 0 and disables confirm.
        binding?.btConfirm?.isEnabled = amount > 0L
        showAmountError("")
    }

    fun onAmountItemClicked(view: View) {
        // The tag is the Long stored by createItemView; a view without one makes this cast throw.
        val amount = view.tag as Long
        binding?.etAmountInput?.setAmount(AmountFormatter.formatAmountDigits(amount)) //设置选择的金额
        if (view is TextView) {
            setSelectedState(view)
        }
    }

    /**
     * Built once on first use and shared by every tag view created across all shows.
     */
    private val mAmountItemClickListener: View.OnClickListener by lazy {
        View.OnClickListener { onAmountItemClicked(it) }
    }

    private fun createItemView(position: Int, item: Long): View {
        // Inflated without a parent; its layout params come from addView in show(), and the
        // layout's root must be a TextView or the cast below throws.
        val root =
            LayoutInflater.from(context).inflate(LayoutRes.qt_input_payment_amount_item, null)
        (root as TextView).apply {
            tag = item
            text = AmountFormatter.formatAmountNoDecimals(item)
            setOnClickListener(mAmountItemClickListener)
            tagViewList.add(root)
        }
        return root
    }

    private fun setSelectedState(selected: TextView) {
        // Only the clicked tag ends up selected; every other tag is deselected.
        tagViewList.forEach {
            it.setSelected(it == selected)
        }
    }

    companion object {
        /**
         * The amount items' click listener (what mAmountItemClickListener is created with).
         */
        @JvmStatic
        fun createAmountItemClickListener(dialog: InputPaymentItemAmountDialog): View.OnClickListener =
            View.OnClickListener { dialog.onAmountItemClicked(it) }
    }
}
