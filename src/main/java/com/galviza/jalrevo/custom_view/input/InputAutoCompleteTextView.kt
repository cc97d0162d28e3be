/*
 * Autocomplete field that forwards its suggestion popup's dismiss event to a replaceable Kotlin
 * callback. Each constructor installs one hook on the framework's private popup through
 * reflection, after super has run. The hook looks up externalOnDismissListener only when the popup
 * is dismissed, so the callback can be set or changed later.
 */
package com.galviza.jalrevo.custom_view.input

import android.content.Context
import android.util.AttributeSet
import android.widget.AutoCompleteTextView
import android.widget.ListPopupWindow
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

class InputAutoCompleteTextView : AppCompatAutoCompleteTextView {

    var externalOnDismissListener: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        setInternalOnDismissListener()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setInternalOnDismissListener()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setInternalOnDismissListener()
    }

    // Hooks the framework's private popup through reflection to forward its dismiss event
    private fun setInternalOnDismissListener() {
        // If the field is missing or does not hold a ListPopupWindow, the error is printed and
        // dismiss events are not forwarded.
        try {
            val mPopupField = AutoCompleteTextView::class.java.getDeclaredField("mPopup")
            mPopupField.isAccessible = true
            val popup = mPopupField.get(this) as ListPopupWindow
            popup.setOnDismissListener {
                externalOnDismissListener?.invoke()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setOnDismissListener(listener: () -> Unit) {
        externalOnDismissListener = listener
    }
}
