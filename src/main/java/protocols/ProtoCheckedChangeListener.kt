package protocols

import android.widget.CompoundButton
import checkboxes.PlCheckedChangeListener
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLProtocolLockFragment

/**
 * The terms box of the cash loan's lock protocol page: the next button works only while both this
 * box and the phone-lock consent box are ticked.
 */
class ProtoCheckedChangeListener(private val fragment: CLProtocolLockFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        PlCheckedChangeListener.updateNextButton(fragment)
    }
}
