/*
 * Asks the user whether to repay now or stop, and shows the given amount without decimals and with
 * a currency prefix. The dialog cannot be cancelled, so it closes only through the caller's
 * listeners. Both listeners are read once, when initViews runs setListener, so the setters must be
 * called before that point.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.util.CommonUtils
import app.view.setDebouncedClickListener
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.custom_view.dialog.BaseDialog

class CLRepayExitDialog(context: Context, private val amount: Long?) : BaseDialog(context, R.layout.cs_cl_repay_exit_dialog) {

    private var stopDiscountListener: View.OnClickListener? = null
    private var repayNowListener: View.OnClickListener? = null

    private val ivClose: ImageView? by lazy { findViewById<ImageView>(R.id.ivClose) }
    private val stopRepayTv: TextView? by lazy { findViewById<TextView>(R.id.stop_repay_tv) }
    private val repayNowBt: Button? by lazy { findViewById<Button>(R.id.repay_now_bt) }
    private val increaseAmountTv: TextView? by lazy { findViewById<TextView>(R.id.increase_amount_tv) }

    override fun initViews() {

        // A null amount is shown as zero.
        increaseAmountTv?.let {
            it.text = CommonUtils.prefixCurrency(CommonUtils.formatAmountNoDecimals(amount ?: 0L), true)
        }
        // Back presses cannot close the dialog, which leaves the close icon and the two actions as
        // the only ways out.
        setCancelable(false)
        setListener()
    }

    /**
     * Each listener value is passed as it is at this moment, so setting a listener later does not
     * reach the views. A listener that is still null at this point is passed as null.
     */
    private fun setListener() {
        repayNowBt?.let { setDebouncedClickListener(repayNowListener, it) }
        stopRepayTv?.let { setDebouncedClickListener(stopDiscountListener, it) }
        // The close icon shares the stop listener, so closing and choosing to stop take the same
        // path.
        ivClose?.let { setDebouncedClickListener(stopDiscountListener, it) }
    }

    fun setRepayNowListener(repayNowListener: View.OnClickListener) {
        this.repayNowListener = repayNowListener
    }

    fun setStopDiscountListener(stopDiscountListener: View.OnClickListener) {
        this.stopDiscountListener = stopDiscountListener
    }
}
