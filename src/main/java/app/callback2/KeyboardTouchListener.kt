/*
 * Switches an amount field from the system keyboard to the screen's own keyboard view on the first
 * touch. On ACTION_DOWN it hides the soft input attached to one of the screen's fields, requests
 * focus for the given amount field, then shows the keyboard view. The kind picks the activity type
 * the host is cast to, and any kind other than 0, 1 or 2 is treated as the shop payment screen.
 * Every branch returns false, so the touch is never consumed.
 */
package app.callback2

import android.view.MotionEvent
import android.view.View
import app.view.setVisibleOrGone
import com.jalrevo.lib.ui.edit.AmountEditText
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawInputAmountActivity
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.credit.ui.activity.PayShopInputAmountActivity
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoInputAmountActivity
import com.blankj.utilcode.util.KeyboardUtils

/**
 * Kinds 0 and the last branch skip the focus request when amountEditText is null, while kinds 1
 * and 2 dereference it with !! and throw NullPointerException if it is null.
 */
class KeyboardTouchListener(
    val activity: BaseMvvmVBActivity<*, *>,
    val amountEditText: AmountEditText?,
    val kind: Int
) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        when (kind) {
            0 -> {
                // Only the down event acts; move and up events pass through untouched.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val withdrawActivity = activity as WithdrawInputAmountActivity
                    withdrawActivity.binding?.inputEditText?.let { KeyboardUtils.hideSoftInput(it) }
                    amountEditText?.requestFocus()
                    withdrawActivity.binding?.keyboardView?.setVisibleOrGone(true)
                }
                // Returning false leaves the event to the view's normal handling, so cursor
                // placement and its own touch logic still run.
                return false
            }
            1 -> {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val toBankActivity = activity as TransferToBankInputAmountActivity
                    toBankActivity.binding?.amountEditText?.let { KeyboardUtils.hideSoftInput(it) }
                    amountEditText!!.requestFocus()
                    toBankActivity.binding?.keyboardView?.setVisibleOrGone(true)
                }
                return false
            }
            2 -> {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val toJalreVoActivity = activity as TransferToJalreVoInputAmountActivity
                    toJalreVoActivity.amountEditText?.let { KeyboardUtils.hideSoftInput(it) }
                    amountEditText!!.requestFocus()
                    toJalreVoActivity.binding?.keyboardView?.setVisibleOrGone(true)
                }
                return false
            }
            else -> {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val payShopActivity = activity as PayShopInputAmountActivity
                    payShopActivity.binding?.etInput?.let { KeyboardUtils.hideSoftInput(it) }
                    amountEditText?.requestFocus()
                    payShopActivity.binding?.keyboardView?.setVisibleOrGone(true)
                }
                return false
            }
        }
    }
}
