/*
 * Binds one business-loan product card in a multi-type product list. convert fills the amount
 * title and formatted amount, builds a three-column grid of extra info rows, then restyles the
 * card from the configured theme and wires the clicks. Styling comes from LoanConfigParser's theme
 * info: the hosting BaseActivity's dark mode picks the dark or light set, and the entry whose
 * style equals the item's style drives the background, icon size, text colors and sizes, and the
 * button look. Every step reruns on each bind, and a recycled view is overwritten only where the
 * theme supplies a value.
 */
package app.credit.item

import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.LoanConfigParser
import app.drawable.createStateDrawable
import app.log.Logger
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.util.StatisticsUtil as Analytics
import app.util.CommonUtils
import app.view.setDebouncedClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.credit.bean.ProductContentInfo
import com.galviza.jalrevo.credit.view.ProductContentListAdapter
import com.galviza.jalrevo.credit.view.provider.BusinessLoanUnCreditConvertAdapter
import com.blankj.utilcode.util.SizeUtils

class BusinessLoanUnCreditItemProvider : BaseItemProvider<ProductContentInfo>() {
    override val itemViewType = ProductContentListAdapter.ITEM_VIEW_TYPE_BUSINESS_LOAN_UNCREDIT

    override val layoutId = LayoutIds.cs_cl_business_loan_uncredit_view

