/*
 * Creates a withdraw list fragment whose arguments carry the given id as a string under
 * extra_data.
 */
package app.norlenix

import android.os.Bundle

import com.galviza.jalrevo.jara_packet.ui.fragment.ReferEarnWithdrawListFragment

internal object ReferEarnWithdrawFragmentFactory {
    fun newInstance(id: String): ReferEarnWithdrawListFragment {
        val fragment = ReferEarnWithdrawListFragment()
        val bundle = Bundle()
        bundle.putString("extra_data", id)
        fragment.arguments = bundle
        return fragment
    }
}
