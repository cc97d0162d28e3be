// Stands in for iconics-views 5.x (not served; the served 4.0.2 views call iconics-core 4's API and fail against the
// 5.3.0 core the app uses): an image view that shows its icon drawable.
package com.mikepenz.iconics.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.mikepenz.iconics.IconicsDrawable

open class IconicsImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    var icon: IconicsDrawable?
        get() = drawable as? IconicsDrawable
        set(value) = setImageDrawable(value)
}
