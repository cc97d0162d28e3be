/*
 * Binds one loan product card in a list from a ProductContentInfo, with its status string deciding
 * which groups, buttons and agreement controls show. The adapter calls convert for each bind.
 * convert sets texts and remote images and wires debounced click listeners. It then reaches the
 * parent ProductContentListAdapter through bindingAdapter to read dark mode and the theme for the
 * item's style. A nested three-column grid shows the item's extra info. Theme styling is applied
 * last, over the layout's own colors, sizes and backgrounds, and only for fields the theme
 * actually provides.
 */
package app.credit.item

import app.agreement.LoanAgreementHelper
import app.ActionClickListener
import app.common.prefs.AppUtils2 as AppUtils
import app.image.ImageRequestOptions
import logging.Logger2
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.util.CommonUtils
import app.view.setDebouncedClickListener
import app.view.setHtmlText
import app.view.setVisibleOrGone
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mikepenz.iconics.view.IconicsCheckBox
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.ExtraInfo
import com.galviza.jalrevo.credit.bean.ProductContentInfo
import com.galviza.jalrevo.credit.view.ProductContentListAdapter
import com.galviza.jalrevo.credit.view.provider.VelleLixConvertAdapter
import com.galviza.jalrevo.custom_view.utils.hexToColorInt
import com.blankj.utilcode.util.SizeUtils

/**
 * Item provider for cash-loan rows. It keeps no state of its own, so everything shown comes from
 * the bound item and the parent adapter at bind time.
 */
