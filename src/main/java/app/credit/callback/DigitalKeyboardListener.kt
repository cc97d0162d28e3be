/*
 * Routes clicks from an on-screen digital keyboard into the amount field of InputAmountActivity.
 * Digit and delete clicks first give the field focus, then edit its text at the selection start,
 * so input lands at the cursor rather than at the end. The action click compares the doubleToCents
 * value of the field with the bounds in the activity's balanceAndLimitData, then either toasts a
 * bound message or calls confirmAmount.
 */
package app.credit.callback

import app.resources7.ResourceIds
import app.util.CommonUtils
import com.galviza.jalrevo.core.ui.widget.DigitalKeyboardView
import com.galviza.jalrevo.credit.ui.activity.InputAmountActivity
import com.galviza.jalrevo.util.ToastUtils

class DigitalKeyboardListener(
    private val activity: InputAmountActivity,
) : DigitalKeyboardView.DigitalKeyboardClickListener {
    override fun onDigitalClick(text: CharSequence) {
        val a = activity
        if (!a.amountInput().isFocused) {
            a.amountInput().requestFocus()
        }
        // The digit is inserted at the selection start; a selected range is not replaced, only
        // prefixed.
        val start = a.amountInput().getSelectionStart()
        val editText = a.amountInput()
        editText.text?.insert(start, text)
    }

    override fun onDeleteClick() {
        val a = activity
        if (!a.amountInput().isFocused) {
            a.amountInput().requestFocus()
        }
        val editText = a.amountInput()
        val edt = editText.text ?: return
        val i = a.amountInput().getSelectionStart()
        // At cursor 0 there is no preceding character, so nothing is removed; with cursor 3 in
        // "120" the "0" goes.
        if (edt.isNotEmpty() && i > 0) {
            edt.delete(i - 1, i) //删除光标前一个字符
        }
    }

    override fun onActionClick() {
        val a = activity
        // While balanceAndLimitData is still null the click does nothing, so confirmAmount can't
        // run before the limits have been loaded.
        a.balanceAndLimitData?.let { b ->
            val amount = CommonUtils.doubleToCents(a.amountInput().getDouble())
            // The minimum is checked before the maximum, and both are strict, so a value equal to
            // either bound reaches confirmAmount.
            when {
                amount < b.minAmount -> {
                    ToastUtils.showLong(
                        a.getString(ResourceIds.cs_amount_must_be_above_, CommonUtils.formatCurrency(b.minAmount, false)),
                        *(arrayOfNulls<Any>(0))
                    )
                }
                CommonUtils.doubleToCents(a.amountInput().getDouble()) > b.maxAmount -> {
                    ToastUtils.showLong(
                        a.getString(ResourceIds.cs_amount_must_be_below_,
                            CommonUtils.formatCurrency(b.maxAmount, false)),
                        *(arrayOfNulls<Any>(0))
                    )
                }
                else -> {
                    a.confirmAmount()
                }
            }
        }
    }
}
