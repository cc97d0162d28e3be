/*
 * Binds one installment-loan product row in a multi-type list adapter, using the row's
 * ProductContentInfo and the theme configuration from LoanConfigParser. convert first restores the
 * apply button's cached layout and sets visibilities from the item's status. It then finds the
 * theme entry whose style matches the item and, when one is found, applies card background, title
 * and arrow colors, font size, button styling, icon size and the business-loan button position.
 * After that it loads the product and approval icons, sets the texts and attaches a debounced row
 * click. applyParamsByView is the only state kept between binds.
 */
package app.credit.item

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.agreement.LoanAgreementHelper
import app.config.LoanConfigParser
import logging.Logger2
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils
import app.view.setDebouncedClickListener
import app.view.setHtmlText
import app.view.setVisibleOrGone
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.bean.ProductContentInfo
import com.galviza.jalrevo.credit.bean.ProductThemeInfo
import com.galviza.jalrevo.credit.bean.ProductThemeInfoNameArea
import com.galviza.jalrevo.credit.view.ProductContentListAdapter
import com.galviza.jalrevo.custom_view.utils.hexToColorInt
import com.blankj.utilcode.util.SizeUtils
import java.util.WeakHashMap

class InstallmentLoanUnCreditItemProvider : BaseItemProvider<ProductContentInfo>() {
    /**
     * Holds one copy of the apply button's layout params per view, taken on that view's first
     * bind. Weak keys let an entry go once its view is collected.
     */
    private val applyParamsByView = WeakHashMap<View, ConstraintLayout.LayoutParams>()

