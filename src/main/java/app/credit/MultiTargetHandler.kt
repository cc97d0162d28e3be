package app.credit

import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceFragment
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroupAdapter
import app.account.res.ResourceIds
import app.keyboard.KeyboardKey
import app.keyboard.KeyboardLayout
import app.keyboard.KeyboardRow
import logging.Logger2
import com.jalrevo.lib.ui.picker.wheel.view.WheelView
import com.galviza.jalrevo.account.ui.view.KeyboardActionForwarder
import com.galviza.jalrevo.account.ui.view.KeyboardView
import com.galviza.jalrevo.credit.view.CustomTextSwitcher
import resources.TrackMainDispatcher
import v4.EventRecord
import v4.EventSender
import java.lang.ref.WeakReference

/**
 * One handler serves several owners. `mode` decides what `target` is cast to:
 */
class MultiTargetHandler : Handler {
    /**
     * 0 is CustomTextSwitcher, 1 is a WeakReference to a dialog, 2 is PreferenceFragment, and 3 is
     * PreferenceFragmentCompat.
     */
    private val mode: Int
    /**
     * 4 is TrackMainDispatcher, 5 is KeyboardView, 6 is WheelView, 7 is EventSender and 8 is
     * LocalBroadcastManager.
     */
    private var target: Any? = null

    /**
     * This uses mode 1 and leaves target null.
     */
    constructor() : super() {
        mode = 1
    }

    constructor(target: Any?, mode: Int) : super() {
        this.mode = mode
        this.target = target
    }

    constructor(target: Any?, looper: Looper, mode: Int) : super(looper) {
        this.mode = mode
        this.target = target
    }

    constructor(widget: WheelView?) : super() {
        mode = 6
        target = widget
    }

    /**
     * The first periodic send (what 2) is scheduled only when the interval is positive. Zero or a
     * negative interval disables periodic sends.
     */
    constructor(target: EventSender, looper: Looper) : super(looper) {
        mode = 7
        this.target = target
        val interval = target.sendIntervalMillis
        if (interval > 0L) {
            sendEmptyMessageDelayed(2, interval)
        }
    }

    /**
     * Mode 0 acts in dispatchMessage, so every message, whatever its `what`, advances the
     * switcher. Each extra message also starts another repeating chain.
     */
    override fun dispatchMessage(msg: Message) {
        when (mode) {
            0 -> {
                super.dispatchMessage(msg)
                // 刷新数据
                val switcher = target as CustomTextSwitcher
                // mData must not be empty, because a size of 0 makes the modulo throw
                // ArithmeticException. Otherwise the index wraps: with size 3, index 4 shows item
                // 1.
                val index = switcher.index % switcher.mData.size
                switcher.index++
                switcher.setText(switcher.mData[index])
                // The message reposts itself, so the rotation runs until what 0 is removed from
                // the queue.
                sendEmptyMessageDelayed(0, switcher.intervalMillis.toLong())
            }
            else -> {
                super.dispatchMessage(msg)
            }
        }
    }

