package qrcardlistener

import android.view.View
import app.drawee.AppUtils2
import com.galviza.jalrevo.qrcard.ui.fragment.QRCardIntroductionFragment
import com.galviza.jalrevo.util.ToastUtils

/**
 * The "get delivered" button of the QR card introduction: with cards in stock it opens the card
 * application; out of stock it only says so.
 */
class GetDeliveredClickListener(
    private val inStock: Boolean,
    private val fragment: QRCardIntroductionFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!fragment.isAdded) return
        if (inStock) {
            AppUtils2.jumpToPath("/qr_card/apply_activity")
        } else {
            ToastUtils.showShort("QR cards are out of stock for now. Please try again later.")
        }
    }
}
