/*
 * A horizontal row of round avatars, each overlapping the one before it by 8dp. setAvatars
 * rebuilds all children from the URL list, making each a square the size of the current height, or
 * 24dp before the row has a height. onSizeChanged later resizes every child to the new height and
 * reapplies the overlap margins. Child clipping is turned off in init.
 */
package com.galviza.jalrevo.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import app.util.CommonUtils
import app.image.ImageRequestOptions
import app.theme.ColorRes2
import app.glide.transform.CircleCropWithBorderTransformation

class MultiAvatarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val avatarSize = 24.getDp()
    private val overlapOffset = 8.getDp()
    private val borderWidth = 1.getDp()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Runs only when the height changes to a positive value, so the avatars stay squares as
        // tall as the row.
        if (h != oldh && h > 0) {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val params = child.layoutParams as LayoutParams
                params.width = h
                params.height = h
                // The first avatar has no margin, and each later one is pulled left by
                // overlapOffset so it covers part of the one before.
                params.marginStart = if (i > 0) -overlapOffset else 0
                child.layoutParams = params
            }
            requestLayout()
        }
    }

    init {
        orientation = HORIZONTAL
        clipChildren = false
        clipToPadding = false
    }

    fun setAvatars(avatarUrls: List<String>?) {
        // Every call clears the old avatars first, so a null or empty list leaves the row empty.
        removeAllViews()
        (avatarUrls ?: emptyList()).forEachIndexed { index, url ->
            val imageView = AppCompatImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                // Earlier avatars are drawn on top of later ones
                z = (avatarUrls?.size?.minus(index) ?: 0).toFloat()
                // A blank URL leaves the image empty instead of showing the default placeholder.
                if (url.isNotBlank()) {
                    // Shows the default avatar while loading, then crops to a circle with a 1dp
                    // border in the light background colour.
                    val options = ImageRequestOptions.placeholderOf(DrawableIds.cv_avatar_default)
                        .transform(
                            CircleCropWithBorderTransformation(
                                borderWidth,
                                ColorRes2.ppColorBackgroundLight.colorInt(this@MultiAvatarLayout.context)
                            )
                        )
                    CommonUtils.loadImageWithOptions(
                        this@apply, url, options
                    )
                } else {
                    setImageDrawable(null)
                }
            }
            // Before the first layout the height is 0, so new avatars fall back to 24dp until
            // onSizeChanged resizes them.
            val sizePx = if (height > 0) height else avatarSize
            val layoutParams = LayoutParams(sizePx, sizePx).apply {
                marginStart = if (index > 0) -overlapOffset else 0
            }
            addView(imageView, layoutParams)
        }
    }
}
