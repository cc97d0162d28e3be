/*
 * A ConstraintLayout row that inflates a key/value layout and shows a label, a value, optional
 * icons beside them and an optional description below. Constructors set padding and minimum
 * height, then apply a numeric style through setItemStyle. The style decides which icons show and,
 * for some values, wires clicks: 1003 copies the value, and 1005 opens the dialer with it. Copying
 * goes through an OnCopyListener when one is set, and otherwise to the clipboard with a toast. The
 * companion's static handlers read the value text at click time, so text set after styling is what
 * gets copied or dialed.
 */
package com.galviza.jalrevo.custom_view.model

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.util4.AppUtils2 as AppUtils
import com.bumptech.glide.Glide
import com.galviza.jalrevo.custom_view.R
import com.galviza.jalrevo.custom_view.interfac.OnCopyListener
import com.galviza.jalrevo.custom_view.utils.getDp
import com.blankj.utilcode.util.ClipboardUtils
import com.galviza.jalrevo.util.ScreenUtils
import com.galviza.jalrevo.util.ToastUtils
import icons.jalrevo.IconResources
import app.theme.ColorRes2 as ThemeColors

/**
 * paddingHorizontal and paddingVertical are in dp and converted in init, while minHeight is
 * already in px (the default is 32.getDp()); the XML path takes the defaults, giving 12 dp by 8 dp
 * padding.
 */
