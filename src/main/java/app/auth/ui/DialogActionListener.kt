package app.auth.ui

import android.view.View
import com.galviza.jalrevo.account.ui.fragment.auth.VerifySafePinFragment

/**
 * Buttons of VerifySafePinFragment's locked dialog: 0 (forgot PIN / password) opens the reset
 * flow, 1 (confirm) only closes the dialog, which the dialog does itself.
 */
class DialogActionListener(private val fragment: VerifySafePinFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        if (action == 0) {
            fragment.navigateToVerifyAccount()
        }
    }
}
