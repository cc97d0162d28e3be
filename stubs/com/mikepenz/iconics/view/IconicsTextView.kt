// Stands in for iconics-views 5.x (not served; the served 4.0.2 views call iconics-core 4's API and fail against the
// 5.3.0 core the app uses): a text view that reads its iiv_* compound icons with the app's own attribute loader.
package com.mikepenz.iconics.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.core.impl.utils.executor.CommonHelpers
import drawable.DrawableIconHolder

open class IconicsTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyle) {

    init {
        val icons = DrawableIconHolder()
        CommonHelpers.loadIconicsAttributes(context, attrs, icons)
        icons.applyDrawables(this)
    }
}
