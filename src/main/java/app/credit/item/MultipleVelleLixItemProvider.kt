/*
 * Binds one ProductContentInfo to the multiple-product card layout. It first fills the texts, the
 * dark- or light-mode icon, the ad slot and the borrow button from the item. Then, if the
 * adapter's productContentListView finds a theme for item.style, it overrides icon size,
 * backgrounds, colors and font sizes with that theme. The code relies on holder.bindingAdapter
 * being a ProductContentListAdapter, which supplies both the dark-mode flag and the theme lookup.
 * The title strip's background image loads asynchronously into BackgroundImageTarget, which
 * resizes tvLoanTerms only once the image arrives.
 */
package app.credit.item

import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.credit.bean.ProductContentInfo
import com.galviza.jalrevo.credit.view.ProductContentListAdapter
import com.galviza.jalrevo.custom_view.utils.hexToColorInt
import com.blankj.utilcode.util.SizeUtils

import app.agreement.LoanAgreementHelper
import app.image.ImageRequestOptions
import app.log.Logger
import app.res.R
import app.theme.R as ThemeR
import app.util.formatCurrency
import app.util.loadImageIntoView
import app.util.loadRemoteImage
import app.util.stripTrailingZeros
import app.view.setDebouncedClickListener
import app.view.setHtmlText

class MultipleVelleLixItemProvider : BaseItemProvider<ProductContentInfo>() {

    /**
     * This constant is what lets the adapter route rows of this view type to this provider.
     */
    override val itemViewType: Int
        get() = ProductContentListAdapter.ITEM_VIEW_TYPE_MULTIPLE_CASH_LOAN

    override val layoutId: Int
        get() = R.layout.cs_cl_multiple_product_info_view

