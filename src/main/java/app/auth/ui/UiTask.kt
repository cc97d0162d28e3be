package app.auth.ui

import com.galviza.jalrevo.account.ui.fragment.auth.VerifySafePinFragment

/**
 * Work VerifySafePinFragment posts to its UI handler: 0 refreshes the other-verify entry once the
 * screen is set up, 1 hides the keyboard when the screen pauses.
 */
class UiTask(private val fragment: VerifySafePinFragment, private val action: Int) : Runnable {

    override fun run() {
        when (action) {
            0 -> VerifySafePinFragment.updateOtherVerifyEntry(fragment)
            else -> fragment.hideKeyboard()
        }
    }
}