class OrderResultItemModel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = defaultStyle,
    paddingHorizontal: Float = 12f,
    paddingVertical: Float = 8f,
    minHeight: Int = 32.getDp(),

    ) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * item Key TextView
     */
    val itemKeyTv: TextView by lazy { findViewById<TextView>(R.id.tv_item_key) }

    /**
     * item Value Icon ImageView
     */
    private val ivItemValueLeftIcon: ImageView by lazy { findViewById<ImageView>(R.id.iv_item_value_left_icon) }

    /**
     * item Value TextView
     */
    val itemValueTv: TextView by lazy { findViewById<TextView>(R.id.tv_item_value) }

    /**
     * item Key Icon ImageView
     */
    val itemKeyRightIconIv: View by lazy { findViewById<ImageView>(R.id.iv_item_key_right_icon) }

    /**
     * item Right Icon ImageView
     */
    private val ivItemRightIcon: ImageView by lazy { findViewById<ImageView>(R.id.iv_item_right_icon) }

    /**
     * item Bottom Description TextView
     */
    private val tvBottomDesc: TextView by lazy { findViewById<TextView>(R.id.tv_bottom_desc) }

    /**
     * item Value Copy Listener
     */
    private var onCopyListener: OnCopyListener? = null

    /**
     * corner radius (dp) of the white background used by style 1007
     */
    var backgroundRadius: Float = 12f

    /**
     * use when style=1002
     */
    constructor(context: Context, @StringRes itemKeyStr: Int, itemValueStr: CharSequence?) : this(
        context
    ) {
        // The primary constructor's init block has already inflated the layout by now, so the
        // child views are found; style 1002 hides both icons.
        this.setItemStyle(1002)
        // getText returns the resource as a CharSequence, so any styling in the string resource is
        // kept.
        this.itemKeyTv.text = context.resources.getText(itemKeyStr)
        this.setItemValue(itemValueStr)
    }

    /**
     * use when style=1002
     */
    constructor(context: Context, itemKeyStr: String?, itemValueStr: CharSequence?) : this(
        context
    ) {
        this.setItemStyle(1002)
        this.setItemKey(itemKeyStr)
        this.setItemValue(itemValueStr)
    }

    /**
     * paddingVertical 8dp, minHeight 32dp
     */
    constructor(
        context: Context, @ItemStyle itemStyle: Int, itemKeyStr: String?,
        itemValueStr: CharSequence?
    ) : this(context, itemStyle, itemKeyStr, itemValueStr, 8f, 32.getDp())


    /**
     * @param paddingVertical vertical padding in dp
     * @param minHeight minimum height in px
     */
    constructor(
        context: Context, @ItemStyle itemStyle: Int, itemKeyStr: String?,
        itemValueStr: CharSequence?, paddingVertical: Float, minHeight: Int
    ) : this(context, paddingHorizontal = 12f, paddingVertical = paddingVertical, minHeight = minHeight) {
        // Horizontal padding stays at 12 dp while vertical follows the argument; for example,
        // paddingVertical 4f gives 4 dp top and bottom, and minHeight is passed on as px.
        this.setItemStyle(itemStyle)
        this.setItemKey(itemKeyStr)
        this.setItemValue(itemValueStr)
    }


    constructor(
        context: Context, @ItemStyle itemStyle: Int, @StringRes itemKeyStr: Int,
        itemValueStr: CharSequence?
    ) : this(
        context
    ) {
        this.setItemStyle(itemStyle)
        this.itemKeyTv.text = context.resources.getText(itemKeyStr)
        this.setItemValue(itemValueStr)
    }


    /**
     * Runs before any secondary constructor body, so every setter called from those bodies finds
     * the inflated children.
     */
    init {
        View.inflate(context, R.layout.cv_layout_order_result_item, this)
        // Each side uses the same dp value converted to px; with the defaults that is 12 dp left
        // and right and 8 dp top and bottom.
        setPadding(
            paddingHorizontal.getDp(), paddingVertical.getDp(), paddingHorizontal.getDp(),
            paddingVertical.getDp()
        )
        // minHeight is applied as px with no conversion.
        minimumHeight = minHeight
    }

    /**
     * item bottom dscription
     */
    fun setBottomDesc(str: CharSequence?) {
        // Null or empty hides the description so no blank gap remains, and the text is still reset
        // to empty.
        tvBottomDesc.visibility = if (TextUtils.isEmpty(str)) View.GONE else View.VISIBLE
        tvBottomDesc.text = str ?: ""
    }

    /**
     * item Key Text Setter
     */
    fun setItemKey(str: String?) {
        // Null becomes empty text, unlike setItemKeyText, which passes its argument through
        // unchanged.
        val itemKeyStr: String = str ?: ""
        itemKeyTv.text = itemKeyStr
    }

    /**
     * item Key Text Setter
     */
    fun setItemKeyText(str: CharSequence?) {
        itemKeyTv.text = str
    }

    /**
     * item  的右边第一个icon
     */
    fun setItemRightIconRes(@DrawableRes idRes: Int) {
        // Forces the right icon visible whatever the style hid, and replaces any copy or arrow
        // drawable the style set; a click listener set by style 1003 stays attached.
        ivItemRightIcon.setImageResource(idRes)
        ivItemRightIcon.visibility = View.VISIBLE
    }

    /**
     * item Value Setter
     */
    fun setItemValue(str: CharSequence?) {
        val itemValueStr: CharSequence = str ?: ""
        itemValueTv.text = itemValueStr
    }

    /**
     * item Value   的左边icon
     */
    fun loadItemValueIcon(url: String?) {
        // The icon is made visible even for a null or empty url; in that case no load starts and
        // the view keeps whatever image it already had.
        ivItemValueLeftIcon.visibility = View.VISIBLE
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url).into(ivItemValueLeftIcon)
        }
    }

    /**
     * Icon left of the value, loaded from [url] (same as loadItemValueIcon).
     */
    fun setIconUrl(url: String?) {
        loadItemValueIcon(url)
    }

    /**
     * item Value color Setter
     */
    fun setItemValueColor(@ColorRes color: Int) {
        // An unknown color id makes getColor throw; the exception is caught and logged, and the
        // previous text color stays.
        try {
            itemValueTv.setTextColor(ContextCompat.getColor(context, color))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 控制 itemValue 左边和 item 右边的图标是否显示
     */
    fun setItemStyle(@ItemStyle itemStyle: Int) {
        // Each branch sets only what it names, so listeners, value color, underline and background
        // from an earlier call with another style remain. Styles 1002 and 1006 hide both icons,
        // and any unlisted value behaves like 1001.
        when (itemStyle) {
            1001 -> {//支持itemValue左边的icon
                ivItemValueLeftIcon.visibility = View.VISIBLE
                ivItemRightIcon.visibility = View.GONE
            }

            1002 -> {//默认显示
                ivItemValueLeftIcon.visibility = View.GONE
                ivItemRightIcon.visibility = View.GONE
            }

            1003 -> {//复制
                ivItemValueLeftIcon.visibility = View.GONE
                ivItemRightIcon.visibility = View.VISIBLE
                val font_copy = AppUtils.createIconDrawable(
                    context, IconResources.pay_Copy, null,
                    ContextCompat.getColor(context, ThemeColors.ppColorTextAssist), 16f
                )
                ivItemRightIcon.setImageDrawable(font_copy)

                // One listener serves both the icon and the value text, so tapping either one
                // copies the same current value.
                val itemActionClickListener =
                    View.OnClickListener { copyItemValue(this@OrderResultItemModel) }
                ivItemRightIcon.setOnClickListener(itemActionClickListener)

                itemValueTv.setOnClickListener(itemActionClickListener)
            }

            1005 -> {//链接，点击拨号
                ivItemValueLeftIcon.visibility = View.GONE
                ivItemRightIcon.visibility = View.GONE
                itemValueTv.setTextColor(ContextCompat.getColor(context, ThemeColors.ppColorPrimary))
                // Assigning flags replaces every paint flag at once, which is why anti-aliasing
                // has to be switched back on right after.
                itemValueTv.paint.flags =
                    Paint.UNDERLINE_TEXT_FLAG //为TextView设置下划线
                itemValueTv.paint.isAntiAlias = true //去除锯齿
                // Tapping the value opens the dialer with its current text; this style shows no
                // right icon to tap.
                itemValueTv.setOnClickListener(
                    View.OnClickListener {
                        dialItemValue(this@OrderResultItemModel)
                    }
                )
            }

            1006 -> {
                ivItemValueLeftIcon.visibility = View.GONE
                ivItemRightIcon.visibility = View.GONE
            }

            1004 -> {//右箭头
                ivItemValueLeftIcon.visibility = View.GONE
                ivItemRightIcon.visibility = View.VISIBLE
                val arrow_right = AppUtils.createIconDrawable(
                    context, IconResources.pay_ArrowCenterRight, null,
                    ContextCompat.getColor(context, ThemeColors.ppColorTextAssist), 16f
                )
                ivItemRightIcon.setImageDrawable(arrow_right)
            }

            1007 -> {//右箭头，白色圆角背景
                ivItemValueLeftIcon.visibility = View.GONE
                ivItemRightIcon.visibility = View.VISIBLE
                val arrow_right = AppUtils.createIconDrawable(
                    context, IconResources.pay_ArrowCenterRight, null,
                    ContextCompat.getColor(context, ThemeColors.ppColorTextAssist), 16f
                )
                ivItemRightIcon.setImageDrawable(arrow_right)

                // backgroundRadius is read only here, so it must be set before setItemStyle(1007).
                // The default 12 dp is converted to px and used on all four corners, each corner
                // taking an x and a y value, hence eight entries.
                val radius = ScreenUtils.dip2px(backgroundRadius).toFloat()
                val bgColor = Color.parseColor("#ffffff")
                val bgDrawable = GradientDrawable()
                bgDrawable.cornerRadii =
                    floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
                bgDrawable.setColor(bgColor)
                // A stroke width of 0 draws no border.
                bgDrawable.setStroke(0, bgColor)
                background = bgDrawable
            }

            else -> {
                ivItemValueLeftIcon.visibility = View.VISIBLE
                ivItemRightIcon.visibility = View.GONE
            }
        }
    }

    /**
     * 控制 itemKey 右边的图标是否显示
     */
    fun setItemKeyRightIconVisibility(isVisible: Boolean) {
        itemKeyRightIconIv.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * 控制 item 右边的图标是否显示
     */
    fun setItemRightIconVisibility(visibility: Int) {
        // Takes a raw View visibility constant, unlike the Boolean setter for the key icon.
        ivItemRightIcon.visibility = visibility
    }

    /**
     * 控制 item value left icon 的图标是否显示
     */
    fun setItemValueIconVisibility(visibility: Int) {
        ivItemValueLeftIcon.visibility = visibility
    }

    fun setOnCopyListener(onCopyListener: OnCopyListener) {
        // Only one listener is kept: a later call replaces the earlier one, and any listener
        // suppresses the default clipboard copy and toast.
        this.onCopyListener = onCopyListener
    }

    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class ItemStyle

    companion object {
        const val defaultStyle: Int = 0


        /**
         * 复制按钮事件
         */
        @JvmStatic
        fun copyItemValue(viewModel: OrderResultItemModel) {
            // With a listener set, the listener alone handles the value; no toast is shown and
            // nothing is written to the clipboard here.
            if (viewModel.onCopyListener != null) {
                viewModel.onCopyListener!!.onCopy(viewModel.itemValueTv.text ?: "")
            } else {
                // The toast is shown before the copy runs, and null text is copied as empty.
                ToastUtils.showShort(R.string.cv_copy_successful)
                ClipboardUtils.copyText(viewModel.itemValueTv.text ?: "")
            }
        }

        /**
         * 拨号按钮事件
         */
        @JvmStatic
        fun dialItemValue(viewModel: OrderResultItemModel) {
            val intent = Intent(Intent.ACTION_DIAL)
            // Spaces are removed before the tel: URI is built, so the value "12 34 56" becomes
            // tel:123456; null text gives a bare tel: with no number.
            val data = Uri.parse("tel:${viewModel.itemValueTv.text?.toString()?.replace(" ", "") ?: ""}")
            intent.data = data
            // ACTION_DIAL only opens the dialer with the number filled in; if no app handles it,
            // the exception is logged and the tap does nothing.
            try {
                viewModel.context?.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }
}