    override fun convert(helper: BaseViewHolder, item: ProductContentInfo) {
        val info = item
        Logger2.log(
            "InstallmentLoanUnCreditItemProvider", 3,
            "convert >>> loanProduct=" + info.loanProduct
        )
        val ivIcon = helper.getView<ImageView>(ViewIds.ivTitleIcon)
        val tvTitle = helper.getView<TextView>(ViewIds.tvContent)
        val ivRightArrow: ImageView = helper.getView<ImageView>(ViewIds.ivRightArrow)
        // Each bind starts from the apply button's layout as first inflated.
        val tvApplyView = helper.getView<TextView>(ViewIds.tvApply)
        (tvApplyView.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
            val originalApplyParams = applyParamsByView.getOrPut(tvApplyView) {
                // The params are copied on first sight so later edits to the live params cannot
                // alter the saved original. getOrPut keeps only the first copy for a view.
                ConstraintLayout.LayoutParams(params)
            }
            // A fresh copy is installed because a ConstraintSet applied for a business loan on an
            // earlier bind of this recycled view rewrites these params. Without the restore, that
            // placement would carry over to a different product.
            tvApplyView.layoutParams = ConstraintLayout.LayoutParams(originalApplyParams)
        }
        // The arrow shows only for the statuses declined and underReview. Every other status,
        // including null, hides it.
        ivRightArrow.setVisibleOrGone(
            TextUtils.equals(
                info.status,
                "declined"
            ) || TextUtils.equals(info.status, "underReview")
        )
        helper.setGone(ViewIds.ivApprovalIcon, TextUtils.isEmpty(info.applyIcon))
        // The theme list is chosen by the hosting activity's dark mode, so the provider's context
        // must be a BaseActivity. The icon URL below uses the list view's own dark-mode flag
        // instead.
        val isDarkMode = (context as BaseActivity).isDarkMode()
        val themeInfo =
            LoanConfigParser.Companion.getInstance()
                .themeInfo
        val productThemeInfo = themeInfo?.light?.productThemeInfo
        val darkThemeInfo = themeInfo?.dark?.productThemeInfo
        val themeInfo1: List<ProductThemeInfo>? =
            if (isDarkMode) darkThemeInfo else productThemeInfo
        var matchedThemeInfo: ProductThemeInfo? =
            null

        // 检查 themeInfo1 是否为 null
        if (themeInfo1 != null) {
            // The first entry whose style equals the item's style wins. TextUtils.equals also
            // treats two null styles as equal, so an item without a style can match an entry
            // without one.
            for (i in themeInfo1) {
                if (TextUtils.equals(info.style, i.style)) {
                    matchedThemeInfo = i
                    break
                }
            }
        }
        if (matchedThemeInfo != null) {
            // A configured card image takes precedence. Only when it is empty is a color
            // background built, and that needs both bgColor and cornerRadius. Otherwise the root
            // background is left as it is.
            if (TextUtils.isEmpty(matchedThemeInfo!!.card?.bgImage)) {
                val vBgColor = matchedThemeInfo!!.card?.bgColor
                if (vBgColor != null) {
                    val vBgCornerRadius = matchedThemeInfo!!.card?.cornerRadius
                    if (vBgCornerRadius != null) {
                        val selectDrawable =
                            LoanAgreementHelper.createStateDrawable(
                                listOf(vBgColor),
                                vBgCornerRadius, 0, -1
                            )
                        helper.getView<ConstraintLayout>(ViewIds.viewRoot)
                            .setBackground(selectDrawable)
                    }
                }
            } else {
                val viewRoot1 = helper.getView<View>(ViewIds.viewRoot)
                val card = matchedThemeInfo!!.card
                var bgUrl: String? = null
                if (card != null) {
                    bgUrl = card.bgImage
                }
                CommonUtils.loadImageIntoView(viewRoot1, bgUrl)
            }
            val extraInfo = matchedThemeInfo!!.extraInfo
            // The title color is applied only for a non-empty hex string, which is converted by
            // hexToColorInt with ppColorTextPrimary passed alongside.
            if (extraInfo != null && !TextUtils.isEmpty(extraInfo.titleColor)) {
                val titleColorHex = extraInfo.titleColor
                val titleColor: Int = if (titleColorHex != null) {
                    titleColorHex.hexToColorInt(context, ColorRes2.ppColorTextPrimary)
                } else {
                    Color.BLACK
                }
                tvTitle.setTextColor(titleColor)
            }
            if (extraInfo != null) {
                val titleFont = extraInfo.titleFont
                if (titleFont != null) {
                    val fontSize = titleFont.fontSize
                    if (fontSize != null) {
                        // fontSize is read as dip, so a value of 14 gives 14dp text that scales
                        // with screen density but not with the user's font scale.
                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize.toFloat())
                    }
                }
            }

            if (extraInfo != null) {
                val fontColor = extraInfo.titleColor
                // The arrow is tinted with the same titleColor as the title. This check tests only
                // for null before converting.
                if (fontColor != null) {
                    val arrowTint: ColorStateList = ColorStateList.valueOf(
                        fontColor.hexToColorInt(
                            context,
                            ColorRes2.ppColorTextPrimary
                        )
                    )
                    ivRightArrow.imageTintList = arrowTint
                }
            }
            val button = matchedThemeInfo!!.button
            // Button styling mirrors the card. A background needs both bgColor and cornerRadius,
            // and the text color needs a non-empty titleColor. Each part is skipped on its own
            // when its values are missing.
            if (button != null) {
                val textView: TextView = helper.getView<TextView>(ViewIds.tvApply)
                val vApplyBgColor = button.bgColor
                if (vApplyBgColor != null) {
                    val vApplyBgCornerRadius = button.cornerRadius
                    if (vApplyBgCornerRadius != null) {
                        val selectDrawable =
                            LoanAgreementHelper.createStateDrawable(
                                vApplyBgColor,
                                vApplyBgCornerRadius, 0, -1
                            )
                        textView.setBackground(selectDrawable)
                    }
                }
                if (!TextUtils.isEmpty(button.titleColor)) {
                    val buttonTitleColor = button.titleColor
                    val textColor: Int = if (buttonTitleColor != null) {
                        buttonTitleColor.hexToColorInt(context, ColorRes2.ppColorTextPrimary)
                    } else {
                        Color.BLACK
                    }
                    textView.setTextColor(textColor)
                }
            }
            if (TextUtils.equals(
                    "JALREVO_BUSINESS_LOAN",
                    info.loanProduct
                )
            ) {
                // Business loans place the apply button below the approval icon.
                val constraintLayout: ConstraintLayout =
                    helper.getView<ConstraintLayout>(ViewIds.viewRoot)
                val constraintSet = ConstraintSet()
                constraintSet.clone(constraintLayout)
                // In ConstraintSet terms 3 is TOP, 4 is BOTTOM, 6 is START and 0 is the parent.
                // The button's top is tied to the approval icon's bottom and its start to the
                // parent's start, with a 4dp top margin converted to pixels.
                constraintSet.connect(
                    ViewIds.tvApply,
                    3,
                    ViewIds.ivApprovalIcon,
                    4
                )
                constraintSet.connect(ViewIds.tvApply, 6, 0, 6)
                constraintSet.setMargin(ViewIds.tvApply, 3, SizeUtils.dp2px(4f))
                // applyTo rewrites the children's layout params, which is why the apply button's
                // params are restored at the start of every bind.
                constraintSet.applyTo(constraintLayout)
            }
            val iconLayoutParams: ViewGroup.LayoutParams = ivIcon.getLayoutParams()
            val iconParams = iconLayoutParams as ConstraintLayout.LayoutParams
            val nameArea: ProductThemeInfoNameArea? = matchedThemeInfo!!.nameArea
            // Icon width and height come from nameArea.productIconSize in dp and are applied only
            // when positive. A missing size reads as 0 and keeps the layout's own dimension. For
            // example, width 24 becomes dp2px(24) pixels, while height 0 is ignored.
            var iconWidth: Float =
                nameArea?.let { it.productIconSize?.width }
                    ?: 0f
            if (iconWidth > 0.0f) {
                iconParams.width = SizeUtils.dp2px(iconWidth)
            }
            // The same variable is reused here for the height.
            iconWidth =
                nameArea?.let { it.productIconSize?.height }
                    ?: 0f
            if (iconWidth > 0.0f) {
                iconParams.height = SizeUtils.dp2px(iconWidth)
            }
            ivIcon.setLayoutParams(iconParams)
        }
        // The row must be bound by a ProductContentListAdapter, or this cast fails. The list
        // view's dark-mode flag picks productIconDark or productIcon.
        val adapter = helper.getBindingAdapter() as ProductContentListAdapter
        val imageUrl =
            if (adapter.productContentListView
                    .isDarkMode
            ) (info.productIconDark) else (info.productIcon)
        CommonUtils.loadRemoteImage(ivIcon, imageUrl)
        CommonUtils.loadRemoteImage(
            helper.getView<ImageView>(ViewIds.ivApprovalIcon),
            info.applyIcon
        )
        // The apply button shows only for status needApply, and the right-hand text only for
        // calculating. At most one of the two is visible for any status.
        helper.setGone(
            ViewIds.tvApply,
            !TextUtils.equals("needApply", info.status)
        )
        helper.setGone(
            ViewIds.tvRightContent,
            !TextUtils.equals("calculating", info.status)
        )
        helper.setText(ViewIds.tvRightContent, info.applySubTitle)

        // The content text is hidden when applyTitle is empty and otherwise rendered as HTML.
        helper.setGone(ViewIds.tvContent, TextUtils.isEmpty(info.applyTitle))
        val contentView: TextView? = helper.getView<TextView>(ViewIds.tvContent)
        if (contentView != null && !TextUtils.isEmpty(info.applyTitle)) {
            contentView.setHtmlText(info.applyTitle)
        }

        // The whole row takes the click, debounced, through the product click listener, click type 5.
        setDebouncedClickListener(
            ProductClickListener(
                info, helper, 5
            ),
            helper.itemView
        )

        // The button text is set on every bind, even when status has hidden the button.
        helper.getView<TextView>(ViewIds.tvApply).text = info.button
    }

    override val itemViewType: Int
        get() = ProductContentListAdapter.ITEM_VIEW_TYPE_INSTALLMENT_LOAN_UNCREDIT

    override val layoutId: Int
        get() = LayoutIds.cs_cl_installment_loan_uncredit_view
}
