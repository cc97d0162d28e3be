package qrcardclicks

import android.os.Bundle
import android.view.View
import app.util.AppCommonUtils
import com.galviza.jalrevo.qrcard.bean.resp.GetHomeInfoResp
import com.galviza.jalrevo.qrcard.ui.activity.QRCardHomeActivity
import com.galviza.jalrevo.qrcard.ui.dialog.MoreFunctionDialogFragment

/**
 * The title bar's right icon on the QR card home: before a card is applied for (bizStatus 1) it is
 * the help icon and opens the QR card FAQ; with a card it is the "more" icon and opens the more
 * menu (customer service, FAQ, and the card summary once the card has been delivered).
 */
class RightImageClickListener(
    private val info: GetHomeInfoResp.HomeInfo,
    private val activity: QRCardHomeActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (info.bizStatus == 1) {
            AppCommonUtils.openUrl(MoreFunctionDialogFragment.FAQ_PATH)
            return
        }
        MoreFunctionDialogFragment().apply {
            arguments = Bundle().apply {
                putBoolean("qr_card_delivered", info.cardActivated != null)
            }
        }.show(activity.supportFragmentManager, "showMoreFunctionDialog")
    }
}