    override fun convert(holder: BaseViewHolder, item: ProductContentInfo) {
        Logger.log("MultipleVelleLixItemProvider", Log.DEBUG, "convert >>> loanProduct=" + item.loanProduct)

        val ivInstallmentLoan = holder.getView<ImageView>(R.id.ivInstallmentLoan)
        val tvLoanTerms = holder.getView<TextView>(R.id.tvLoanTerms)


        val viewAdRight = holder.getView<SingleAdView>(R.id.viewAdRight)
        // Each row passes its own advertisementId to the ad view, so a recycled row shows the
        // current item's slot.
        viewAdRight.setSlotId(item.advertisementId)

        holder.getView<Space>(R.id.topSpace)?.let { topSpace ->
            val lp = topSpace.layoutParams as ConstraintLayout.LayoutParams
            // A row with a top title gets 40dp above the card for the title strip. Without one,
            // the gap shrinks to 12dp. A null topTitle counts as empty.
            lp.height = SizeUtils.dp2px(if (TextUtils.isEmpty(item.topTitle)) 12f else 40f)
            topSpace.layoutParams = lp
        }
        holder.setGone(R.id.tvLoanTerms, TextUtils.isEmpty(item.topTitle))

        holder.setText(R.id.tvLoanTerms, item.topTitle)
        holder.setGone(R.id.rtvFrozen, TextUtils.isEmpty(item.cardStatusTitle))
        holder.setText(R.id.rtvFrozen, item.cardStatusTitle)

        holder.setText(R.id.tvInstallmentLoan, item.productTitle)
        val ivInstallmentLoanRef = holder.getView<ImageView>(R.id.ivInstallmentLoan)
        val isDarkMode2 = (holder.bindingAdapter as ProductContentListAdapter).productContentListView.isDarkMode
        // Any value other than an explicit false selects productIconDark. The daily-interest
        // subtitle below uses dark mode only on an explicit true.
        loadRemoteImage(ivInstallmentLoanRef, if(isDarkMode2 == false) item.productIcon else item.productIconDark )
        holder.setText(R.id.tvLoanableAmountTitle, item.amountTitle)
        // A null amount is formatted as 0. The amount is converted to Long before formatting, and
        // trailing zeros are stripped from the formatted string.
        holder.setText(R.id.tvLoanableAmount, formatCurrency(item.amount?.toLong() ?: 0, true).stripTrailingZeros())
        holder.setText(R.id.tvLoanPeriodTitle, item.periodTitle)
        holder.setText(R.id.tvLoanPeriod, item.period)
        holder.setText(R.id.tvLoanPeriodDays, item.periodUnit)
        // The lookup is nullable, so a layout without tvDailyInterest simply skips the subtitle.
        val tvDailyInterestRef = holder.getViewOrNull<TextView>(R.id.tvDailyInterest)
        if(tvDailyInterestRef != null) {
            val isDarkMode = (holder.bindingAdapter as ProductContentListAdapter).productContentListView.isDarkMode
            // Only an explicit true uses the dark subtitle. An empty subtitle for the chosen mode
            // clears the view's text.
            if(isDarkMode == true) {
                if (!TextUtils.isEmpty(item.periodSubTitleDark)) {
                    tvDailyInterestRef.setHtmlText(item.periodSubTitleDark)
                } else {
                    tvDailyInterestRef.text = ""
                }
            } else if(!TextUtils.isEmpty(item.periodSubTitle)) {
                tvDailyInterestRef.setHtmlText(item.periodSubTitle)
            } else {
                tvDailyInterestRef.text = ""
            }
        }

        holder.getViewOrNull<TextView>(R.id.rtvBorrow)?.let { rtvBorrow ->
            rtvBorrow.isEnabled = item.enable == 1
            rtvBorrow.text = item.button
            // The borrow button takes the same click type as the cash-loan card's button.
            setDebouncedClickListener(ProductClickListener(item, holder, 2), rtvBorrow)
        }

        // The same adapter cast is done again here to reach the theme lookup.
        val adapter = holder.bindingAdapter as ProductContentListAdapter
        val styleId = item.style
        // When no theme matches item.style, none of the size, color, font or background overrides
        // below are applied.
        val productThemeInfo = adapter.productContentListView.findProductThemeInfo(styleId)
        if (productThemeInfo != null) {
            //设置产品图片大小
            val maxLp = ivInstallmentLoan.layoutParams as ConstraintLayout.LayoutParams
            // Each icon dimension is set only when positive. A theme value of 32 becomes
            // dp2px(32), while 0 or a missing value keeps the layout's size.
            val productWidth = productThemeInfo.nameArea?.productIconSize?.width ?: 0f
            if (productWidth > 0f) {
                maxLp.width = SizeUtils.dp2px(productWidth)
            }
            val productHeight = productThemeInfo.nameArea?.productIconSize?.height ?: 0f
            if (productHeight > 0f) {
                maxLp.height = SizeUtils.dp2px(productHeight)
            }
            ivInstallmentLoan.layoutParams = maxLp

            val layoutContent = holder.getView<ConstraintLayout>(R.id.layoutContent)
            if (layoutContent != null) {
                val lp = layoutContent.getLayoutParams() as ConstraintLayout.LayoutParams
                // The 6dp top margin only applies when the title strip is shown, so the card sits
                // just under the strip.
                lp.topMargin = if (TextUtils.isEmpty(item.topTitle)) 0 else SizeUtils.dp2px(
                    6f
                )
                layoutContent.setLayoutParams(lp)

                // An accountType of 9 selects bgImage1, and also titleColor1 below. Every other
                // value, including null, selects bgImage2 and titleColor2.
                val bgImage = if(item.accountType == 9) {
                    productThemeInfo.nameArea?.topArea?.bgImage1
                } else {
                    productThemeInfo.nameArea?.topArea?.bgImage2
                }

                // Int.MIN_VALUE for both sides is Glide's original-size marker. The drawable's
                // intrinsic size therefore matches the source image, which BackgroundImageTarget
                // uses to compute the strip width.
                val requestBuilder = Glide.with(tvLoanTerms).load(bgImage).apply(ImageRequestOptions()).override(Int.MIN_VALUE, Int.MIN_VALUE)
                // Loading is asynchronous, so the background and size of tvLoanTerms change only
                // when the image is ready.
                requestBuilder.into(BackgroundImageTarget(tvLoanTerms, productThemeInfo))

                // The title color follows the same accountType choice as the background image, so
                // the strip's text and image come from the same theme pair.
                holder.setTextColor(
                    R.id.tvLoanTerms,
                    LoanAgreementHelper.getHexColor(
                        context,
                        if(item.accountType == 9) {
                            productThemeInfo.nameArea?.topArea?.titleColor1
                        } else {
                            productThemeInfo.nameArea?.topArea?.titleColor2
                        }
                    )
                )

                // Without a card image, a drawable is built from bgColor and cornerRadius. If
                // either is missing, the card background is left unchanged.
                if (TextUtils.isEmpty(productThemeInfo.card?.bgImage) == true) {
                    val border = productThemeInfo.card?.bgColor
                    val cornerRadius = productThemeInfo.card?.cornerRadius
                    if (border != null && cornerRadius != null) {
                        val drawable = LoanAgreementHelper.createStateDrawable(
                            listOf(border), cornerRadius, 0, Color.WHITE
                        )
                        layoutContent.background = drawable
                    }
                } else {
                    // Otherwise the card image URL is loaded straight into the content container's
                    // background.
                    loadImageIntoView(layoutContent, productThemeInfo.card?.bgImage)
                }
            }

            //产品名称颜色
           productThemeInfo.nameArea?.productTitleColor?.let {
               holder.setTextColor(
                    R.id.tvInstallmentLoan,
                    it.hexToColorInt(context, ThemeR.color.ppColorTextPrimary)
                )
            }
            // Theme font sizes are applied as dip, so they do not follow the system font-scale
            // setting the way sp would.
            productThemeInfo.nameArea?.productTitleFont?.fontSize?.let { size ->
                holder.getView<TextView>(R.id.tvInstallmentLoan).setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.toFloat())
            }

            // The subtitle color and font are shared by the amount title, the period title and,
            // further down, the daily-interest text.
            productThemeInfo.text?.subTitleColor?.let { subTitleColor ->
                holder.setTextColor(
                    R.id.tvLoanableAmountTitle,
                     subTitleColor.hexToColorInt(context, ThemeR.color.ppColorTextPrimary)
                )
            }
            productThemeInfo.text?.subTitleFont?.fontSize?.let { size ->
                holder.getView<TextView>(R.id.tvLoanableAmountTitle).setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    size.toFloat()
                )
            }


