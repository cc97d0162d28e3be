/*
 * Reformats and checks the card-entry fields of AddNewCardWithPaymentActivity as the user types,
 * with `mode` choosing the field. Mode 0 regroups the card number into blocks of four, puts the
 * cursor back, updates the confirm button, sizes the CVV filter from the activity's digits, and
 * asks the presenter for bank info at ten digits. Mode 1 updates the button and hides `tvError3`,
 * and any other mode only updates the button. Mode 0 detaches the watcher before `setText` and
 * reattaches it afterwards, so its own rewrite does not re-enter `afterTextChanged`.
 */
package com.galviza.jalrevo.core.ui.activity

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import app.view.setVisibleOrGone
import app.payment.AddNewCardPresenter
import app.util.AppCommonUtils

internal class CardNumberTextWatcher(
    private val activity: AddNewCardWithPaymentActivity,
    private val mode: Int,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        when (mode) {
            0 -> {
                activity.tvError1.setVisibleOrGone(false)
                // Cursor position is read before the text is rewritten; it is 0 when `etCardNo` is
                // null.
                var pos: Int = activity.etCardNo?.selectionEnd ?: 0
                val number = s.toString().trim { it <= ' ' }
                val trim = number.isNotEmpty()
                // All spaces are stripped so grouping restarts from bare digits, e.g. "1234 5678
                // 9" becomes "123456789".
                val cardNo = if (trim) number.replace(" ", "") else ""
                // `s.length` counts spaces too, so texts shorter than four characters are left as
                // typed.
                if (s.length >= 4) {
                    activity.etCardNo?.removeTextChangedListener(this)
                    // Group the digits in blocks of four
                    val builder = StringBuilder()
                    for (i in cardNo.indices) {
                        builder.append(cardNo[i])
                        if ((i + 1) % 4 == 0) {
                            builder.append(" ")
                        }
                    }
                    var end = builder.toString()
                    // A space is added after every fourth digit, so a multiple of four leaves a
                    // trailing one: "12345678" builds "1234 5678 " and is cut to "1234 5678".
                    if (end.endsWith(" ")) {
                        end = end.substring(0, end.length - 1)
                    }
                    activity.etCardNo?.setText(end)
                    activity.etCardNo?.addTextChangedListener(this)
                    val endLen = end.length
                    // Clamps the old cursor to the new length, since regrouping can make the text
                    // shorter than where the cursor was.
                    pos = if (pos >= endLen) endLen else pos
                    try {
                        if (activity.isSameText(null, end)) {
                            activity.etCardNo?.setSelection(pos)
                        } else if (activity.isSameText("", cardNo)) {
                            activity.etCardNo?.setSelection(pos)
                        } else if (cardNo.length < "".length) {
                            activity.etCardNo?.setSelection(pos)
                        } else {
                            activity.etCardNo?.setSelection(endLen)
                        }
                    } catch (ex: Exception) {
                        // If `setSelection` throws, the cursor goes to the end of the text, capped
                        // at 19.
                        activity.etCardNo?.setSelection(if (endLen > 19) 19 else endLen)
                    }
                }
                activity.updateConfirmButton()
                activity.etCvv?.filters = arrayOf(
                    InputFilter.LengthFilter(
                        AppCommonUtils.getCvvLength(
                            activity.cardNoDigits
                        )
                    )
                )
                val bankNo = activity.cardNoDigits
                // The lookup fires whenever the digit count is exactly ten, including when
                // deleting back to ten, not on every edit.
                if (bankNo.length == 10) {
                    (activity.presenter as AddNewCardPresenter?)?.getBankInfoByCardNo(bankNo)
                }
            }
            1 -> {
                activity.updateConfirmButton()
                activity.tvError3.setVisibleOrGone(false)
            }
            else -> {
                activity.updateConfirmButton()
            }
        }
    }
}
