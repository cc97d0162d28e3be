package checkboxes

import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLProtocolLockFragment

/**
 * The phone-lock consent box of the cash loan's lock protocol page: the next button works only
 * while both this box and the terms box are ticked.
 */
class PlCheckedChangeListener(private val fragment: CLProtocolLockFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        updateNextButton(fragment)
    }

    companion object {
        @JvmStatic
        fun updateNextButton(fragment: CLProtocolLockFragment) {
            val root = fragment.view ?: return
            val lockAgreed = root.findViewById<CheckBox>(R.id.oc_pl_cb)?.isChecked == true
            val termsAgreed = root.findViewById<CheckBox>(R.id.oc_proto_cb)?.isChecked == true
            root.findViewById<Button>(R.id.next_bt)?.isEnabled = lockAgreed && termsAgreed
        }
    }
}
