/*
 * Holds one Function1 body per kind value; a caller builds the dispatcher with a kind, then
 * invokes it with one argument whose expected type depends on that kind. Some kinds show the
 * argument as a long toast, one logs it, two delete a file and the last two inspect a screen
 * fragment wrapper; the rest only cast the argument and return Unit. A non-nullable cast throws
 * when the argument is null or of another type.
 */
package app.teller

import com.swmansion.rnscreens.ScreenFragmentWrapper
import com.swmansion.rnscreens.ScreenStackFragmentWrapper
import com.galviza.jalrevo.teller.ui.dialog.InputPaymentItemAmountDialog
import com.galviza.jalrevo.util.ToastUtils
import logging.Logger2
import java.io.File

/**
 * Small callback bodies gathered on one class; [kind] selects the body that runs.
 */
class CallbackDispatcher(val kind: Int) : Function1<Any?, Any?> {
    /**
     * The toast kinds return what ToastUtils.showLong returns, the file kinds return the delete
     * result, and the last two return the translucency result or the wrapper.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val s = p1 as String
            Unit
        }
        1 -> {
            val s = p1 as String
            Unit
        }
        2 -> {
            // The amount dialog's default callback: a null Long is allowed and the amount is
            // ignored.
            val j = p1 as Long?
            Unit
        }
        3 -> {
            val s = p1 as String
            Unit
        }
        4 -> {
            val s = p1 as String
            ToastUtils.showLong(s)
        }
        5 -> {
            val s = p1 as String
            ToastUtils.showLong(s)
        }
        6 -> {
            val k = p1 as Int
            Unit
        }
        7 -> {
            val s = p1 as String
            Unit
        }
        8 -> {
            val s = p1 as String
            Unit
        }
        9 -> {
            val s = p1 as String
            Unit
        }
        10 -> {
            val s = p1 as String
            ToastUtils.showLong(s)
        }
        11 -> {
            val s = p1 as String
            Unit
        }
        12 -> {
            val s = p1 as String
            Unit
        }
        13 -> {
            val s = p1 as String
            ToastUtils.showLong(s)
        }
        14 -> {
            val k = p1 as Int
            Unit
        }
        15 -> {
            // Kinds 15, 18, 21 and 22 accept a null message and pass it to the toast unchanged.
            ToastUtils.showLong(p1 as String?)
        }
        16 -> {
            val s = p1 as String?
            Unit
        }
        17 -> {
            val s = p1 as String?
            Unit
        }
        18 -> {
            ToastUtils.showLong(p1 as String?)
        }
        19 -> {
            val s = p1 as String?
            Unit
        }
        20 -> {
            val s = p1 as String?
            Unit
        }
        21 -> {
            ToastUtils.showLong(p1 as String?)
        }
        22 -> {
            ToastUtils.showLong(p1 as String?)
        }
        23 -> {
            val s = p1 as String
            ToastUtils.showLong(s)
        }
        24 -> {
            val s = p1 as String
            Logger2.e(s)
            Unit
        }
        25 -> {
            val fl = p1 as File
            // Returns true only when the file was removed; a missing file gives false rather than
            // an exception.
            fl.delete()
        }
        26 -> {
            val fl = p1 as File
            fl.delete()
        }
        27 -> {
            val s = p1 as String
            Unit
        }
        28 -> {
            val fragmentWrapper = p1 as ScreenFragmentWrapper
            fragmentWrapper.isTranslucent()
        }
        else -> {
            val fragmentWrapper = p1 as ScreenFragmentWrapper
            // Any kind not matched above lands here, negative values included; a wrapper that is
            // not a stack fragment wrapper makes the cast throw.
            fragmentWrapper as ScreenStackFragmentWrapper
        }
    }
}
