package calvabex.passenger

import com.galviza.jalrevo.send_money.ui.fragment.calvabex.CalvaBexPassengerFragment
import com.galviza.jalrevo.util.ToastUtils

/**
 * The passenger page's event observers. Kind 0 (toastEvent: the code-status update) and kind 2
 * (navigationEvent: the auth info) carry ResultState and are read by CalvaBexPassengerResultHandler2
 * of the same kind; kind 1 (the host's hostErrorLiveData) carries a failed host request's message,
 * shown as a toast.
 */
class KkCarPassengerEventAction(
    private val fragment: CalvaBexPassengerFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            1 -> ToastUtils.showShort(value as? CharSequence)
            else -> CalvaBexPassengerResultHandler2(fragment, kind).invoke(value)
        }
    }
}
