/*
 * Builds one title/value row of an order detail list in code. Each content constructor first
 * chains to the attribute constructor, then inflates the same row layout into this view, sizing
 * its root to full width and the requested height. The ItemData constructor styles the title and
 * value from two holder objects, including optional icons, a sub-value and a remote image. The
 * string constructor applies fixed fonts and an optional warning icon. Because inflation attaches
 * the row before any lookup, the findViewById calls in both constructors can find the row's
 * children.
 */
package com.galviza.jalrevo.qrcard.ui.view

import aj.AppIdRes
import aj.AppLayoutRes
import app.resources7.DrawableIds

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.custom_view.FunctionClickListener

import ti.InfoItemValueClickListener

class OrderInfoItem : LinearLayout {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs,0)

    /**
     * A null titleItem or valueItem leaves that TextView at its layout defaults; height defaults
     * to WRAP_CONTENT.
     */
    constructor(context: Context, titleItem: ItemData?, valueItem: ItemData?,height:Int = LayoutParams.WRAP_CONTENT): this(context) {

        // Inflating with this as the root attaches the row at once; LayoutParams here is the
        // LinearLayout kind, because the row's parent is this view.
        LayoutInflater.from(context).inflate(AppLayoutRes.qr_delivery_detail_info_item, this).findViewById<ConstraintLayout>(AppIdRes.layoutParent).layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, height)

        if (titleItem != null) {
            findViewById<TextView>(AppIdRes.tvInfoTitle).text = titleItem.title
            findViewById<TextView>(AppIdRes.tvInfoTitle).textSize = titleItem.textSize
            // textColor is a color resource id resolved through ContextCompat, not a packed ARGB
            // value.
            findViewById<TextView>(AppIdRes.tvInfoTitle).setTextColor(ContextCompat.getColor(context, titleItem.textColor))
            findViewById<TextView>(AppIdRes.tvInfoTitle).typeface = titleItem.typeface
            if (titleItem.showWarnIcon) {
                // setCompoundDrawables draws nothing without bounds, so the 16dp square is set by
                // hand; if getDrawable returns null, no icon is placed.
                findViewById<TextView>(AppIdRes.tvInfoTitle).setCompoundDrawables(null, null,
                        ContextCompat.getDrawable(context, DrawableIds.qr_icon_warn)?.apply {
                            setBounds(0, 0, DensityUtil.dp2px(16f), DensityUtil.dp2px(16f))
                        }, null)
                findViewById<TextView>(AppIdRes.tvInfoTitle).compoundDrawablePadding = DensityUtil.dp2px(2f)
                findViewById<TextView>(AppIdRes.tvInfoTitle).compoundDrawablePadding = DensityUtil.dp2px(2f)
            } else {
                // The else branch explicitly clears the icons and sets zero padding.
                findViewById<TextView>(AppIdRes.tvInfoTitle).setCompoundDrawables(null, null, null, null)
                findViewById<TextView>(AppIdRes.tvInfoTitle).compoundDrawablePadding = DensityUtil.dp2px(0f)
            }
            // The title is clickable even when onClick is the default no-op lambda.
            findViewById<TextView>(AppIdRes.tvInfoTitle).setOnClickListener { titleItem.onClick() }
        }

        if (valueItem != null) {
            findViewById<TextView>(AppIdRes.tvInfoValue).text = valueItem.title
            findViewById<TextView>(AppIdRes.tvInfoValue).textSize = valueItem.textSize
            // leftIcon is sized to its intrinsic bounds and placed in the right compound slot;
            // only in this case does the value get a click listener built from the whole
            // valueItem.
            valueItem.leftIcon?.let {
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                findViewById<TextView>(AppIdRes.tvInfoValue).setCompoundDrawables(null, null, it, null)
                findViewById<TextView>(AppIdRes.tvInfoValue).compoundDrawablePadding = DensityUtil.dp2px(6f)
                findViewById<TextView>(AppIdRes.tvInfoValue).setOnClickListener(InfoItemValueClickListener(valueItem))
            }
            valueItem.rightIcon?.let {
                // rightIcon is also sized to its intrinsic bounds and goes into the left compound
                // slot with 6dp padding.
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                findViewById<TextView>(AppIdRes.tvInfoValue).setCompoundDrawables(it, null, null, null)
                findViewById<TextView>(AppIdRes.tvInfoValue).compoundDrawablePadding = DensityUtil.dp2px(6f)
            }
            findViewById<TextView>(AppIdRes.tvInfoValue).setTextColor(ContextCompat.getColor(context, valueItem.textColor))
            findViewById<TextView>(AppIdRes.tvInfoValue).typeface = valueItem.typeface
            // TextUtils.isEmpty treats null and empty alike, so the sub-value line is hidden for
            // both.
            findViewById<TextView>(AppIdRes.tvInfoSubValue).visibility = if (TextUtils.isEmpty(valueItem.subValue)) {
                View.GONE
            } else View.VISIBLE
            findViewById<TextView>(AppIdRes.tvInfoSubValue).text = valueItem.subValue

            // The icon view is made visible and loaded only for a non-empty iconUrl; otherwise it
            // is set to GONE.
            if (!TextUtils.isEmpty(valueItem.iconUrl)) {
                findViewById<ImageView>(AppIdRes.ivIcon).visibility = View.VISIBLE
                ImageLoader.loadImage(findViewById<ImageView>(AppIdRes.ivIcon), valueItem.iconUrl)
            } else {
                findViewById<ImageView>(AppIdRes.ivIcon).visibility = View.GONE
            }
        }
    }

    /**
     * A lighter path for plain rows: it changes no size or color, so those come from the layout,
     * and warn adds the same 16dp icon as showWarnIcon does.
     */
    constructor(context: Context, title: String?, value: String?, warn: Boolean = false,
                onClick:() -> Unit = {},height:Int = LayoutParams.WRAP_CONTENT): this(context, null, 0){

        LayoutInflater.from(context).inflate(AppLayoutRes.qr_delivery_detail_info_item, this).findViewById<ConstraintLayout>(AppIdRes.layoutParent)
                .layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, height)

        findViewById<TextView>(AppIdRes.tvInfoTitle).text = title
        findViewById<TextView>(AppIdRes.tvInfoTitle).typeface = Typeface.create("sans-serif", Typeface.NORMAL)

        findViewById<TextView>(AppIdRes.tvInfoValue).text = value
        findViewById<TextView>(AppIdRes.tvInfoValue).typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)

        if (warn) {
            findViewById<TextView>(AppIdRes.tvInfoTitle).setCompoundDrawables(null, null,
                    ContextCompat.getDrawable(context, DrawableIds.qr_icon_warn)?.apply {
                        setBounds(0, 0, DensityUtil.dp2px(16f), DensityUtil.dp2px(16f))
                    }, null)
            findViewById<TextView>(AppIdRes.tvInfoTitle).compoundDrawablePadding = DensityUtil.dp2px(2f)
        } else {
            findViewById<TextView>(AppIdRes.tvInfoTitle).setCompoundDrawables(null, null, null, null)
            findViewById<TextView>(AppIdRes.tvInfoTitle).compoundDrawablePadding = DensityUtil.dp2px(0f)
        }
        // Unlike the ItemData path, the title click goes through FunctionClickListener rather than
        // calling onClick directly.
        findViewById<TextView>(AppIdRes.tvInfoTitle).setOnClickListener(FunctionClickListener(onClick, 2))
    }



    /**
     * Every other constructor reaches this one, and it adds no children itself.
     */
    constructor(context: Context, attr: AttributeSet?, defAttr: Int) : super(context, attr, defAttr)
    /**
     * A mutable holder that the constructor reads once; changing a field afterward does not update
     * a row that is already built. textSize is applied through TextView.textSize, so 14 is in sp.
     */
    class ItemData(var title: String?,var textSize:Float = 14f, var textColor:Int = ColorRes.cv_color_202046,
                   var typeface: Typeface? = Typeface.create("sans-serif", Typeface.NORMAL),
                   var leftIcon: Drawable? = null,rightIcon: Drawable? = null,
                   var iconUrl: String?=null,var onRightClick:() -> Unit = {},
                   var showWarnIcon:Boolean = false, var onClick:() -> Unit = {},
                   var subValue:String? = ""){
        // rightIcon is declared here in the body and initialized from the constructor parameter,
        // so it stays a mutable property like the others.
        var rightIcon: Drawable? = rightIcon

    }
}
