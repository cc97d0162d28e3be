/*
 * Creates a LoanHomeFragment with an empty arguments Bundle attached, so arguments is never null.
 */
package app.callback

import android.os.Bundle
import com.galviza.jalrevo.credit.ui.fragment.LoanHomeFragment

object LoanHomeFactory {
    fun newInstance(): LoanHomeFragment {
        val fragment = LoanHomeFragment()
        val args = Bundle()
        fragment.arguments = args
        return fragment
    }
}
