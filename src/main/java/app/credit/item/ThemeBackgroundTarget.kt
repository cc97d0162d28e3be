/*
 * Acts as a Glide target that sets a loaded drawable as a TextView's background. If the theme's
 * nameArea.topArea height is positive, it also resizes the view to that height in dp, with a width
 * that keeps the image's aspect ratio.
 */
package app.credit.item

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.request.transition.Transition
import com.galviza.jalrevo.credit.bean.ProductThemeInfo
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.request.target.SimpleTarget

class ThemeBackgroundTarget(
    view: TextView,
    val themeInfo: ProductThemeInfo,
) : SimpleTarget<Drawable>() {

    val titleView: TextView = view

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?,
    ) {
        val targetDrawable = resource
        titleView.setBackground(targetDrawable)
        val layoutParams: ViewGroup.LayoutParams = titleView.layoutParams
        var width = 0
        val height: Int
        val marginLayoutParams = layoutParams as ConstraintLayout.LayoutParams
        var vHeight = themeInfo.nameArea?.topArea?.height ?: 0f
        if (vHeight > 0) {
            val bgWidth: Int = targetDrawable.intrinsicWidth
            val bgHeight: Int = targetDrawable.intrinsicHeight
            vHeight = themeInfo.nameArea?.topArea?.height ?: 0f
            // Scale the width so the background keeps its aspect ratio at the configured height.
            height = SizeUtils.dp2px(vHeight)
            marginLayoutParams.height = height
            // Integer math keeps the ratio. A 300x100 image at a height of 120px gives 300*120/100
            // = 360px, and any fraction is truncated.
            width = bgWidth * height / bgHeight
            marginLayoutParams.width = width
        }
        // The params are reassigned even when no height is configured, in which case the size
        // stays unchanged.
        titleView.setLayoutParams(marginLayoutParams)
    }

}
