/*
 * Creates a rewards list fragment whose arguments carry the given id as a string under extra_data.
 */
package app.norlenix

import android.os.Bundle

import com.galviza.jalrevo.jara_packet.ui.fragment.ReferEarnWithRewardsListFragment

internal object ReferEarnWithRewardsFragmentFactory {
    fun newInstance(id: String): ReferEarnWithRewardsListFragment {
        val fragment = ReferEarnWithRewardsListFragment()
        val bundle = Bundle()
        bundle.putString("extra_data", id)
        fragment.arguments = bundle
        return fragment
    }
}
