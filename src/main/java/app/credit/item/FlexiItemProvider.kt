/*
 * Binds a flexi product card. convert sets the visibility and text of the frozen status label,
 * subtitle, amount, extra info and apply button, loads the icon, and attaches the card click. Dark
 * mode and the theme entry both come from the bound ProductContentListAdapter's
 * productContentListView, not from the activity. When a theme entry matches the item's style, it
 * sets the icon height and the card background, and it recolors and resizes the subtitle, amount,
 * extra info and apply button. Hex colors are converted by hexToColorInt together with a primary
 * text color resource.
 */
package app.credit.item

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.drawable.createStateDrawable
import app.log.Logger
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.theme.ColorRes2 as ColorIds
import app.util.CommonUtils
import app.view.setDebouncedClickListener
import app.view.setHtmlText
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.credit.view.ProductContentListAdapter
import com.galviza.jalrevo.custom_view.utils.hexToColorInt
import com.galviza.jalrevo.credit.bean.ProductContentInfo
import com.blankj.utilcode.util.SizeUtils

class FlexiItemProvider : BaseItemProvider<ProductContentInfo>() {
    override val itemViewType = ProductContentListAdapter.ITEM_VIEW_TYPE_FLEXI

    override val layoutId = LayoutIds.cs_cl_flexi_module_view

