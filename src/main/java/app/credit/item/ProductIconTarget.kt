/*
 * An image-load target that sets the loaded drawable as a TextView's background. It then resizes
 * the view to the theme's top-area height while keeping the drawable's proportions, and reassigns
 * the params so the new size is laid out.
 */
package app.credit.item

import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.target.ResourceTarget
import com.bumptech.glide.request.transition.Transition
import com.galviza.jalrevo.credit.bean.ProductThemeInfo
import com.blankj.utilcode.util.SizeUtils

class ProductIconTarget(val targetView: TextView, val themeInfo: ProductThemeInfo) : ResourceTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        resource.also {
            targetView.background = it
            (targetView.layoutParams as ConstraintLayout.LayoutParams).apply {
                themeInfo.nameArea?.topArea?.height?.also { h ->
                    if (h > 0f) {
                        // Height is applied only when it is positive. Width uses integer math and
                        // multiplies before dividing: with a 200 by 100 drawable and a 24 dp
                        // height giving 72 px at density 3, the width is 200 * 72 / 100 = 144.
                        height = SizeUtils.dp2px(h)
                        // keep the drawable's aspect ratio at the configured height
                        width = it.intrinsicWidth * height / it.intrinsicHeight
                    }
                }
            }.also { lp ->
                targetView.layoutParams = lp
            }
        }
    }
}
