package listeners

import android.view.View
import com.galviza.jalrevo.qrcard.ui.activity.QRCardOrderPreviewActivity

/**
 * Tapping the payment method row opens the pay method picker of the preview.
 */
class InfoItemValueClickListener(val activity: QRCardOrderPreviewActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.showPayMethodDialog()
    }
}