    override fun convert(helper: BaseViewHolder, item: ProductContentInfo) {
        val entity = item as ProductContentInfo
        // The page-show event is tracked only for the business-loan product code and only for a
        // logged-out user. Because convert runs on every bind, the event is tracked again each
        // time the card is bound back into view.
        Logger.log("BusinessLoanUnCreditItemProvider", 3, "convert >>> loanProduct=${entity.loanProduct}")
        if (entity.loanProduct == "JALREVO_BUSINESS_LOAN") {
            if (!BaseApplication.hasLogin()) {
                Analytics.getInstance().trackView("BusinessLoanCreditLoanPageShow")
            }
        }
        val ivProductIcon = helper.getView<ImageView>(ViewIds.ivProductIcon)
        val tvProductTitle = helper.getView<TextView>(ViewIds.tvProductTitle)
        val tvLoanAmountTitle = helper.getView<TextView>(ViewIds.tvLoanAmountTitle)
        val tvLoanAmountValue = helper.getView<TextView>(ViewIds.tvLoanAmountValue)
        val tvLoanApply = helper.getView<TextView>(ViewIds.tvLoanApply)
        val rvLoanInfoView = helper.getView<RecyclerView>(ViewIds.rvLoanInfoView)
        helper.setText(ViewIds.tvLoanAmountTitle, entity.amountTitle)
        // A null amount is shown as a formatted zero rather than hidden. The currency string then
        // has its trailing zeros stripped.
        helper.setText(
            ViewIds.tvLoanAmountValue,
            CommonUtils.stripTrailingZeros(CommonUtils.formatCurrency(entity.amount ?: 0L, true))
        )
        rvLoanInfoView.run {
            // A fresh three-column vertical grid and adapter are set on every bind. The adapter
            // gets the provider, the holder and the item, plus a copy of extraInfoList, or null
            // when that list is absent.
            layoutManager = GridLayoutManager(
                this@BusinessLoanUnCreditItemProvider.context, 3, GridLayoutManager.VERTICAL, false
            )
            BusinessLoanUnCreditConvertAdapter(
                LayoutIds.cs_cl_business_loan_apply_info_item,
                this@BusinessLoanUnCreditItemProvider,
                helper,
                entity,
                entity.extraInfoList?.let { ArrayList(it) }
            ).also {
                adapter = it
            }
        }
        // Theme styling applies only when the parsed config has theme info. The cast requires the
        // host context to be a BaseActivity; dark mode selects the dark set, otherwise the light
        // set is used.
        LoanConfigParser.getInstance().themeInfo?.apply {
            val productThemeInfos = (context as BaseActivity).run {
                if (isDarkMode()) dark?.productThemeInfo else light?.productThemeInfo
            }
            // Only the first theme entry whose style equals the item's style is used. With no
            // match, the card keeps its layout defaults.
            productThemeInfos?.find { it.style == entity.style }?.run {
                // A non-empty background image takes priority. A color background needs both
                // bgColor and cornerRadius, and the single color is wrapped in a one-element list
                // for createStateDrawable.
                if (!TextUtils.isEmpty(card?.bgImage)) {
                    helper.getView<View>(ViewIds.viewRoot).run {
                        CommonUtils.loadImageIntoView(this, card?.bgImage)
                    }
                } else {
                    card?.bgColor?.also { bgColor ->
                        card?.cornerRadius?.also { r ->
                            helper.getView<ConstraintLayout>(ViewIds.viewRoot).background =
                                createStateDrawable(
                                    listOf(bgColor),
                                    r,
                                    Color.TRANSPARENT,
                                    Color.WHITE
                                )
                        }
                    }

                }
                (ivProductIcon.layoutParams as ConstraintLayout.LayoutParams).also { p ->
                    val w = nameArea?.productIconSize?.width ?: 0f
                    // A missing dimension defaults to 0, so the icon is resized only when both are
                    // positive; for example, 40 by 40 dp becomes 120 by 120 px at density 3.
                    // Reassigning the params makes the view request a new layout.
                    val h = nameArea?.productIconSize?.height ?: 0f
                    if (w > 0f && h > 0f) {
                        p.width = SizeUtils.dp2px(w)
                        p.height = SizeUtils.dp2px(h)
                    }
                }.also { lp ->
                    ivProductIcon.layoutParams = lp
                }
                nameArea?.productTitleColor?.also { color ->
                    tvProductTitle.setTextColor(Color.parseColor(color))
                }

                // Font sizes in this block are applied in sp, so they follow the user's font
                // scale.
                nameArea?.productTitleFont?.also { font ->
                    font.fontSize?.also { size ->
                        tvProductTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
                    }
                }

                text?.titleColor?.also { color ->
                    tvLoanAmountTitle.setTextColor(Color.parseColor(color))
                }

                text?.titleFont?.also { font ->
                    font.fontSize?.also { size ->
                        tvLoanAmountTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
                    }
                }

                text?.amountColor?.also { color ->
                    tvLoanAmountValue.setTextColor(Color.parseColor(color))
                }

                text?.amountFont?.also { font ->
                    font.fontSize?.also { size ->
                        tvLoanAmountValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
                    }
                }

                // The button's bgColor is passed straight to createStateDrawable, unlike the
                // card's single color. It still needs a cornerRadius to take effect.
                button?.let {
                    it.bgColor?.let { bgColor ->
                        it.cornerRadius?.let { r ->
                            tvLoanApply.background = createStateDrawable(
                                bgColor, r, Color.TRANSPARENT, Color.WHITE
                            )
                        }
                    }
                    if (!TextUtils.isEmpty(it.titleColor)) {
                        // The button text color is parsed inside runCatching, so a string that
                        // parseColor rejects leaves the current color in place instead of
                        // throwing.
                        runCatching { Color.parseColor(it.titleColor) }.getOrNull()?.let { titleColor ->
                            tvLoanApply.setTextColor(titleColor)
                        }
                    }
                }
            }
        }
        // The icon is loaded after theming. The activity's dark mode flag picks the dark icon
        // variant.
        CommonUtils.loadRemoteImage(
            ivProductIcon,
            if ((context as BaseActivity).isDarkMode()) entity.productIconDark else entity.productIcon
        )

        tvLoanApply.text = entity.button
        // The apply button is enabled only when enable equals 1; any other value, including null,
        // disables it.
        tvLoanApply.isEnabled = entity.enable == 1
        // The apply button and the whole item get separate debounced listeners, told apart by the
        // third argument: 0 for the button and 1 for the card.
        setDebouncedClickListener(ProductClickListener(entity, helper, 0), tvLoanApply)
        setDebouncedClickListener(ProductClickListener(entity, helper, 1), helper.itemView)
    }

    companion object {
    }
}
