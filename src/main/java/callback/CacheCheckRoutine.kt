package callback

import com.blankj.utilcode.util.KeyboardUtils
import com.galviza.jalrevo.custom_view.input.InputMobileImpl
import com.galviza.jalrevo.custom_view.input.OnNumberInputListener
import com.galviza.jalrevo.r2c.ui.activity.Recharge2CashHomeActivity

/**
 * Phone number input of the recharge-to-cash home: an edit drops the number taken for the last
 * order; a finished or picked number closes the keyboard, so the amount can be chosen.
 */
class CacheCheckRoutine(private val activity: Recharge2CashHomeActivity) : OnNumberInputListener {
    override fun onNumberEditing(number: String?) {
        activity.senderPhoneNumber = null
    }

    override fun onNumberEditComplete(number: String?) {
        KeyboardUtils.hideSoftInput(activity)
    }

    override fun onSelectNumber(item: InputMobileImpl) {
        activity.senderPhoneNumber = null
        KeyboardUtils.hideSoftInput(activity)
    }
}
