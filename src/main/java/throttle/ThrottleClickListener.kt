package throttle

import android.app.Dialog
import android.view.View

/**
 * Picker dialog button that takes one tap per burst: [view] gets [clickable] while the tap is
 * handled and takes clicks again 2000 ms later. [kind] picks the tap: 9 and 11 close the dialog
 * in [target], 10 runs the confirm callback in [target].
 */
class ThrottleClickListener(
    private val view: View,
    private val kind: Int,
    private val target: Any?,
    private val clickable: Boolean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        view.isClickable = clickable
        when (kind) {
            9, 11 -> (target as Dialog).dismiss()
            10 -> (target as () -> Any?).invoke()
            else -> throw IllegalArgumentException("ThrottleClickListener: no tap for kind $kind")
        }
        view.postDelayed({ view.isClickable = true }, 2000L)
    }
}
