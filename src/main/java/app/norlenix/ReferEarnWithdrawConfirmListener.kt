/*
 * Handles the answer from a rich text confirm dialog on the withdraw list: agreeing shows an
 * interstitial ad in the fragment's context, and declining navigates to the statement route.
 */
package app.norlenix

import app.bridge.factory.BridgeFactoryA
import app.callback3.RateDialogAdCallback
import app.jara.refer.ReferEarnAdListener
import app.resources9.CoreResourceRefs
import app.event.EventPoster

import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.jalrevo.jara_packet.ui.dialog.RichTextDialog
import com.galviza.jalrevo.jara_packet.ui.fragment.ReferEarnWithdrawListFragment

internal class ReferEarnWithdrawConfirmListener(
    private val fragment: ReferEarnWithdrawListFragment
) : RichTextDialog.ConfirmInterface {

    override fun confirm(agree: Boolean) {
        if (agree) {
            // requireContext throws if the fragment is no longer attached, so this branch needs an
            // attached fragment when the user agrees.
            InterstitialAdView(
                fragment.getString(CoreResourceRefs.ad_refer_rate_slot_id),
                1,
                ReferEarnAdListener(2),
                BridgeFactoryA(19)
            ).show(fragment.requireContext(), RateDialogAdCallback(fragment, 3))

        } else {
            EventPoster.navigate("/main/statement")
        }
    }
}
