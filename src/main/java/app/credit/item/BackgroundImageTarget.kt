/*
 * Sets a loaded image as a TextView's background. When the theme gives a positive top-area height,
 * it also resizes the view to that height, keeping the image's aspect ratio.
 */
package app.credit.item

import android.graphics.drawable.Drawable
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.request.transition.Transition
import com.galviza.jalrevo.credit.bean.ProductThemeInfo
import com.blankj.utilcode.util.SizeUtils

import app.target.ResourceTarget

class BackgroundImageTarget(val textView: TextView, val themeInfo: ProductThemeInfo) : ResourceTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        resource.let {drawable ->
            val textViewRef = textView
            textViewRef.setBackground(drawable)
            // The cast requires the TextView to sit directly in a ConstraintLayout.
            val lp = textViewRef.layoutParams as ConstraintLayout.LayoutParams
            val nameArea = themeInfo.nameArea
            // A missing or non-positive height leaves the view's size as the layout defines it.
            if ((nameArea?.topArea?.height ?: 0f) > 0) {
                val intrinsicWidth = drawable.getIntrinsicWidth()
                val intrinsicHeight = drawable.getIntrinsicHeight()
                val h = themeInfo.nameArea?.topArea?.height ?: 0f
                lp.height = SizeUtils.dp2px(h)
                // The width is scaled from the image's intrinsic size with integer math. Example:
                // a 300x100 image and a 60px height give 300*60/100 = 180px.
                lp.width = intrinsicWidth * lp.height / intrinsicHeight
            }
            textViewRef.setLayoutParams(lp)
        }
    }
}
