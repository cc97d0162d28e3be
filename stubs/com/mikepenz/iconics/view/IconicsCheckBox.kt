// Stands in for iconics-views 5.x (not served; the served 4.0.2 views call iconics-core 4's API and fail against the
// 5.3.0 core the app uses): a check box whose box is the checked or the unchecked icon.
package com.mikepenz.iconics.view

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import com.mikepenz.iconics.IconicsDrawable

open class IconicsCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defStyle) {

    var checkedIcon: IconicsDrawable? = null
        set(value) {
            field = value
            showIcons()
        }

    var uncheckedIcon: IconicsDrawable? = null
        set(value) {
            field = value
            showIcons()
        }

    private fun showIcons() {
        val box = StateListDrawable()
        checkedIcon?.let { box.addState(intArrayOf(android.R.attr.state_checked), it) }
        uncheckedIcon?.let { box.addState(intArrayOf(), it) }
        buttonDrawable = box
    }
}
