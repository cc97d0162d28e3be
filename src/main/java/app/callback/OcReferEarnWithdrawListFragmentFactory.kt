/*
 * Creates an OcReferEarnWithdrawListFragment whose arguments are set to an empty Bundle before it
 * is returned.
 */
package app.callback

import android.os.Bundle
import com.galviza.jalrevo.credit.ui.fragment.OcReferEarnWithdrawListFragment

class OcReferEarnWithdrawListFragmentFactory {
    companion object {
        fun newInstance(): OcReferEarnWithdrawListFragment {
            return OcReferEarnWithdrawListFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