class VelleLixProductProvider : BaseItemProvider<ProductContentInfo>() {
    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }

    /**
     * The adapter routes rows to this provider by this view type, so it must match the type the
     * adapter assigns to cash-loan items.
     */
    override val itemViewType: Int
        get() = ProductContentListAdapter.ITEM_VIEW_TYPE_CASH_LOAN

    /**
     * Layout inflated for each row; every view id looked up in convert belongs to it.
     */
    override val layoutId: Int
        get() = R.layout.cs_cl_product_info_view

    /**
     * Runs on every bind, including rebinds of recycled holders. Visibility is set both ways for
     * each status, so a reused holder shows the current item's state. Most item fields are
     * nullable, and empty text hides or clears the matching view.
     */
    override fun convert(helper: BaseViewHolder, item: ProductContentInfo) {
        val info = item
        Logger2.log(
            "VelleLixItemProvider",
            3,
            "convert >>> loanProduct=${info.loanProduct}"
        )
        // 借款
        val ivInstallmentLoan = helper.getView<ImageView>(R.id.ivInstallmentLoan)
        val tvLoanTerms = helper.getView<TextView>(R.id.tvLoanTerms)
        val layoutBottom = helper.getView<LinearLayout>(R.id.layoutBottom)
        val rtvBorrow = helper.getView<PpButton>(R.id.rtvBorrow)
        // 协议勾选框
        val checkAgreement = helper.getView<IconicsCheckBox>(R.id.checkAgreement)
        val tvApplicationAgreement = helper.getView<TextView>(R.id.tvApplicationAgreement)

        // 判断状态
        val isNeedApply = TextUtils.equals(info.status, "needApply")
        // The agreement checkbox and its text appear only when status is "needApply" and
        // accountType is not 14; any other combination hides both.
        val isEInvoiceProduct = info.accountType == 14
        if (isNeedApply && !isEInvoiceProduct) {
            // 显示协议勾选框
            setVisibleOrGone(checkAgreement, true)
            setVisibleOrGone(tvApplicationAgreement, true)
            // The box is re-checked on every bind, so a recycled row starts checked even if the
            // user unchecked it on an earlier item.
            checkAgreement.setChecked(true)

            // 设置协议文本
            LoanAgreementHelper.setupAgreementText(context, tvApplicationAgreement)
        } else {
            // 不需要协议勾选
            setVisibleOrGone(checkAgreement, false)
            setVisibleOrGone(tvApplicationAgreement, false)
            // Removes any checked-change listener still held by the view, so the hidden checkbox
            // reports no changes.
            checkAgreement.setOnCheckedChangeListener(null)
        }
        val layoutContent = helper.getView<ConstraintLayout>(R.id.layoutContent)
        // The content card gets a 6dp top margin only when a top title exists. For example,
        // topTitle "Fast" gives dp2px(6f), while null or "" gives 0.
        if (layoutContent != null) {
            val layoutParams = layoutContent.layoutParams as ConstraintLayout.LayoutParams
            val topMargin = if (TextUtils.isEmpty(info.topTitle)) {
                0
            } else {
                SizeUtils.dp2px(6f)
            }
            layoutParams.topMargin = topMargin
            layoutContent.layoutParams = layoutParams
        }
        // The bottom strip is shown only for "underReview" and "declined"; it is also the target
        // of the code-3 click listener.
        setVisibleOrGone(
            layoutBottom,
            TextUtils.equals(info.status, "underReview") || TextUtils.equals(
                info.status,
                "declined"
            )
        )
        // The borrow button is hidden for "underReview", "declined" and "assessment". It is shown
        // for every other status, including null.
        setVisibleOrGone(
            rtvBorrow,
            !(TextUtils.equals(info.status, "underReview") || TextUtils.equals(
                info.status,
                "declined"
            ) || TextUtils.equals(info.status, "assessment"))
        )
        helper.setText(R.id.tvMiddleContent, info.applyTitle)
        // tvLoanTerms is hidden when topTitle is null or empty; otherwise it shows the top title.
        helper.setGone(R.id.tvLoanTerms, TextUtils.isEmpty(info.topTitle))
        helper.setText(R.id.tvLoanTerms, info.topTitle)
        helper.setText(R.id.tvUnOpenedRight, info.subTitle)
        val topSpace = helper.getView<Space>(R.id.topSpace)
        if (topSpace != null) {
            val layoutParams = topSpace.layoutParams as ConstraintLayout.LayoutParams
            // The spacer pairs with the margin above: 12dp of height without a top title, 40dp
            // with one, making room for the title strip.
            val height = if (TextUtils.isEmpty(info.topTitle)) {
                SizeUtils.dp2px(12f)
            } else {
                SizeUtils.dp2px(40f)
            }

            layoutParams.height = height
            topSpace.layoutParams = layoutParams
        }
        // 借款 end

        // 未开启/冻结
        helper.setGone(R.id.rtvFrozen, TextUtils.isEmpty(info.cardStatusTitle))
        helper.setText(R.id.rtvFrozen, info.cardStatusTitle)
        // 未开启
        val statusListUnopened = arrayOf(
            "needApply",
            "calculating", "underReview",
            "declined",
            "assessment"
        )
        // Five statuses show the unopened group. A status in neither this list nor the opened list
        // hides both groups.
        setVisibleOrGone(
            helper.getView(R.id.groupUnOpened),
            statusListUnopened.contains(info.status)
        )
        // end 未开启
        // 已开启
        val statusListOpened = arrayOf(
            "canBorrow", "borrowed", "frozen", "disable"
        )
        // The four opened statuses show the opened group. No status string appears in both lists.
        setVisibleOrGone(
            helper.getView(R.id.groupOpened),
            statusListOpened.contains(info.status)
        )
        // end 已开启
        // 借款限制
        helper.getView<Group>(R.id.groupConfinementPeriod).visibility =
            if (TextUtils.equals(info.status, "assessment")) {
                View.VISIBLE
            } else {
                View.GONE
            }
        helper.setText(R.id.tvConfinementPeriodContent, info.subTitle2)
        helper.setText(R.id.tvConfinementPeriodSubContent, info.applyTitle)
        helper.setText(R.id.tvReapplyDate, info.applySubTitle)
        // end 借款限制
        CommonUtils.loadRemoteImage(helper.getView<ImageView>(R.id.ivCalendar), info.applyIcon)
        CommonUtils.loadRemoteImage(helper.getView<ImageView>(R.id.ivLeftIcon), info.applyIcon)
        // 嵌套adapter
        val adapter = helper.bindingAdapter as ProductContentListAdapter
        val isDarkMode = adapter.productContentListView.isDarkMode
        val rvUnOpened = helper.getView<RecyclerView>(R.id.rvUnOpened)
        // A new grid layout manager and nested adapter are created on every bind: three columns,
        // vertical, not reversed. extraInfoList is copied into a fresh ArrayList, and a null list
        // stays null.
        rvUnOpened.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        rvUnOpened.adapter =
            VelleLixConvertAdapter(
                isDarkMode,
                helper,
                info,
                R.layout.cs_cl_cash_loan_creative_point_item_view,
                info.extraInfoList?.let { ArrayList<ExtraInfo>(it) })

        // The dark icon variant is used when the parent view reports dark mode, the normal icon
        // otherwise.
        CommonUtils.loadRemoteImage(
            helper.getView<ImageView>(R.id.ivInstallmentLoan),
            if (isDarkMode) info.productIconDark else info.productIcon
        )
        helper.setText(R.id.tvInstallmentLoan, info.productTitle)
        helper.setText(R.id.tvLoanableAmountTitle, info.amountTitle)
        helper.setText(R.id.tvUnOpenedLoanableAmountTitle, info.amountTitle)
        // A null amount is shown as 0. The value is formatted with formatCurrency(amount, true),
        // trailing zeros are stripped, and the same text goes to both the opened and unopened
        // amount views.
        helper.setText(
            R.id.tvLoanableAmount,
            CommonUtils.stripTrailingZeros(
                CommonUtils.formatCurrency(
                    info.amount ?: 0L,
                    true
                )
            )
        )
        helper.setText(
            R.id.tvUnOpenedLoanableAmount,
            CommonUtils.stripTrailingZeros(
                CommonUtils.formatCurrency(
                    info.amount ?: 0L,
                    true
                )
            )
        )
        helper.setText(R.id.tvLoanPeriodTitle, info.periodTitle)
        helper.setText(R.id.tvLoanPeriod, info.period)
        helper.setText(R.id.tvLoanPeriodDays, info.periodUnit)
        val tvDailyInterest = helper.getView<TextView>(R.id.tvDailyInterest)
        if (tvDailyInterest != null) {
            val isDarkMode = (helper.bindingAdapter as ProductContentListAdapter).productContentListView
                .isDarkMode
            // Text is set from the current mode's subtitle, and cleared when that subtitle is
            // empty. The dark and light subtitles never fall back to each other.
            if (isDarkMode) {
                if (!TextUtils.isEmpty(info.periodSubTitleDark)) {
                    tvDailyInterest.setHtmlText(info.periodSubTitleDark)
                } else {
                    tvDailyInterest.text = ""
                }
            } else {
                if (!TextUtils.isEmpty(info.periodSubTitle)) {
                    tvDailyInterest.setHtmlText(info.periodSubTitle)
                } else {
                    tvDailyInterest.text = ""
                }
            }
        }

        val rtvBorrowView = helper.getView<PpButton>(R.id.rtvBorrow)
        rtvBorrowView?.let {
            // The button is enabled only when enable equals 1; null or any other value disables
            // it.
            it.isEnabled = info.enable?.let { enable -> enable == 1 } ?: false
            it.text = info.button
            // Clicks are debounced. The borrow button sends code 2 to ProductClickListener and the
            // bottom strip sends code 3, each with the item and holder.
            setDebouncedClickListener(ProductClickListener(info, helper, 2), it)
        }
        setDebouncedClickListener(ProductClickListener(info, helper, 3), layoutBottom)
        // viewEmpty is optional in the layout; when present it triggers ActionClickListener with
        // code 2.
        helper.getView<View>(R.id.viewEmpty)?.let {
            setDebouncedClickListener(ActionClickListener(2), it)
        }


        //color Region/////////////////////////////////////////////////////////////////////////////////////////////
        val themeAdapter = helper.bindingAdapter as ProductContentListAdapter
        // The theme is looked up by the item's style. With no match the whole styling block is
        // skipped, and the views keep the values set above.
        val themeInfo = themeAdapter.productContentListView.findProductThemeInfo(info.style)
        if (themeInfo != null) {
            // Logo大小
            val params = ivInstallmentLoan.layoutParams as ConstraintLayout.LayoutParams
            // The icon size is overridden only for positive dimensions, converted from dp. For
            // example, width 24f becomes dp2px(24f), while a null or 0 width keeps the layout's
            // value.
            themeInfo.nameArea?.productIconSize?.let {
                if ((it.width ?: 0f) > 0f) {
                    params.width = SizeUtils.dp2px(it.width ?: 0f)
                }
                if ((it.height ?: 0f) > 0f) {
                    params.height = SizeUtils.dp2px(it.height ?: 0f)
                }
            }
            ivInstallmentLoan.layoutParams = params
            // top
            val layoutContent = helper.getView<ConstraintLayout>(R.id.layoutContent)
            if (layoutContent != null) {
                // The top strip image depends on accountType: 9 uses bgImage1, any other uses
                // bgImage2. It loads at original size into a ProductIconTarget built from
                // tvLoanTerms and the theme.
                Glide.with(tvLoanTerms)
                    .load(
                        if (info.accountType == 9) {
                            themeInfo.nameArea?.topArea?.bgImage1
                        } else {
                            themeInfo.nameArea?.topArea?.bgImage2
                        }
                    )
                    .apply(ImageRequestOptions())
                    .override(
                        Target.SIZE_ORIGINAL,
                        Target.SIZE_ORIGINAL
                    ).into(ProductIconTarget(tvLoanTerms, themeInfo))
                // The title color follows the same split: titleColor1 only for accountType 9,
                // titleColor2 only for the others. A missing color leaves the current one.
                themeInfo.nameArea?.topArea?.titleColor1?.let {
                    if (info.accountType == 9) {
                        helper.setTextColor(
                            R.id.tvLoanTerms,
                            it.hexToColorInt(
                                this.context,
                                R.color.ppColorTextPrimary
                            )
                        )

                    }
                }
                themeInfo.nameArea?.topArea?.titleColor2?.let {
                    if (info.accountType != 9) {
                        helper.setTextColor(
                            R.id.tvLoanTerms,
                            it.hexToColorInt(
                                this.context,
                                R.color.ppColorTextPrimary
                            )
                        )

                    }
                }
                // When the card has no background image, a drawable is built from bgColor and
                // cornerRadius, but only if both are present. Otherwise the image URL is loaded
                // into the card.
                if (themeInfo.card?.bgImage.isNullOrEmpty()) {
                    val bgIconColor = themeInfo.card?.bgColor
                    val cornerRadius = themeInfo.card?.cornerRadius
                    if (bgIconColor != null && cornerRadius != null) {
                        layoutContent.background = LoanAgreementHelper.createStateDrawable(
                            listOf(bgIconColor),
                            cornerRadius,
                            0,
                            -1
                        )
                    }
                } else {
                    CommonUtils.loadImageIntoView(layoutContent, themeInfo.card?.bgImage)

                }

            }
            // title
            themeInfo.nameArea?.productTitleColor?.let {
                helper.setTextColor(
                    R.id.tvInstallmentLoan,
                    it.hexToColorInt(this.context, R.color.ppColorTextPrimary)
                )
            }
            // Theme font sizes are applied in sp, as are the later ones.
            themeInfo.nameArea?.productTitleFont?.fontSize?.toFloat()?.let {
                helper.getView<TextView>(R.id.tvInstallmentLoan)
                    .setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
            }
            // loan period content
            themeInfo.text?.subTitleColor?.let {
                helper.setTextColor(
                    R.id.tvLoanableAmountTitle,
                    it.hexToColorInt(this.context, R.color.ppColorTextPrimary)
                )
                helper.setTextColor(
                    R.id.tvUnOpenedLoanableAmountTitle,
                    it.hexToColorInt(this.context, R.color.ppColorTextPrimary)
                )
            }
            themeInfo.text?.subTitleFont?.fontSize?.toFloat()?.let {
                helper.getView<TextView>(R.id.tvLoanableAmountTitle)
                    .setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
                helper.getView<TextView>(R.id.tvUnOpenedLoanableAmountTitle)
                    .setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
            }
            themeInfo.text?.subTitleColor?.let {
                helper.setTextColor(
                    R.id.tvLoanPeriodTitle,
                    it.hexToColorInt(this.context, R.color.ppColorTextPrimary)
                )
            }
            themeInfo.text?.subTitleFont?.fontSize?.toFloat()?.let {
                helper.getView<TextView>(R.id.tvLoanPeriodTitle)
                    .setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
            }
            // The period value uses amountTitleFont for size and amountColor for color, the same
            // pair as tvLoanableAmount.
            helper.getView<TextView>(R.id.tvLoanPeriod)?.let { view ->
                themeInfo.text?.amountTitleFont?.fontSize?.toFloat()?.let {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
                }
                themeInfo.text?.amountColor?.let {
                    view.setTextColor(
                        it.hexToColorInt(this.context, R.color.ppColorTextPrimary)
                    )
                }
            }
            helper.getView<TextView>(R.id.tvLoanPeriodDays)?.let { view ->
                themeInfo.text?.unitTitleFont?.fontSize?.toFloat()?.let {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
                }
                themeInfo.text?.unitTitleColor?.let {
                    view.setTextColor(
                        it.hexToColorInt(this.context, R.color.ppColorTextPrimary)
                    )
                }
            }
            helper.getView<TextView>(R.id.tvLoanableAmount)?.let { view ->
                themeInfo.text?.amountTitleFont?.fontSize?.toFloat()?.let {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
                }
                themeInfo.text?.amountColor?.let {
                    view.setTextColor(
                        it.hexToColorInt(this.context, R.color.ppColorTextPrimary)
                    )
                }
            }
            // Unlike the opened amount, the unopened amount takes its size from amountFont rather
            // than amountTitleFont.
            helper.getView<TextView>(R.id.tvUnOpenedLoanableAmount)?.let { view ->
                themeInfo.text?.amountFont?.fontSize?.toFloat()?.let {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
                }
                themeInfo.text?.amountColor?.let {
                    view.setTextColor(
                        it.hexToColorInt(this.context, R.color.ppColorTextPrimary)
                    )
                }
            }
            helper.getView<TextView>(R.id.tvUnOpenedRight)?.let { view ->
                themeInfo.text?.subTitleFont?.fontSize?.toFloat()?.let {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, it)
                }
                themeInfo.text?.subTitleColor?.let {
                    view.setTextColor(
                        it.hexToColorInt(this.context, R.color.ppColorTextPrimary)
                    )
                }
            }
            // daily interest
            helper.getView<TextView>(R.id.tvDailyInterest)?.let { view ->
                themeInfo.text?.subTitleColor?.let {
                    view.setTextColor(
                        it.hexToColorInt(this.context, R.color.ppColorTextPrimary)
                    )
                }
            }

            // bottom
            val extraBgColor = themeInfo.extraInfo?.bgColor
            val extraCornerRadius = themeInfo.extraInfo?.cornerRadius
            if (extraBgColor != null && extraCornerRadius != null) {
                layoutBottom.background = LoanAgreementHelper.createStateDrawable(
                    listOf(extraBgColor),
                    extraCornerRadius,
                    0,
                    -1
                )
            }

            // Middle Content
            helper.getView<TextView>(R.id.tvMiddleContent)?.let { view ->
                themeInfo.extraInfo?.titleColor?.let {
                    view.setTextColor(
                        it.hexToColorInt(this.context, R.color.ppColorTextPrimary)
                    )
                }
            }
            helper.getView<ImageView>(R.id.ivArrowRight)?.let { view ->
                themeInfo.extraInfo?.titleColor?.let {
                    view.imageTintList = ColorStateList.valueOf(
                        it.hexToColorInt(this.context, R.color.ppColorTextPrimary)
                    )
                }
            }

            // The button theme also styles the agreement checkbox: the first background color
            // tints both its checked and unchecked icons.
            themeInfo.button?.let {
                // background color
                val bgColor = it.bgColor
                if (bgColor != null) {
                    if (bgColor.isNotEmpty()) {
                        // This falls back to Color.BLACK when the conversion yields null.
                        val bgColorInt = bgColor.firstOrNull()?.hexToColorInt(
                            this.context,
                            R.color.ppColorTextPrimary
                        ) ?: Color.BLACK
                        checkAgreement.checkedIcon?.let { drawable ->
                            AppUtils.setIconColorInt(
                                drawable,
                                bgColorInt
                            )
                        }
                        checkAgreement.uncheckedIcon?.let { drawable ->
                            AppUtils.setIconColorInt(
                                drawable,
                                bgColorInt
                            )
                        }
                    }
                    // The whole bgColor list, which may be empty at this point, is passed with the
                    // corner radius to build the button background. This happens only when a
                    // radius is given.
                    val cornerRadius = it.cornerRadius
                    if (cornerRadius != null) {
                        rtvBorrow.background = LoanAgreementHelper.createStateDrawable(
                            bgColor,
                            cornerRadius, 0, -1
                        )
                    }
                }
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so titleColor must be a valid color string.
                if (!TextUtils.isEmpty(it.titleColor)) {
                    rtvBorrow.setTextColor(Color.parseColor(it.titleColor))
                }
            }
        }
        //color Region/////////////////////////////////////////////////////////////////////////////////////////////
    }
}