    override fun convert(helper: BaseViewHolder, item: ProductContentInfo) {
        val entity = item as ProductContentInfo
        Logger.log("FlexiItemProvider", 3, "convert >>> loanProduct=${entity.loanProduct}")
        // Each optional label is hidden when its source string is null or empty, so recycled views
        // never show text from another item for an absent field.
        helper.setGone(ViewIds.rtvFrozen, TextUtils.isEmpty(entity.cardStatusTitle))
        helper.setGone(ViewIds.tvTitle, TextUtils.isEmpty(entity.productSubTitle))
        helper.setText(ViewIds.rtvFrozen, entity.cardStatusTitle)

        // The holder's bindingAdapter must be a ProductContentListAdapter, because dark mode is
        // read from its list view.
        val adapter = helper.bindingAdapter as ProductContentListAdapter
        val isDarkMode = adapter.productContentListView.isDarkMode
        val ivIcon = helper.getView<ImageView>(ViewIds.ivIcon)
        CommonUtils.loadRemoteImage(
            ivIcon,
            if (isDarkMode) entity.productIconDark else entity.productIcon
        )
        // A null amount is formatted as zero but the view is then hidden, so only real amounts are
        // ever visible.
        val amount = entity.amount
        helper.setText(
            ViewIds.tvAmount, CommonUtils.stripTrailingZeros(
                CommonUtils.formatCurrency(
                    amount ?: 0L, true
                )
            )
        )
        helper.setGone(ViewIds.tvAmount, entity.amount == null)
        helper.setText(ViewIds.tvTitle, entity.productSubTitle)
        val tvExtraInfoTitle = helper.getView<TextView>(ViewIds.tvExtraInfoTitle)
        // Extra info is rendered as HTML only when it is non-empty. Otherwise the view is just
        // hidden and keeps its previous text.
        if (tvExtraInfoTitle != null && !TextUtils.isEmpty(entity.applySubTitle)) {
            tvExtraInfoTitle.setHtmlText(entity.applySubTitle)
        }
        helper.setGone(ViewIds.tvExtraInfoTitle, TextUtils.isEmpty(entity.applySubTitle))
        helper.setText(ViewIds.tvApply, entity.button)
        helper.setGone(ViewIds.tvApply, TextUtils.isEmpty(entity.button))
        // The right arrow is hidden while status is calculating, needApply or assessment. It is
        // shown for any other status, including null.
        helper.setGone(
            ViewIds.ivArrowRight,
            TextUtils.equals("calculating", entity.status)
                    || TextUtils.equals("needApply", entity.status)
                    || TextUtils.equals("assessment", entity.status)
        )
        // The whole card gets one debounced listener with action 4; the apply button has no
        // listener of its own.
        setDebouncedClickListener(ProductClickListener(entity, helper, 4), helper.itemView)
        (helper.bindingAdapter as ProductContentListAdapter).also {
            // The theme entry for the item's style is looked up on the list view. When none is
            // found, all layout defaults stay.
            val productThemeInfoBean =
                it.productContentListView.findProductThemeInfo(entity.style)
            // Only the icon height is themed, and only when it is positive; the width stays as set
            // in the layout. Reassigning the params makes the view request a new layout.
            productThemeInfoBean?.apply {
                (ivIcon.layoutParams as LinearLayout.LayoutParams).also { p ->
                    nameArea?.productIconSize?.height?.also { h ->
                        if (h > 0f) {
                            p.height = SizeUtils.dp2px(h)
                        }
                    }
                }.also { lp ->
                    ivIcon.layoutParams = lp
                }
                // A non-null bgImage, even an empty one, is loaded as the background. The color
                // fallback runs only when bgImage is null, and it needs both bgColor and
                // cornerRadius.
                helper.getView<LinearLayout>(ViewIds.rootFlexiView)?.also { root ->
                    card?.bgImage?.also { img ->
                        CommonUtils.loadImageIntoView(root, img)
                    } ?: kotlin.run {
                        card?.bgColor?.also { bgColor ->
                            card?.cornerRadius?.also { r ->
                                root.background = createStateDrawable(
                                    listOf(bgColor),
                                    r,
                                    Color.TRANSPARENT,
                                    Color.WHITE
                                )
                            }
                        }
                    }
                }
                nameArea?.apply {
                    // The subtitle color is converted with hexToColorInt, which receives the hex
                    // string together with the primary text color resource.
                    productSubTitleColor?.apply {
                        helper.setTextColor(
                            ViewIds.tvTitle, this.hexToColorInt(
                                context, ColorIds.ppColorTextPrimary
                            )
                        )
                    }
                    productSubTitleFont?.apply {
                        // Font sizes here use dip units, so unlike sp they do not follow the
                        // user's font scale.
                        fontSize?.apply {
                            helper.getView<TextView>(ViewIds.tvTitle)
                                ?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, toFloat())
                        }
                    }
                    extraInfo?.apply {
                        // The extra-info title color and font size are shared by two views: the
                        // amount and the extra info title.
                        titleColor?.also {
                            helper.setTextColor(
                                ViewIds.tvAmount, it.hexToColorInt(
                                    context, ColorIds.ppColorTextPrimary
                                )
                            )
                            helper.setTextColor(
                                ViewIds.tvExtraInfoTitle, it.hexToColorInt(
                                    context, ColorIds.ppColorTextPrimary
                                )
                            )
                        }
                        titleFont?.also { font ->
                            font.fontSize?.also {
                                helper.getView<TextView>(ViewIds.tvAmount)?.setTextSize(
                                    TypedValue.COMPLEX_UNIT_DIP, it.toFloat()
                                )
                                helper.getView<TextView>(ViewIds.tvExtraInfoTitle)?.setTextSize(
                                    TypedValue.COMPLEX_UNIT_DIP, it.toFloat()
                                )
                            }
                        }
                    }
                }
                button?.apply {
                    helper.getView<TextView>(ViewIds.tvApply)?.also {
                        // The button background needs both bgColor and cornerRadius, and bgColor
                        // is passed unchanged to createStateDrawable.
                        bgColor?.let { colors ->
                            cornerRadius?.let { r ->
                                it.background = createStateDrawable(
                                    colors, r, Color.TRANSPARENT, Color.WHITE
                                )
                            }
                        }
                        // Text color is set only when titleColor is non-empty, and it is converted
                        // by hexToColorInt against the primary text color resource.
                        if (!TextUtils.isEmpty(titleColor)) {
                            it.setTextColor(
                                titleColor?.let { color ->
                                    color.hexToColorInt(context, ColorIds.ppColorTextPrimary)
                                } ?: Color.BLACK
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {
    }
}
