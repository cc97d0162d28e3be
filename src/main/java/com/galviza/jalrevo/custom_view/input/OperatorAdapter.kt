/*
 * Binds operator items into list rows: it loads the icon with Glide, dims it when suspension
 * applies, sets the name, and shows an optional tip image chosen by theme. Rows are recycled, so
 * each icon branch resets the alpha, and the empty-icon branch also clears the image.
 */
package com.galviza.jalrevo.custom_view.input

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.custom_view.CustomViewIdRes
import com.galviza.jalrevo.custom_view.Layout2

/**
 * @Description Operator Adapter
 */
class OperatorAdapter<T : OperatorSelectImpl>(
    data: MutableList<T>,
    private val isDarkTheme: Boolean,
    private val canSuspend: Boolean = false
) :
    BaseQuickAdapter<T, BaseViewHolder>(Layout2.cv_oprtator_item, data) {

    override fun convert(holder: BaseViewHolder, item: T) {
        if (!TextUtils.isEmpty(item.icon)) {
            val view = holder.getView<ImageView>(CustomViewIdRes.iv_operator_icon)
            Glide
                .with(context)
                .load(item.icon)
                .into(view)

            // Dimming applies only when the adapter was built with `canSuspend`. Because
            // `isSuspend()` defaults to true, any item that does not override it is drawn at 0.5
            // alpha.
            if (canSuspend && item.isSuspend() == true) {
                view?.alpha = 0.5f
            } else {
                view?.alpha = 1f
            }
        } else {
            // Cancels any pending Glide load and clears the image, so a recycled row does not keep
            // a previous item's icon.
            val view = holder.getView<ImageView>(CustomViewIdRes.iv_operator_icon)
            Glide.with(context).clear(view)
            view.setImageDrawable(null)
            view.alpha = 1f
        }
        item.itemName?.let {
            holder.getView<TextView>(CustomViewIdRes.tv_operator_name).text = it
        }

        // The tip view is optional in the layout; when it is absent, the tip step is skipped.
        val ivExtraInfo = holder.getViewOrNull<ImageView>(CustomViewIdRes.iv_extra_info)
        ivExtraInfo?.let {
            // A null `addExtraInfo()` gives a null URL, which hides the tip view.
            val tipUrl = if (isDarkTheme) item.addExtraInfo()?.darkTipUrl else item.addExtraInfo()?.tipUrl
            if (!TextUtils.isEmpty(tipUrl)) {
                it.visibility = View.VISIBLE
                // `SIZE_ORIGINAL` loads the tip at the source image's own size instead of the
                // view's measured size.
                Glide
                    .with(context)
                    .load(tipUrl)
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(it)
            } else {
                it.visibility = View.GONE
            }
        }
    }
}
