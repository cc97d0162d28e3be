/*
 * Watches a text field in one of two roles, picked by mode. Mode 0 logs each change and shows the
 * text length out of 200 in the fee tip view, such as "12/200" after 12 characters. Any other mode
 * enables the keyboard's action button only while the amount field holds valid text that is not
 * empty.
 */
package app.send.listeners

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView
import logging.Logger2
import com.galviza.jalrevo.send_money.ui.activity.TransferToBaseActivity

class TransferAmountTextWatcher(
    private val activity: TransferToBaseActivity<*>,
    private val mode: Int,
) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        when (mode) {
            0 -> {
                val value = activity.getTvFeeTip()
                (value as TextView).text = "${s.length}/200"
            }

            else -> {}
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        when (mode) {
            0 -> {
                Logger2.log("beforeTextChanged: $s", 3)
                s.toString()
            }

            else -> {}
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
                Logger2.log("onTextChanged: $s", 3)
            }

            else -> {
                // This runs on every change, so clearing the field or typing an invalid amount
                // disables the action button at once.
                activity.getKeyboard().setActionButtonEnable(
                    !TextUtils.isEmpty(activity.getAmountEditText().string) && activity.getAmountEditText().isAmountValid()
                )
            }
        }
    }
}
