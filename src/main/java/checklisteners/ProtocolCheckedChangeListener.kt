package checklisteners

import android.widget.CompoundButton
import aj.AppIdRes
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.qrcard.ui.activity.QRCardOrderConfirmActivity

/**
 * The terms box of the QR card order confirmation: the confirm button works only while the terms
 * are accepted.
 */
class ProtocolCheckedChangeListener(private val activity: QRCardOrderConfirmActivity) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.findViewById<RoundedTextView>(AppIdRes.rtvConfirm)?.isEnabled = isChecked
    }
}
