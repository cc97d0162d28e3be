/*
 * Creates a referral history list fragment whose arguments carry the given integer type under the
 * key extra_data.
 */
package app.norlenix

import android.os.Bundle

import com.galviza.jalrevo.jara_packet.ui.fragment.ReferEarnHistoryListFragment

internal object ReferEarnHistoryFragmentFactory {
    fun newInstance(extraType: Int): ReferEarnHistoryListFragment {
        val fragment = ReferEarnHistoryListFragment()
        val bundle = Bundle()
        bundle.putInt("extra_data", extraType)
        fragment.arguments = bundle
        return fragment
    }
}
