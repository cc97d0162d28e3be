/*
 * Extends Handler so that one class can serve several unrelated widgets, with the behaviour chosen
 * by an integer mode fixed at construction. Mode 0 turns each dispatched message into one step of
 * a CustomTextSwitcher rotation and reposts itself. Modes 1, 2, 3 and 6 route messages by their
 * what value to dialog clicks, preference list binding, or WheelView redraw and scrolling. Target
 * is cast per mode, so it must be the type that mode expects.
 */
package app.credit

import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.preference.PreferenceFragment
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroupAdapter
import logging.Logger2
import com.jalrevo.lib.ui.picker.wheel.view.WheelView
import com.galviza.jalrevo.credit.view.CustomTextSwitcher
import java.lang.ref.WeakReference

class MultiTargetHandler : Handler {
    private val mode: Int
    /**
     * 6 is WheelView.
     */
    private var target: Any? = null

    /**
     * Mode 1 without a target; only its what == 1 branch, which takes the dialog from msg.obj,
     * does not read target.
     */
    constructor() : super() {
        mode = 1
    }

    constructor(target: Any?, mode: Int) : super() {
        this.mode = mode
        this.target = target
    }

    /**
     * Same as the previous constructor, but messages are delivered on the given looper.
     */
    constructor(target: Any?, looper: Looper, mode: Int) : super(looper) {
        this.mode = mode
        this.target = target
    }

    constructor(widget: WheelView?) : super() {
        mode = 6
        target = widget
    }

    /**
     * Mode 0 runs the normal dispatch first, then shows the next item and schedules another what-0
     * message after intervalMillis, so the rotation keeps going until the queue is cleared. For
     * example, with 3 items and index 4, it shows item 1 and leaves index at 5. mData must not be
     * empty, or the modulo throws.
     */
    override fun dispatchMessage(msg: Message) {
        when (mode) {
            0 -> {
                super.dispatchMessage(msg)
                // 刷新数据
                val switcher = target as CustomTextSwitcher
                val index = switcher.index % switcher.mData.size
                switcher.index++
                switcher.setText(switcher.mData[index])
                sendEmptyMessageDelayed(0, switcher.intervalMillis.toLong())
            }
            else -> {
                super.dispatchMessage(msg)
            }
        }
    }

    /**
     * Mode 0 and unknown modes fall through to the base handleMessage.
     */
    override fun handleMessage(msg: Message) {
        when(mode) {
            1 -> {
                when(msg.what) {
                    // The click listener arrives in msg.obj, and the dialog comes from the
                    // WeakReference held in target, which can already be null.
                    DialogInterface.BUTTON_POSITIVE,
                    DialogInterface.BUTTON_NEGATIVE,
                    DialogInterface.BUTTON_NEUTRAL -> {
                        (msg.obj as DialogInterface.OnClickListener)
                            .onClick((target as WeakReference<*>).get() as DialogInterface?, msg.what)
                    }

                    // Dismisses the dialog carried in msg.obj.
                    1 -> {
                        (msg.obj as DialogInterface).dismiss()
                    }
                }
            }
            2 -> {
                if (msg.what == 1) {
                    // Binds the screen to the list through a new adapter and then attaches it;
                    // nothing happens while the screen is null.
                    val pfc = target as PreferenceFragment
                    val pg = pfc.preferenceScreen
                    if (pg != null) {
                        pfc.listView.adapter = PreferenceGroupAdapter(pg)
                        pg.onAttached()
                    }
                }
            }
            3 -> {
                if (msg.what == 1) {
                    // Same as mode 2, but for the compat fragment.
                    val pfc = target as PreferenceFragmentCompat
                    val pg = pfc.preferenceScreen
                    if (pg != null) {
                        pfc.listView.adapter = PreferenceGroupAdapter(pg)
                        pg.onAttached()
                    }
                }
            }
            6 -> {
                val wheelView = target as WheelView
                // Other what values are ignored.
                when (msg.what) {
                    1000 -> wheelView.invalidate()
                    2000 -> wheelView.smoothScroll(2)
                    3000 -> wheelView.notifyItemSelected()
                }
            }
            else -> super.handleMessage(msg)
        }
    }

    companion object {
        /**
         * Equals the what value that mode 0 reposts.
         */
        const val TICK_WHAT = 0
    }

}
