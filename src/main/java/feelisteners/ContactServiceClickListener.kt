package feelisteners

import android.os.Bundle
import android.view.View
import com.galviza.jalrevo.qrcard.bean.resp.GetApplyQrCardFeeResp
import com.galviza.jalrevo.qrcard.ui.activity.QRCardOrderConfirmActivity
import com.galviza.jalrevo.qrcard.ui.dialog.DeliveryFeeTipsDialogFragment

/**
 * The delivery fee row of the QR card order confirmation: explains the fee in a tips dialog, quoting
 * the order's delivery fee.
 */
class ContactServiceClickListener(
    private val feeInfo: GetApplyQrCardFeeResp.QRCardFeeInfo,
    private val activity: QRCardOrderConfirmActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        DeliveryFeeTipsDialogFragment().apply {
            arguments = Bundle().apply {
                putLong("qr_card_land_page_amount", feeInfo.deliveryAmount)
            }
        }.show(activity.supportFragmentManager, "showDeliveryFeeTips")
    }
}
