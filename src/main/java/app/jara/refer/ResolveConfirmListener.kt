/*
 * Handles the answer from the rate dialog on the resolve screen. Yes shows the refer-rate
 * interstitial with ad listener type 1 and a rate callback tagged 2, and cancel posts a navigation
 * to the statement path through EventPoster.
 */
package app.jara.refer

import app.bridge.factory.BridgeFactoryA as InterstitialAdCallback
import app.callback3.RateDialogAdCallback
import app.event.EventPoster
import app.resources9.ResourceIds
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnResolveActivity
import com.galviza.jalrevo.jara_packet.ui.dialog.RichTextDialog

class ResolveConfirmListener(val activity: ReferEarnResolveActivity) : RichTextDialog.ConfirmInterface {

    override fun confirm(yesOrCancel: Boolean) {
        if (yesOrCancel) {
            // The slot and callback arguments match HomeConfirmListener; only the listener type
            // and the rate callback tag differ.
            InterstitialAdView(
                activity.getString(ResourceIds.ad_refer_rate_slot_id),
                1,
                ReferEarnAdListener(1),
                InterstitialAdCallback(19)
            ).show(activity, RateDialogAdCallback(activity, 2))
        } else {
            EventPoster.navigate("/main/statement")
        }
    }
}
