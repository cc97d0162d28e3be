/*
 * Glide target that finishes a merchant-name span. When the logo loads, an 8dp space and the image
 * are appended before the span is set on merchantNameText. When loading fails, the span is set as
 * built so far, without the logo.
 */
package app.credit.callback

import android.graphics.drawable.Drawable
import app.target.ResourceTarget
import com.bumptech.glide.request.transition.Transition
import com.galviza.jalrevo.credit.ui.activity.PayShopHomeActivity
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils

internal class PayShopLogoTarget(
    private val spanBuilder: SpanUtils,
    private val activity: PayShopHomeActivity
) : ResourceTarget<Drawable>() {
    override fun onLoadFailed(errorDrawable: Drawable?) {
        activity.merchantNameText.text = spanBuilder.create()
    }

    override fun onResourceReady(resource: Drawable, glideAnimation: Transition<in Drawable>?) {
        val width: Int = SizeUtils.dp2px(8f)
        spanBuilder.appendSpace(width)
        spanBuilder.appendImage(resource, 2)
        activity.merchantNameText.text = spanBuilder.create()
    }
}
