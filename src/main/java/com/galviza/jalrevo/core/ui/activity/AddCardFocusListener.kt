/*
 * Checks add-card fields when they lose focus. With actionId 0 it checks the card number length,
 * and with any other id it checks the CVV length. A failure writes an error through the activity's
 * setTextOrHide. Nothing happens when a field gains focus, and no error is cleared here.
 */
package com.galviza.jalrevo.core.ui.activity

import android.view.View
import app.resources9.ResourceIds
import app.util.AppCommonUtils
import app.util.CommonUtils

class AddCardFocusListener(private val activity:AddNewCardWithPaymentActivity,private val actionId:Int) : View.OnFocusChangeListener{
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (actionId) {
            0 -> {
                if (!hasFocus) {
                    if (!CommonUtils.isValidCardLength(activity.cardNoDigits)) {
                        activity.setTextOrHide(
                            activity.tvError1,
                            activity.getString(ResourceIds.core_msg_invalid_bank_card_no)
                        )
                    }
                }
            }
            else -> {
                if (!hasFocus) {
                    var cnvLength = AppCommonUtils.getCvvLength(activity.cardNoDigits)
                    // The expected CVV length comes from the card number digits. For example, an
                    // expected 3 against 4 typed characters shows the CVV message formatted with
                    // 3.
                    if (cnvLength != activity.etCvv?.text.toString().length) {
                        activity.setTextOrHide(
                            activity.tvError3,
                            activity.getString(ResourceIds.core_msg_invalid_cvv, cnvLength)
                        )
                    }

                }
            }
        }
    }
}
