package app.dispatch

import com.galviza.jalrevo.core.viewmodel.ModelEnterPhoneNumber1

/**
 * A focus change posted to run after the focus callback. Kind 1 is the phone-number input, which
 * switches its clear, contact and new icons for the focus it was given.
 */
class FocusStateRunnable(
    @JvmField val target: Any,
    @JvmField val hasFocus: Boolean,
    @JvmField val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            1 -> (target as ModelEnterPhoneNumber1).updateIconVisibility(hasFocus)
            else -> throw IllegalStateException("Unknown focus state kind: $kind")
        }
    }
}
