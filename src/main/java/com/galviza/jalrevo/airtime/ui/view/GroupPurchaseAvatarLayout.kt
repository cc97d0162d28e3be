/*
 * Lays out square avatar images in a row, and each avatar after the first is pulled 4dp to the
 * left so it overlaps the one before it. Avatars are built with createAvatarView and added with
 * addAvatarView, and onSizeChanged later resizes all of them to the row's height. Clipping is
 * switched off so that overlapping children are drawn in full.
 */
package com.galviza.jalrevo.airtime.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.galviza.jalrevo.custom_view.utils.getDp

class GroupPurchaseAvatarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val avatarSize = getDp(24)
    private val avatarOverlap = getDp(4)
    /**
     * Public so that image transforms built for these avatars can use the same border width.
     */
    val borderWidth = getDp(1)

    init {
        orientation = HORIZONTAL
        clipChildren = false
        clipToPadding = false
    }

    fun createAvatarView(): AppCompatImageView =
        AppCompatImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
        }

    fun addAvatarView(view: AppCompatImageView, index: Int) {
        // Before the first layout the height is 0, so the 24dp default is used; once the row is
        // measured, new avatars match the row height.
        val size = height.takeIf { it > 0 } ?: avatarSize
        val params = LayoutParams(size, size).apply {
            // Example: three 24dp avatars take 24 + 20 + 20 = 64dp of width.
            marginStart = if (index > 0) -avatarOverlap else 0
        }
        addView(view, params)
    }

    // Keeps every avatar square, sized to the new height
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Skipped when only the width changes or the height drops to 0, so the avatars keep their
        // last size.
        if (h != oldh && h > 0) {
            for (index in 0 until childCount) {
                val child = getChildAt(index)
                val params = (child.layoutParams as LayoutParams).apply {
                    width = h
                    height = h
                    marginStart = if (index > 0) -avatarOverlap else 0
                }
                child.layoutParams = params
            }
            requestLayout()
        }
    }
}
