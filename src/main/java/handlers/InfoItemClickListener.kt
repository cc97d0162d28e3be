package handlers

import android.view.View
import com.galviza.jalrevo.qrcard.ui.activity.QRCardOrderPreviewActivity

/**
 * The preview's close icon asks for confirmation the same way the back key does.
 */
class InfoItemClickListener(val activity: QRCardOrderPreviewActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.showExitDialog()
    }
}
