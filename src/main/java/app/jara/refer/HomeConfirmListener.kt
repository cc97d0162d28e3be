/*
 * Handles the answer from the rate dialog on the home page. Yes shows the refer-rate interstitial
 * with ad listener type 0 and a rate callback tagged 1, and cancel opens the statement path.
 */
package app.jara.refer

import app.bridge.factory.BridgeFactoryA as InterstitialAdCallback
import app.callback3.RateDialogAdCallback
import app.drawee.AppUtils2
import app.resources9.ResourceIds
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnHomePageActivity
import com.galviza.jalrevo.jara_packet.ui.dialog.RichTextDialog

class HomeConfirmListener(val activity: ReferEarnHomePageActivity) : RichTextDialog.ConfirmInterface {

    override fun confirm(yesOrCancel: Boolean) {
        if (yesOrCancel) {
            InterstitialAdView(
                activity.getString(ResourceIds.ad_refer_rate_slot_id),
                1,
                ReferEarnAdListener(0),
                InterstitialAdCallback(19)
            ).show(activity, RateDialogAdCallback(activity, 1))
        } else {
            // Cancel routes through AppUtils2 here, while ResolveConfirmListener sends the same
            // path through EventPoster.
            AppUtils2.jumpToPath("/main/statement")
        }
    }
}
