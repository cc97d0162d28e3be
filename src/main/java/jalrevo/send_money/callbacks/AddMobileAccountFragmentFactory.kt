/*
 * Hands out a new, unconfigured add-mobile-account transfer fragment on each call.
 */
package jalrevo.send_money.callbacks

import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoAddMobileAccountFragment

object AddMobileAccountFragmentFactory {
    fun newInstance(): TransferToJalreVoAddMobileAccountFragment {
        return TransferToJalreVoAddMobileAccountFragment()
    }
}
