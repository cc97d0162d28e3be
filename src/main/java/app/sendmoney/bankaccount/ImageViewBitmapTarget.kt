/*
 * Glide bitmap target for an optional ImageView: once a bitmap loads, it resizes the view's width
 * to match the bitmap's aspect ratio and shows the bitmap, and when the load is cleared it shows
 * the placeholder. Every `when` branch runs the same code, so `type` has no effect.
 */
package app.sendmoney.bankaccount

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.transition.Transition
import com.galviza.jalrevo.custom_view.utils.dp

class ImageViewBitmapTarget(
    private val view: ImageView?,
    private val type: Int,
) : BitmapTarget(0) {
    /**
     * The width is computed in integer pixels before `.dp` is applied, so the fraction is dropped
     * first. For example, a 200×100 bitmap gives 200*28/100 = 56, then `56.dp`.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        when (type) {
            else -> {
                // 根据高度 28 动态计算等比例宽度
                this.view?.layoutParams?.width = (resource.getWidth() * 28 / resource.getHeight()).dp

                this.view?.setImageBitmap(resource)
            }
        }
    }

    /**
     * The view drops the bitmap here and shows the placeholder instead.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        when (type) {
            else -> {
                this.view?.setImageDrawable(placeholder)
            }
        }
    }
}
