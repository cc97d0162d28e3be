/*
 * Shows a full-width dialog at the bottom of the screen for entering a name for the given phone
 * number. The user can type the name or tap one of five preset tags, which copies that tag's text
 * into the field. Each edit updates a counter that shows the current length next to the number 20.
 * Pressing Done or Enter passes the text to resultCallback and closes the dialog, while the close
 * icon dismisses it without a callback. The binding stays null until initViews runs, so every use
 * of it goes through a safe call.
 */
package com.galviza.jalrevo.airtime.ui

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.galviza.jalrevo.core.callback.ResultCallback
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.teller.databinding.QtAirtimeEditNameLayoutDialogBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.galviza.jalrevo.util.ScreenUtils
import app.resources2.LayoutRes
import app.resources2.StringResources
import app.resources2.ViewIds
import app.resources9.StyleIds
import app.util.CommonUtils

class EditNameDialog(context: Context?, val phone: String) : BaseDialog(context),
    View.OnClickListener, TextWatcher {
    /**
     * Bound to the viewRoot view after setContentView, so any view reached through it exists only
     * after initViews has run.
     */
    private var binding: QtAirtimeEditNameLayoutDialogBinding? = null
    var resultCallback: ResultCallback<String>? = null

    override fun initViews() {
        setContentView(LayoutRes.qt_airtime_edit_name_layout_dialog)
        binding = QtAirtimeEditNameLayoutDialogBinding.bind(findViewById(ViewIds.viewRoot))
        // The window size can only be set after setContentView: its width is the full screen width
        // and its height wraps the content.
        val window = getWindow()
        if (null != window) {
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(StyleIds.dialog_bottom_in_out)
            val wl = window.getAttributes()
            wl.width = ScreenUtils.getScreenWidth()
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setAttributes(wl)
        }
        binding?.ivClose?.setOnClickListener(this)
        binding?.tag1?.setOnClickListener(this)
        binding?.tag2?.setOnClickListener(this)
        binding?.tag3?.setOnClickListener(this)
        binding?.tag4?.setOnClickListener(this)
        binding?.tag5?.setOnClickListener(this)
        binding?.editNameEt?.addTextChangedListener(this)
        // Hands the action to the companion onEditorAction with this dialog, which gives it access
        // to the binding and to resultCallback.
        binding?.editNameEt?.setOnEditorActionListener(
            TextView.OnEditorActionListener { textView, i, keyEvent ->
                onEditorAction(this@EditNameDialog, textView, i, keyEvent)
            })
        binding?.tvPhone?.text = CommonUtils.formatPhoneForDisplay(phone)
        // Starts the counter at 0 before any text is typed.
        binding?.maxLengthTv?.text = context
            .getString(StringResources.qt_max_letters_format, 0, 20)
        binding?.editNameEt?.isFocusable = true
        binding?.editNameEt?.isFocusableInTouchMode = true
        binding?.editNameEt?.requestFocus()
        // The field already has focus, so this setting opens the keyboard as soon as the dialog
        // appears.
        getWindow()?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    }

    /**
     * Only ivClose and tag1 to tag5 get this listener, so every id other than ivClose is one of
     * the tags and is read as a TextView.
     */
    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            ViewIds.ivClose -> {
                dismiss()
            }
            else -> {
                binding?.editNameEt?.setText((v as TextView).getText())
                // Puts the cursor at the end of the copied text, so a tag that reads "Home" leaves
                // it at position 4.
                binding?.editNameEt?.setSelection((v as TextView).getText().length)
            }
        }
    }

    override
    fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override
    fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override
    /**
     * This method only updates the counter and never cuts the text. Typing "Alice" fills the
     * format with 5 and 20, and clearing the field puts it back to 0.
     */
    fun afterTextChanged(s: Editable?) {
        if (TextUtils.isEmpty(s)) {
            binding?.maxLengthTv?.text = context
                .getString(StringResources.qt_max_letters_format, 0, 20)
        } else {
            binding?.maxLengthTv?.text = context
                .getString(StringResources.qt_max_letters_format, s.toString().length, 20)
        }
    }

    companion object {
        /**
         * Done or Enter on the name field: the current text goes to resultCallback (even when
         * empty) and the dialog closes; the event is consumed. keyEvent is null for soft-keyboard
         * actions, hence the safe call.
         */
        @JvmStatic
        fun onEditorAction(dialog: EditNameDialog, textView: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE
                || keyEvent?.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                KeyboardUtils.hideSoftInput(textView)
                dialog.resultCallback?.onComplete(dialog.binding?.editNameEt?.text.toString())
                dialog.dismiss()
                return true
            }
            return false
        }
    }
}
