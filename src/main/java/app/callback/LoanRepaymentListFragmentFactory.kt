/*
 * Builds a new LoanRepaymentListFragment on each call and attaches an empty arguments Bundle
 * before returning it.
 */
package app.callback

import android.os.Bundle
import com.galviza.jalrevo.credit.ui.fragment.LoanRepaymentListFragment

object LoanRepaymentListFragmentFactory {

    fun newInstance(): LoanRepaymentListFragment {
        return LoanRepaymentListFragment().apply {
            arguments = Bundle()
        }
    }
}
