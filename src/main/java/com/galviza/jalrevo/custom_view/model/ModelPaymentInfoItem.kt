/*
 * Renders one key/value row of payment information: an optional hint, key text with a key icon,
 * value text with an optional icon, an image tag loaded by Glide, and a second value line drawn
 * with strike-through. The constructor inflates the row layout, copies the CVModelPaymentInfoItem
 * XML attributes into locals and recycles the array. It then applies text, then style, then the
 * icon flags, in that order. The lazily found child views are shared by the setters and exposed
 * through getters, so callers can restyle them after construction.
 */
package com.galviza.jalrevo.custom_view.model

import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IntDef
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.mikepenz.iconics.IconicsDrawable
import com.galviza.jalrevo.custom_view.Layout
import com.galviza.jalrevo.custom_view.R
import com.galviza.jalrevo.custom_view.StyleableAttrs
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.custom_view.utils.toDrawableUri
import com.galviza.jalrevo.util.ScreenUtils

/**
 * 付款信息
 *
 */
class ModelPaymentInfoItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val tv_item_key_hint: TextView by lazy { findViewById(R.id.tv_item_key_hint) }
    private val tv_item_key: TextView by lazy { findViewById(R.id.tv_item_key) }
    private val tv_item_value: TextView by lazy { findViewById(R.id.tv_item_value) }
    private val iv_item_key_icon: ImageView by lazy { findViewById(R.id.iv_item_key_icon) }
    private val iv_item_value_icon: ImageView by lazy { findViewById(R.id.iv_item_value_icon) }
    private val iv_item_value_tag: ImageView by lazy { findViewById(R.id.iv_item_value_tag) }
    private val tv_item_line_value: TextView by lazy { findViewById(R.id.tv_item_line_value) }

    init {
        inflate(
            context,
            Layout.cv_layout_payment_info_item,
            this
        )

        setPadding(12.getDp(), 6.getDp(), 12.getDp(), 6.getDp())
        // Reads attributes from the XML that built this view; with no attrs every getter below
        // returns its default (null text, style 1, resource id 0, flag false).
        val a = context.obtainStyledAttributes(attrs, StyleableAttrs.CVModelPaymentInfoItem)
        val tempKey = a.getString(StyleableAttrs.CVModelPaymentInfoItem_cv_item_key)
        val tempValue = a.getString(StyleableAttrs.CVModelPaymentInfoItem_cv_item_value)
        val tempItemStyle =
            a.getInt(StyleableAttrs.CVModelPaymentInfoItem_cv_item_style, ITEM_STYLE1)

        val tempKeyIcon = a.getResourceId(StyleableAttrs.CVModelPaymentInfoItem_cv_item_key_icon, 0)
        val tempKeyIconVisible =
            a.getBoolean(StyleableAttrs.CVModelPaymentInfoItem_cv_item_key_icon_visible, false)
        val tempValueIcon =
            a.getResourceId(StyleableAttrs.CVModelPaymentInfoItem_cv_item_value_icon, 0)
        val tempValueIconVisible =
            a.getBoolean(StyleableAttrs.CVModelPaymentInfoItem_cv_item_value_icon_visible, false)
        val tempItemValueTag =
            a.getResourceId(StyleableAttrs.CVModelPaymentInfoItem_cv_item_tag_icon, 0)
        val tempItemValueTagVisible =
            a.getBoolean(StyleableAttrs.CVModelPaymentInfoItem_cv_item_tag_icon_visible, false)

        // Recycled before use because every needed value has already been copied into a local.
        a.recycle()
        setMinimumHeight(ScreenUtils.dip2px(28f))
        setKey(tempKey)
        setValue(tempValue)
        // Runs before the icon flags, so the visibility this style gives the key and value icons
        // is replaced by the flags just after it.
        applyStyle(tempItemStyle)
        if (tempKeyIcon != 0) {
            iv_item_key_icon.setImageResource(tempKeyIcon)
            iv_item_key_icon.visibility = View.VISIBLE
        }
        // Replaces the visibility set just above: with an icon resource but
        // cv_item_key_icon_visible false, the image is set yet the view ends GONE.
        iv_item_key_icon.visibility =
            if (tempKeyIconVisible) View.VISIBLE else View.GONE
        if (tempValueIcon != 0) {
            iv_item_value_icon.setImageResource(tempValueIcon)
            iv_item_value_icon.visibility = View.VISIBLE
        }
        // Same rule for the value icon: its final visibility comes only from
        // cv_item_value_icon_visible.
        iv_item_value_icon.visibility =
            if (tempValueIconVisible) View.VISIBLE else View.GONE
        if (tempItemValueTag != 0) {
            // Any exception from converting the id to a Uri or starting the load is swallowed and
            // leaves the tag's visibility unchanged; on success the flag replaces the VISIBLE that
            // setValueTag set.
            try {
                setValueTag(tempItemValueTag.toDrawableUri())
                iv_item_value_tag.visibility =
                    if (tempItemValueTagVisible) View.VISIBLE else View.GONE
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Source-retained, so it only guides lint on callers; at runtime applyStyle still accepts any
     * int and sends unknown ones to its else branch, which acts like style 1.
     */
    @IntDef(ITEM_STYLE1, ITEM_STYLE2, ITEM_STYLE3, ITEM_STYLE4, ITEM_STYLE5)
    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class ItemStyle

    fun setKeyHint(keyHint: String?) {
        // isEmpty is true for both null and "", so either one hides the hint view instead of
        // showing blank text.
        if (!TextUtils.isEmpty(keyHint)) {
            tv_item_key_hint.visibility = View.VISIBLE
            tv_item_key_hint.text = keyHint ?: ""
        } else {
            tv_item_key_hint.visibility = View.GONE
        }
    }

    fun setKey(key: CharSequence?) {
        tv_item_key.text = key ?: ""
    }

    /**
     * Makes the key icon visible even when the drawable is null.
     */
    fun setKeyIcon(drawable: IconicsDrawable?) {
        iv_item_key_icon.setImageDrawable(drawable)
        iv_item_key_icon.visibility = View.VISIBLE
    }


    fun setValue(value: CharSequence?) {
        tv_item_value.text = value ?: ""
    }

    /**
     * Null or empty hides this line, as in setKeyHint; its strike-through comes from applyStyle.
     */
    fun setLineValue(value: CharSequence?) {
        if (!TextUtils.isEmpty(value)) {
            tv_item_line_value.visibility = View.VISIBLE
            tv_item_line_value.text = value ?: ""
        } else {
            tv_item_line_value.visibility = View.GONE
        }
    }

    fun setValueTag(drawable: Uri?) {
        // A null Uri returns early and leaves the tag view's image and visibility untouched.
        if (drawable == null) {
            return
        }
        // Glide loads asynchronously, so the view is made visible before the image arrives.
        Glide.with(context).load(drawable).into(iv_item_value_tag)
        iv_item_value_tag.visibility = View.VISIBLE
    }

    fun getItemKeyTv(): TextView {
        return tv_item_key
    }

    fun getItemValueTv(): TextView {
        return tv_item_value
    }

    fun getItemLineValueTv(): TextView {
        return tv_item_line_value
    }

    fun getItemKeyIconIv(): ImageView {
        return iv_item_key_icon
    }

    fun getItemValueTagIv(): ImageView {
        return iv_item_value_tag
    }

    /**
     * Each style sets visibility only on the views it names, and icons it does not name keep their
     * earlier state; for example, style 2 hides the key icon but leaves the value icon unchanged.
     */
    fun applyStyle(@ItemStyle style: Int) {
        when (style) {
            ITEM_STYLE1 -> {
                iv_item_key_icon.visibility = View.VISIBLE
            }

            ITEM_STYLE2 -> {
                iv_item_key_icon.visibility = View.GONE
            }

            ITEM_STYLE3 -> {
                iv_item_key_icon.visibility = View.GONE
                iv_item_value_icon.visibility = View.VISIBLE
            }

            ITEM_STYLE4 -> {
                iv_item_key_icon.visibility = View.VISIBLE
                iv_item_value_icon.visibility = View.VISIBLE
            }

            ITEM_STYLE5 -> {
                iv_item_key_icon.visibility = View.GONE
                iv_item_value_tag?.visibility = View.VISIBLE
            }

            else -> {
                iv_item_key_icon.visibility = View.VISIBLE
            }
        }
        // 中划线
        tv_item_line_value?.paintFlags =
            tv_item_line_value?.paintFlags?.or(Paint.STRIKE_THRU_TEXT_FLAG) ?: 0
    }

    companion object {
        // the default style attribute the constructor takes
        const val defaultStyle: Int = 0
        /**
         * Style ids accepted by ItemStyle; style 1 is also the default when cv_item_style is
         * absent.
         */
        const val ITEM_STYLE1 = 1
        const val ITEM_STYLE2 = 2
        const val ITEM_STYLE3 = 3
        const val ITEM_STYLE4 = 4
        const val ITEM_STYLE5 = 5
    }

}
