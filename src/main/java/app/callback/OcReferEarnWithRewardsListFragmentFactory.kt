/*
 * Creates an OcReferEarnWithRewardsListFragment with an empty arguments Bundle attached, so its
 * arguments are a Bundle rather than null.
 */
package app.callback

import android.os.Bundle
import com.galviza.jalrevo.credit.ui.fragment.OcReferEarnWithRewardsListFragment

class OcReferEarnWithRewardsListFragmentFactory {
    companion object {
        fun newInstance(): OcReferEarnWithRewardsListFragment {
            return OcReferEarnWithRewardsListFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
