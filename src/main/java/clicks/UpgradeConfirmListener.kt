package clicks

import app.drawee.AppUtils2
import com.galviza.jalrevo.custom_view.dialog.TipsDialog2

/**
 * The "upgrade your account" prompt of an agent application the account level refused: confirm
 * opens the account upgrade page.
 */
class UpgradeConfirmListener : TipsDialog2.TipsDialogCallback {

    override fun confirmClick() {
        AppUtils2.jumpToPath("/account/upgrade")
    }

    override fun opposeClick() {
        // The dialog has already dismissed itself; cancelling leaves the page as it is.
    }
}
