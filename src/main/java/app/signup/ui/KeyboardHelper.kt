package app.signup.ui

import android.app.Activity
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils
import com.galviza.jalrevo.custom_view.AnimIds
import viewutil.ViewUtils

/**
 * The in-app PIN keyboard: the keyboard drawn by [keyboardView] (from the given keyboard xml) and
 * its key handler. Keys go to the field that has the focus, else to [editText]; a tap on a field
 * opens the keyboard.
 */
class KeyboardHelper(
    private val activity: Activity?,
    xmlLayoutResId: Int
) : Keyboard(activity, xmlLayoutResId), KeyboardView.OnKeyboardActionListener, View.OnClickListener {

    var keyboardView: KeyboardView? = null

    var editText: EditText? = null

    private fun target(): EditText? = (activity?.currentFocus as? EditText) ?: editText

    /** The keyboard's panel: the view that holds [keyboardView]. */
    private fun panel(): View? = keyboardView?.parent as? View ?: keyboardView

    /** Shows the keyboard's panel (sliding in from the bottom) in place of the system keyboard. */
    fun showKeyboard() {
        activity?.let { KeyboardUtils.hideSoftInput(it) }
        val panel = panel() ?: return
        if (!ViewUtils.isShown(panel)) {
            ViewUtils.animateVisibility(panel, true, AnimIds.cv_anim_bottom_in)
        }
    }

    fun hideKeyboard() {
        val panel = panel() ?: return
        if (ViewUtils.isShown(panel)) {
            ViewUtils.animateVisibility(panel, false, AnimIds.cv_anim_bottom_out)
        }
    }

    override fun onClick(view: View?) {
        showKeyboard()
    }

    override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
        val field = target() ?: return
        val text = field.text ?: return
        when (primaryCode) {
            KEYCODE_DELETE -> {
                val start = field.selectionStart
                val end = field.selectionEnd
                if (start != end && start >= 0) {
                    text.delete(minOf(start, end), maxOf(start, end))
                } else if (start > 0) {
                    text.delete(start - 1, start)
                }
            }
            KEYCODE_DONE, KEYCODE_CANCEL -> hideKeyboard()
            else -> {
                // Only digit keys are typed; the field's length filter still applies.
                if (Character.isDigit(primaryCode)) {
                    val start = field.selectionStart.coerceAtLeast(0)
                    text.insert(start, primaryCode.toChar().toString())
                }
            }
        }
    }

    override fun onPress(primaryCode: Int) {
        keyboardView?.isPreviewEnabled = false
    }

    override fun onRelease(primaryCode: Int) {
        keyboardView?.isPreviewEnabled = false
    }

    override fun onText(text: CharSequence?) {
        val field = target() ?: return
        if (text.isNullOrEmpty()) return
        field.text?.insert(field.selectionStart.coerceAtLeast(0), text)
    }

    override fun swipeLeft() {
        onKey(KEYCODE_DELETE, null)
    }

    override fun swipeRight() {
        onKey(KEYCODE_DELETE, null)
    }

    override fun swipeDown() {
        hideKeyboard()
    }

    override fun swipeUp() {
        showKeyboard()
    }
}
