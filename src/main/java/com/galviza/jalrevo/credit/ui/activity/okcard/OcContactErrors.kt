package com.galviza.jalrevo.credit.ui.activity.okcard

import com.galviza.jalrevo.util.ToastUtils

/**
 * The own-number field failed its check: the field shows [message] as its error, gets the focus
 * and is scrolled into view, and the message is toasted, as the other contact checks do.
 */
fun OcContactActivity.selfPhoneError(message: String) {
    selfPhoneInput.error = message
    selfPhoneInput.requestFocus()
    scrollToViewIfHidden(selfPhoneInput)
    ToastUtils.showShort(message)
}
