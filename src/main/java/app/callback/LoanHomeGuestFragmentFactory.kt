/*
 * Builds a LoanHomeGuestFragment with an empty arguments Bundle attached, so its arguments are
 * non-null from creation.
 */
package app.callback

import android.os.Bundle
import com.galviza.jalrevo.credit.ui.fragment.LoanHomeGuestFragment

class LoanHomeGuestFragmentFactory {
    companion object {
        fun newInstance(): LoanHomeGuestFragment {
            val loanHomeGuestFragment: LoanHomeGuestFragment = LoanHomeGuestFragment()
            val args: Bundle = Bundle()
            loanHomeGuestFragment.arguments = args
            return loanHomeGuestFragment
        }
    }
}
