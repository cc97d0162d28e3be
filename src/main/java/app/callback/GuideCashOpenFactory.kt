/*
 * Builds an OcGuideCashOpenFragment and stores the needBack flag in its argument bundle under the
 * key KEY_NEED_BACK.
 */
package app.callback

import android.os.Bundle

import com.galviza.jalrevo.credit.ui.fragment.OcGuideCashOpenFragment

object GuideCashOpenFactory {
    fun newInstance(needBack: Boolean): OcGuideCashOpenFragment {
        val fragment = OcGuideCashOpenFragment()
        val bundle = Bundle()
        bundle.putBoolean("KEY_NEED_BACK", needBack)
        fragment.arguments = bundle
        return fragment
    }

}
