package com.galviza.jalrevo.custom_view.marqueeview

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import app.ui.animation.MarqueeFlipTask
import com.bumptech.glide.Glide
import com.galviza.jalrevo.custom_view.AnimIds

/**
 * Vertical marquee: shows its messages one at a time, each flipping in from the bottom. Messages
 * are IMarqueeItem or plain text.
 */
class MarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    @JvmField
    var messages: MutableList<IMarqueeItem> = ArrayList()

    val items: List<IMarqueeItem>
        get() = messages

    /**
     * Index of the message on show.
     */
    @JvmField
    var position = 0

    var currentIndex: Int
        get() = position
        set(value) {
            position = value
        }

    @JvmField
    var hasAnimDuration = false

    @JvmField
    var animDuration = 0L

    var isAnimating = false

    var itemChangedListener: OnItemChangedListener? = null

    var textSize = 12f

    var textColor = Color.parseColor("#FF333333")

    init {
        flipInterval = DEFAULT_INTERVAL
    }

    fun setAnimDuration(duration: Long) {
        animDuration = duration
        hasAnimDuration = duration > 0
    }

    /**
     * Replaces the messages and starts over with the first one. Strings and other text become
     * plain messages; nulls are skipped.
     */
    fun showMessages(list: List<*>?) {
        val newMessages = ArrayList<IMarqueeItem>()
        list?.forEach { item ->
            when (item) {
                null -> {}
                is IMarqueeItem -> newMessages.add(item)
                else -> newMessages.add(TextItem(item.toString()))
            }
        }
        if (newMessages.isEmpty()) {
            return
        }
        stopFlipping()
        messages = newMessages
        isAnimating = false
        post(MarqueeFlipTask(this, AnimIds.cv_marquee_anim_bottom_in, AnimIds.cv_marquee_anim_top_out))
    }

    /**
     * One line: the item's image (when it has one) and its text in the item's colour, or the
     * marquee's own colour.
     */
    fun createItemView(item: IMarqueeItem): View {
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        val imgUrl = item.getImgUrl()
        if (imgUrl.isNotEmpty()) {
            val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
            val image = ImageView(context)
            val lp = LinearLayout.LayoutParams(size, size)
            lp.marginEnd = size / 2
            row.addView(image, lp)
            Glide.with(this).load(imgUrl).into(image)
        }
        val text = TextView(context)
        text.text = item.marqueeMessage()
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        text.setTextColor(if (item.getTextColor() != 0) item.getTextColor() else textColor)
        text.maxLines = 1
        text.ellipsize = TextUtils.TruncateAt.END
        row.addView(text, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        return row
    }

    interface OnItemChangedListener {
        fun onItemChanged(position: Int)
    }

    private class TextItem(private val text: CharSequence) : IMarqueeItem {
        override fun marqueeMessage(): CharSequence = text
    }

    companion object {
        const val DEFAULT_INTERVAL = 3000
    }
}
