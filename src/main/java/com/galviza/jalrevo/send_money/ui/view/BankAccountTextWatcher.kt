/*
 * Reacts to edits of the bank account field. Each change may reformat the input. It then shows the
 * contacts icon only while the field is empty and forwards the current account to the view's
 * listener. Finally it picks one of three UI states from the account length.
 */
package com.galviza.jalrevo.send_money.ui.view

import android.text.Editable
import android.text.TextWatcher
import app.view.setVisibleOrGone
import app.view.gone
import app.view.visible
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.utils.dealInputAccountWithSpace

class BankAccountTextWatcher(val view: SearchRecipientAccountToBankView) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Lengths come from view.getBankAccount(), not from the editable. At 10 or more characters the
     * error is cleared and the method returns early, so result views are kept. At 0 the bank
     * selection views are reset and the listener is told to clear account info. For 1 to 9
     * characters, e.g. 7, only the result views are reset.
     */
    override fun afterTextChanged(editable: Editable?) {
        view.binding?.contactsIcon?.setVisibleOrGone(editable != null && editable.length <= 0)
        val bankAccount = view.getBankAccount()
        view.listener?.afterAccountEdit(bankAccount)
        if (bankAccount.length >= 10) {
            view.binding?.accountDivider?.setErrorMessage("")
            return
        } else if (bankAccount.length == 0) {
            view.binding?.selectBankText?.visible()
            view.binding?.accountBankIcon?.gone()
            view.binding?.accountSelectBank?.gone()
            view.resetResultViews()
            view.listener?.onCleanAccountInfo()
        } else {
            view.resetResultViews()
        }
    }

    /**
     * Only when BaseApplication.isNG() is true is the field passed to dealInputAccountWithSpace
     * with the list 3, 3, 4. The list sums to 10, the same length threshold used in
     * afterTextChanged.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        if (BaseApplication.isNG()) {
            view.binding?.etBankAccount?.dealInputAccountWithSpace(
                text, start, before, arrayListOf(3, 3, 4)
            )
        }
    }

}
