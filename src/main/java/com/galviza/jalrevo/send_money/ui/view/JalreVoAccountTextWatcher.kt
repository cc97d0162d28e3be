/*
 * Watches the phone account input of the JalreVo recipient search view. It drives the contacts
 * icon, listener callbacks and result views by input length, the same way as the bank account
 * watcher but without its bank selection views.
 */
package com.galviza.jalrevo.send_money.ui.view

import android.text.Editable
import android.text.TextWatcher
import app.view.setVisibleOrGone
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.utils.dealInputAccountWithSpace

/**
 * Keeps the JalreVo phone search view in step with its input field.
 */
class JalreVoAccountTextWatcher(val view: SearchRecipientAccountToJalreVoView) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * The contacts icon shows only for an empty editable. With 10 or more characters from
     * getPhoneAccount() the error is cleared and the result views are kept. At 0 the results are
     * reset and onCleanAccountInfo fires. From 1 to 9 characters only the results are reset.
     */
    override fun afterTextChanged(editable: Editable?) {
        view.binding?.contactsIcon?.setVisibleOrGone(editable != null && editable.length <= 0)
        val phoneAccount = view.getPhoneAccount()
        view.listener?.afterAccountEdit(phoneAccount)
        if (phoneAccount.length >= 10) {
            view.binding?.accountDivider?.setErrorMessage("")
            return
        } else if (phoneAccount.length == 0) {
            view.resetResultViews()
            view.listener?.onCleanAccountInfo()
        } else {
            view.resetResultViews()
        }
    }

    /**
     * The 3, 3, 4 list is applied to phoneAccountInput only when BaseApplication.isNG() is true;
     * otherwise the input is left as typed.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        if (BaseApplication.isNG()) {
            view.binding?.phoneAccountInput?.dealInputAccountWithSpace(
                text, start, before, arrayListOf(3, 3, 4)
            )
        }
    }

}
