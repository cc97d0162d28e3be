package clicklisteners

import android.view.View
import com.galviza.jalrevo.qrcard.ui.activity.QRCardOrderConfirmActivity

/**
 * The confirm button of the QR card order confirmation: submits the application it was opened
 * with (nothing without one).
 */
class InfoItemValueClickListener(private val activity: QRCardOrderConfirmActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val req = activity.applyQrCardReq ?: return
        activity.mViewModel.applyQrCard(req)
    }
}
