/*
 * Formats and checks the pay-to account field as the user types. On each change it regroups the
 * digits with spaces and, after the edit, strips the spaces to test the length. Exactly 8 or 10
 * digits hides the hint and asks the activity to look up the merchant. Any other length shows the
 * hint again and hides the info and error views.
 */
package app.credit.callback

import android.text.Editable
import android.text.TextWatcher
import app.view.gone
import app.view.visible
import com.galviza.jalrevo.credit.ui.activity.PayShopHomeActivity
import com.galviza.jalrevo.custom_view.utils.dealInputAccountWithSpace

class AccountNumberWatcher(private val activity: PayShopHomeActivity) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // Spaces are for display only, so "123 456 7890" counts as 10 digits, while a 9-digit
        // value brings the hint back.
        val accountNumber: String = s.toString().replace(" ", "")
        if (accountNumber.length == 8 || accountNumber.length == 10) {
            activity.hintText.gone()
            activity.queryMerchant(accountNumber, false)
        } else {
            activity.hintText.visible()
            activity.infoText.gone()
            activity.errorLayout.gone()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // An empty or null change is skipped, so clearing the field inserts no spaces.
        if (!s.isNullOrEmpty()) {
            // 按 3-3-4 分组插入空格
            activity.inputEditText.dealInputAccountWithSpace(
                s,
                start,
                before,
                arrayListOf(3, 3, 4)
            )
        }
    }
}
