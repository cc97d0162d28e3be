/*
 * Creates a LoanProductListFragment with an empty arguments Bundle attached, returning a new
 * instance on each call.
 */
package app.callback

import android.os.Bundle
import com.galviza.jalrevo.credit.ui.fragment.LoanProductListFragment

object LoanProductListFragmentFactory {
    fun newInstance(): LoanProductListFragment {
        val fragment = LoanProductListFragment()
        val args = Bundle()
        fragment.arguments = args
        return fragment
    }
}
