/*
 * Relays digital keyboard presses into the search screen's input string: digits are appended,
 * delete trims one character, and the action key submits the text to the presenter for merchant
 * lookup.
 */
package app.credit.callback

import com.galviza.jalrevo.core.ui.widget.DigitalKeyboardView
import com.galviza.jalrevo.credit.ui.activity.SearchMIDActivity

internal class KeyboardClickHandler(val activity: SearchMIDActivity) : DigitalKeyboardView.DigitalKeyboardClickListener {

    override fun onDigitalClick(digital: CharSequence) {
        // A decimal point never enters the input; every other key is appended as is.
        if (digital == ".") {
            return
        }
        activity.inputStr = activity.inputStr + digital
    }

    override fun onDeleteClick() {
        // On empty input, delete does nothing, which avoids a negative substring end.
        if (activity.inputStr.isNotEmpty()) {
            activity.inputStr = activity.inputStr.substring(0,activity.inputStr.length - 1)
        }
    }

    override fun onActionClick() {
        val presenter = activity.presenter
        val helperActivity = activity.presenter.activity
        // 8 位输入时补全 "M010001" 前缀
        presenter.requestParseQrcode(
            mid = if (helperActivity.inputStr.length == 8) "M010001" + helperActivity.inputStr else helperActivity.inputStr
        )
    }
}
