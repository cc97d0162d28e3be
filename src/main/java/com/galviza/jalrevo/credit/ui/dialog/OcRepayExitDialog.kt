/*
 * Shows an exit prompt during repayment with an amount and three tappable views, passing each tap
 * to a listener the caller set. The close icon and the stop text share stopDiscountListener, and
 * the repay button gets repayNowListener. setListener attaches them inside initViews, so both
 * setters must be called before that. A later setter call only changes the field.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.util.CommonUtils
import app.view.setDebouncedClickListener
import com.galviza.jalrevo.custom_view.dialog.BaseDialog

/**
 * Describe: 还款退出弹窗
 */
class OcRepayExitDialog (
       context: Context,
       private val amount : Long?,
) : BaseDialog(context, LayoutIds.cs_oc_repay_exit_dialog){

    private val repayNowBt by lazy {
        findViewById<Button>(ViewIds.repay_now_bt)
    }

    private val stopHighLimitTv by lazy {
        findViewById<TextView>(ViewIds.stop_high_limit_tv)
    }

    private val increaseAmountTv by lazy {
        findViewById<TextView>(ViewIds.increase_amount_tv)
    }

    private val ivClose by lazy {
        findViewById<ImageView>(ViewIds.ivClose)
    }

    private var repayNowListener : View.OnClickListener ?= null

    /**
     * 放弃权益监听
     */
    private var stopDiscountListener : View.OnClickListener ?= null

    fun setRepayNowListener(repayNowListener : View.OnClickListener) {
        this.repayNowListener = repayNowListener
    }

    fun setStopDiscountListener(stopDiscountListener : View.OnClickListener) {
        this.stopDiscountListener = stopDiscountListener
    }

    override fun initViews() {

        // A null amount is formatted as 0 before the currency prefix is added.
        increaseAmountTv?.text = CommonUtils.prefixCurrency(
            CommonUtils.formatAmountNoDecimals(amount ?: 0L),
            true
        )
        setListener()
    }

    /**
     * Passes the listener fields' current values rather than reading them at tap time, so
     * replacing a field afterwards leaves the attached listener unchanged.
     */
    private fun setListener(){
        ivClose?.let { setDebouncedClickListener(stopDiscountListener, it) }
        repayNowBt?.let { setDebouncedClickListener(repayNowListener, it) }
        stopHighLimitTv?.let { setDebouncedClickListener(stopDiscountListener, it) }
    }
}