            productThemeInfo.text?.subTitleColor?.let { subTitleColor ->
                holder.setTextColor(
                    R.id.tvLoanPeriodTitle,
                     subTitleColor.hexToColorInt(context, ThemeR.color.ppColorTextPrimary)
                )
            }
            productThemeInfo.text?.subTitleFont?.fontSize?.let { size ->
                holder.getView<TextView>(R.id.tvLoanPeriodTitle).setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    size.toFloat()
                )
            }

            // The period value deliberately reuses the amount font and color, so it matches the
            // loanable amount styling.
            holder.getView<TextView>(R.id.tvLoanPeriod)?.let { tvLoanPeriodRef ->
                productThemeInfo.text?.amountTitleFont?.fontSize?.let { size ->
                    tvLoanPeriodRef?.setTextSize(
                        TypedValue.COMPLEX_UNIT_DIP,
                        size.toFloat()
                    )
                }
                productThemeInfo.text?.amountColor?.let { amountColor ->
                    tvLoanPeriodRef?.setTextColor(
                         amountColor.hexToColorInt(context, ThemeR.color.ppColorTextPrimary)
                    )
                }
            }

            // The period unit has its own unit font and color, separate from the number it
            // follows.
            holder.getView<TextView>(R.id.tvLoanPeriodDays)?.let { tvLoanPeriodRef ->
                productThemeInfo.text?.unitTitleFont?.fontSize?.let { size ->
                    tvLoanPeriodRef?.setTextSize(
                        TypedValue.COMPLEX_UNIT_DIP,
                        size.toFloat()
                    )
                }
                productThemeInfo.text?.unitTitleColor?.let { unitTitleColor ->
                    tvLoanPeriodRef?.setTextColor(
                         unitTitleColor.hexToColorInt(context, ThemeR.color.ppColorTextPrimary)
                    )
                }
            }

            // The loanable amount gets the same amount font and color as the period value above.
            holder.getView<TextView>(R.id.tvLoanableAmount)?.let { tvLoanableAmountRef ->
                productThemeInfo.text?.amountTitleFont?.fontSize?.let { size ->
                    tvLoanableAmountRef?.setTextSize(
                        TypedValue.COMPLEX_UNIT_DIP,
                        size.toFloat()
                    )
                }
                productThemeInfo.text?.amountColor?.let { amountColor ->
                    tvLoanableAmountRef?.setTextColor(
                        amountColor.hexToColorInt(context, ThemeR.color.ppColorTextPrimary)
                    )
                }
            }

            val tvDailyInterestRef = holder.getView<TextView>(R.id.tvDailyInterest)
            // The color is changed only when subTitleColor is non-empty. Color.BLACK is used only
            // if the conversion chain yields null.
            if(!TextUtils.isEmpty(productThemeInfo.text?.subTitleColor)) {
                tvDailyInterestRef.setTextColor(
                     productThemeInfo.text?.subTitleColor?.hexToColorInt(context, ThemeR.color.ppColorTextPrimary) ?: Color.BLACK
                )
            }

            val border = productThemeInfo.button?.bgColor
            val cornerRadius = productThemeInfo.button?.cornerRadius
            // The button background is replaced only when both bgColor and cornerRadius are
            // present. Otherwise the layout's default background stays.
            if (border != null && cornerRadius != null) {
                holder.getViewOrNull<TextView>(R.id.rtvBorrow)?.let { rtvBorrow ->
                    rtvBorrow.background =
                        LoanAgreementHelper.createStateDrawable(border, cornerRadius, 0, Color.WHITE)
                }
            }

            if (!TextUtils.isEmpty(productThemeInfo.button?.titleColor)) {
                // Color.parseColor throws on malformed input, and runCatching turns that into
                // null. So "#FF3366" recolors the button text, while a value like "abc" leaves it
                // unchanged.
                runCatching { Color.parseColor(productThemeInfo.button?.titleColor) }.getOrNull()?.let { titleColor ->
                    holder.getView<TextView>(R.id.rtvBorrow)
                        ?.setTextColor(titleColor)
                }
            }

        }
    }

    companion object

}
