package app.credit.vellelix

import com.galviza.jalrevo.core.ui.widget.DigitalKeyboardView
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLBorrowBaseFragment

class KeyboardClickHandler(
    private val fragment: CLBorrowBaseFragment
) : DigitalKeyboardView.DigitalKeyboardClickListener {

    override fun onDigitalClick(digital: CharSequence) {
        // The digit is inserted at the cursor start. Any selected text is kept, not replaced.
        fragment.amountEditText.text?.insert(fragment.amountEditText.selectionStart, digital)
    }

    override fun onDeleteClick() {
        fragment.repaymentDataViewShow = false
        val start = fragment.amountEditText.selectionStart
        val end = fragment.amountEditText.selectionEnd
        if (fragment.amountEditText.text != null
            && fragment.amountEditText.text?.isNotEmpty() == true
            && (start > 0 || start != end)
        ) {
            // A bare cursor removes the one character before it, and a selection is removed whole.
            // A bare cursor at position 0 has nothing before it and is left untouched.
            if (start == end) {
                fragment.amountEditText.text?.delete(start - 1, start)
            } else {
                fragment.amountEditText.text?.delete(start, end)
            }
        }
    }

    override fun onActionClick() {
        fragment.onBorrowResult()
    }
}