    override fun handleMessage(msg: Message) {
        when(mode) {
            1 -> {
                when(msg.what) {
                    // These button constants are negative (-1, -2, -3), so they never collide with
                    // what 1. If the dialog reference has been cleared, onClick receives null.
                    DialogInterface.BUTTON_POSITIVE,
                    DialogInterface.BUTTON_NEGATIVE,
                    DialogInterface.BUTTON_NEUTRAL -> {
                        (msg.obj as DialogInterface.OnClickListener)
                            .onClick((target as WeakReference<*>).get() as DialogInterface?, msg.what)
                    }

                    // msg.obj must be the dialog to dismiss.
                    1 -> {
                        (msg.obj as DialogInterface).dismiss()
                    }
                }
            }
            2 -> {
                if (msg.what == 1) {
                    val pfc = target as PreferenceFragment
                    val pg = pfc.preferenceScreen
                    // When there is no preference screen, nothing is rebound.
                    if (pg != null) {
                        pfc.listView.adapter = PreferenceGroupAdapter(pg)
                        pg.onAttached()
                    }
                }
            }
            3 -> {
                if (msg.what == 1) {
                    val pfc = target as PreferenceFragmentCompat
                    val pg = pfc.preferenceScreen
                    if (pg != null) {
                        pfc.listView.adapter = PreferenceGroupAdapter(pg)
                        pg.onAttached()
                    }
                }
            }
            4 -> {
                val mainDispatcher = target as TrackMainDispatcher
                when (msg.what) {
                    1 -> {
                        // If removing old events fails, the error is only logged, and events are
                        // still dispatched afterwards. The log names this step
                        // removeOverdueEvents.
                        try {
                            val record = EventRecord()
                            record.action = 4
                            EventSender.execute(record)
                        } catch (e: Exception) {
                            Logger2.logError("EventSender", "action: removeOverdueEvents,failed")
                        }
                        mainDispatcher.dispatchEvents(null)
                    }
                    else -> throw IllegalStateException("Unexpected value: " + msg.what)
                }
            }
            5 -> {
                val keyboardView = target as KeyboardView
                when(msg.what) {
                    1 -> keyboardView.showKey(msg.arg1)
                    2 -> keyboardView.previewText.visibility = View.INVISIBLE
                    3 -> {
                        // The repeat key is sent again at its coordinates, and then the message
                        // reposts itself every 50 ms. Repeating stops only when what 3 is removed.
                        val repeatKey = keyboardView.keys[keyboardView.repeatKeyIndex]
                        keyboardView.detectAndSendKey(
                            keyboardView.currentKey,
                            repeatKey.x,
                            repeatKey.y,
                            keyboardView.lastTapTime,
                        )
                        sendMessageDelayed(
                            Message.obtain(this, 3),
                            50L,
                        )
                    }
                    4 -> {
                        val event = msg.obj as MotionEvent
                        val popupLayout = keyboardView.popupLayout
                        // No popup is shown when popupLayout is 0, when the current key index is
                        // outside `keys`, or when the key has no popupResId.
                        if (popupLayout != 0) {
                            val keyIndex = keyboardView.currentKey
                            if (keyIndex >= 0 && keyIndex < keyboardView.keys.size) {
                                val popKey = keyboardView.keys[keyIndex]
                                val popupResId = popKey.popupResId
                                if (popupResId != 0) {
                                    val cache = keyboardView.miniKeyboardCache
                                    // Containers are cached per key. On a cache hit, only the
                                    // inner keyboard is looked up again.
                                    val cached = cache[popKey] as View?
                                    keyboardView.miniKeyboardContainer = cached
                                    // On a cache miss, the container is inflated, its close button
                                    // is wired to this view, and the inner keyboard's actions are
                                    // forwarded to this view.
                                    if (cached == null) {
                                        val layoutInflater =
                                            keyboardView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                                        keyboardView.miniKeyboardContainer = layoutInflater.inflate(popupLayout, null)
                                        keyboardView.miniKeyboard = keyboardView.miniKeyboardContainer
                                            .findViewById<View>(ResourceIds.keyboardView) as KeyboardView
                                        keyboardView.miniKeyboardContainer.findViewById<View>(ResourceIds.closeButton)
                                            ?.setOnClickListener(keyboardView)
                                        keyboardView.miniKeyboard.setOnKeyboardActionListener(
                                            KeyboardActionForwarder(
                                                keyboardView
                                            )
                                        )
                                        val popupCharacters = popKey.popupCharacters
                                        val keyBoard: KeyboardLayout
                                        if (popupCharacters != null) {
                                            // build a keyboard holding one key per popup character
                                            val context = keyboardView.context
                                            val horizontalPadding = keyboardView.paddingLeft + keyboardView.paddingRight
                                            keyBoard = KeyboardLayout(context, popupResId)
                                            keyBoard.totalWidth = 0
                                            val row = KeyboardRow()
                                            row.keys = ArrayList()
                                            row.parent = keyBoard
                                            row.defaultHeight = keyBoard.defaultHeight
                                            row.defaultWidth = keyBoard.defaultWidth
                                            row.defaultHorizontalGap = keyBoard.defaultHorizontalGap
                                            row.verticalGap = keyBoard.defaultVerticalGap
                                            row.rowEdgeFlags = 12
                                            var y = 0
                                            var column = 0
                                            var x = 0
                                            for (i in 0 until popupCharacters.length) {
                                                val character = popupCharacters[i]
                                                // The row wraps when the next key would pass
                                                // displayWidth, padding included. For example, with
                                                // width 100, gap 0, padding 20 and displayWidth 400,
                                                // three keys fit and the fourth, at x 300, wraps
                                                // because 420 > 400.
                                                if (column >= Int.MAX_VALUE
                                                    || keyBoard.defaultWidth + x + horizontalPadding > keyBoard.displayWidth
                                                ) {
                                                    // New row
                                                    y += keyBoard.defaultVerticalGap + keyBoard.defaultHeight
                                                    column = 0
                                                    x = 0
                                                }
                                                val key = KeyboardKey(row)
                                                key.x = x
                                                key.y = y
                                                key.label = character.toString()
                                                key.codes = intArrayOf(character.code)
                                                column++
                                                x += key.width + key.gap
                                                keyBoard.keys.add(key)
                                                // Every key goes into the same single row, even
                                                // after a wrap; wrapped keys differ only in y.
                                                row.keys.add(key)
                                                // totalWidth keeps the furthest right edge reached
                                                // in any line.
                                                if (x > keyBoard.totalWidth) {
                                                    keyBoard.totalWidth = x
                                                }
                                            }
                                            // This is the last line's top plus one key height. For
                                            // example, two lines with height 50 and gap 10 give y
                                            // 60 and a total of 110.
                                            keyBoard.totalHeight = y + keyBoard.defaultHeight
                                            keyBoard.rows.add(row)
                                        } else {
                                            keyBoard = KeyboardLayout(keyboardView.context, popupResId)
                                        }
                                        keyboardView.miniKeyboard.setKeyboard(keyBoard)
                                        keyboardView.miniKeyboard.setPopupParent(keyboardView)
                                        // The container is measured against the parent's size, and
                                        // the measured size is used below for placement.
                                        keyboardView.miniKeyboardContainer.measure(
                                            View.MeasureSpec.makeMeasureSpec(
                                                keyboardView.width,
                                                View.MeasureSpec.AT_MOST,
                                            ),
                                            View.MeasureSpec.makeMeasureSpec(
                                                keyboardView.height,
                                                View.MeasureSpec.AT_MOST,
                                            )
                                        )
                                        cache[popKey] = keyboardView.miniKeyboardContainer
                                    } else {
                                        keyboardView.miniKeyboard =
                                            cached.findViewById<View>(ResourceIds.keyboardView) as KeyboardView
                                    }
                                    val locationInWindow = keyboardView.coordinates
                                    keyboardView.getLocationInWindow(locationInWindow)

                                    keyboardView.popupX = popKey.x + keyboardView.paddingLeft
                                    keyboardView.popupY = popKey.y + keyboardView.paddingTop
                                    // The popup's right edge lines up with the key's right edge.
                                    // For example, a key at x 200 with width 60, padding 10 and a
                                    // 300-wide popup gives popupX -30.
                                    keyboardView.popupX = keyboardView.popupX + popKey.width -
                                            keyboardView.miniKeyboardContainer.measuredWidth
                                    // The popup's bottom sits at the key's top.
                                    keyboardView.popupY -= keyboardView.miniKeyboardContainer.measuredHeight
                                    val screenX = keyboardView.miniKeyboardContainer.paddingRight +
                                            keyboardView.popupX + locationInWindow[0]
                                    val screenY = keyboardView.miniKeyboardContainer.paddingBottom +
                                            keyboardView.popupY + locationInWindow[1]
                                    val miniKeyboard = keyboardView.miniKeyboard
                                    // A negative X is clamped to 0 only in this offset.
                                    // showAtLocation still receives the unclamped screenX.
                                    miniKeyboard.miniKeyboardOffsetX = if (screenX < 0) 0 else screenX
                                    miniKeyboard.miniKeyboardOffsetY = screenY
                                    val previewPopup = miniKeyboard.previewPopup
                                    if (previewPopup.isShowing) {
                                        previewPopup.dismiss()
                                    }

                                    val shiftTarget = keyboardView.miniKeyboard
                                    // The popup copies this keyboard's shift state, and a null
                                    // layout counts as unshifted. Keys are redrawn only when the
                                    // state actually changes.
                                    val shifted = keyboardView.keyboardLayout?.shifted ?: false
                                    val targetLayout = shiftTarget.keyboardLayout
                                    if (targetLayout != null) {
                                        for (shiftKey in targetLayout.shiftKeys) {
                                            if (shiftKey != null) {
                                                shiftKey.on = shifted
                                            }
                                        }
                                        if (targetLayout.shifted != shifted) {
                                            targetLayout.shifted = shifted
                                            shiftTarget.invalidateAllKeys()
                                        }
                                    }
                                    val popupKeyboard = keyboardView.popupKeyboard
                                    popupKeyboard.contentView = keyboardView.miniKeyboardContainer
                                    popupKeyboard.width = keyboardView.miniKeyboardContainer.measuredWidth
                                    popupKeyboard.height = keyboardView.miniKeyboardContainer.measuredHeight
                                    popupKeyboard.showAtLocation(
                                        keyboardView,
                                        Gravity.NO_GRAVITY,
                                        screenX,
                                        screenY,
                                    )

                                    keyboardView.miniKeyboardOnScreen = true
                                    keyboardView.invalidateAllKeys()
                                    keyboardView.abortKey = true
                                    keyboardView.showPreview(-1)
                                }
                            }
                        }
                    }
                }
            }
            6 -> {
                val wheelView = target as WheelView
                when (msg.what) {
                    // Only the codes 1000, 2000 and 3000 are handled; any other `what` is ignored.
                    1000 -> wheelView.invalidate()
                    2000 -> wheelView.smoothScroll(2)
                    3000 -> wheelView.notifyItemSelected()
                }
            }
            7 -> {
                val eventSender = target as EventSender
                when (msg.what) {
                    1 -> {
                        // An immediate send (what 1) does not reschedule the periodic send.
                        eventSender.sendEvents(true)
                    }
                    2 -> {
                        // Pending sends are removed before reposting, so at most one periodic send
                        // is queued at a time.
                        removeMessages(2)
                        eventSender.sendEvents(false)
                        val interval = eventSender.sendIntervalMillis
                        if (interval > 0L) {
                            sendEmptyMessageDelayed(2, interval)
                        }
                    }
                    else -> Logger2.logWarning("EventSender", "Unexpected value: " + msg.what)
                }
            }
            8 -> {
                when(msg.what) {
                    1 -> (target as LocalBroadcastManager).executePendingBroadcasts()
                    else -> super.handleMessage(msg)
                }
            }
            else -> super.handleMessage(msg)
        }
    }

    companion object {
        /**
         * This equals the `what` value that mode 0 reposts.
         */
        const val TICK_WHAT = 0
    }

}
