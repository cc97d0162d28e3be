/*
 * Binds one installment-loan product card in ProductContentListAdapter's list from a
 * ProductContentInfo: texts, remote icons chosen by the list's dark mode, debounced button
 * listeners, an optional top ad slot and a provider footer. Rows whose style is "expanded" get an
 * arrow and a label that toggle a detail group through updateExpandedState, which also recomputes
 * the top spacer height and the card's top margin. Rows of any other style show that group all the
 * time. The collapsed and adVisible fields are shared by every row this provider binds, so each
 * convert and each toggle rewrites them from the current row. When the list view has a theme for
 * the row's style, its sizes, colors and backgrounds are applied last, on top of the values set
 * earlier in convert.
 */
package app.credit.item

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.click.ClickHandler
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.agreement.LoanAgreementHelper.getHexColor
import app.drawable.createStateDrawable
import app.util.StatisticsUtil as Analytics
import app.util.CommonUtils
import app.view.isVisible
import app.view.setDebouncedClickListener
import app.view.setHtmlText
import app.view.setVisibleOrGone
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsImageView
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.ProductContentInfo
import com.galviza.jalrevo.credit.view.FitFontSizePpButton
import com.galviza.jalrevo.credit.view.ProductContentListAdapter
import com.galviza.jalrevo.custom_view.utils.hexToColorInt
import com.blankj.utilcode.util.SizeUtils
import icons.jalrevo.IconResources
import app.image.ImageRequestOptions
import logging.Logger2

/**
 * Description: 分期贷款
 */
class InstallmentLoanItemProvider : BaseItemProvider<ProductContentInfo>() {


    override val layoutId: Int
        get() = R.layout.cs_cl_product_info_with_top_decoration_view

    /**
     * Must equal the view type the adapter uses when it registers this provider, or rows of this
     * type will not reach it.
     */
    override val itemViewType: Int
        get() = ProductContentListAdapter.ITEM_VIEW_TYPE_INSTALLMENT_LOAN


    /**
     * Shared by every row this provider binds, not kept per item: each convert overwrites it from
     * that row's style. The arrow clicks toggle the clicked row's own state, not this field.
     */
    var collapsed = false

    /**
     * Provider-wide, like collapsed. updateExpandedState shows the top ad only while this is true
     * and the row is in its collapsed = true state.
     */
    var adVisible = false

    /**
     * Set by ProductContentListAdapter on the instance it registers, so rows bound for the
     * product list can be told apart from other screens that use this provider.
     */
    var fromProductList = false


    override fun convert(
        holder: BaseViewHolder,
        item: ProductContentInfo
    ) {
        val info = item
        // Logs only the product code, not the full item.
        Logger2.log("InstallmentLoanItemProvider", 3, "convert >>> loanProduct=${info.loanProduct}")
        val viewTopAd = holder.getView<SingleAdView>(R.id.viewTopAd)
        val ivInstallmentLoanIcon = holder.getView<ImageView>(R.id.ivInstallmentLoanIcon)
        val tvLoanTerms = holder.getView<TextView>(R.id.tvLoanTerms)
        //默认折叠
        collapsed = "expanded" != info.style
        // Hides the status label when cardStatusTitle is null or empty. The text is set either
        // way.
        holder.setGone(R.id.rtvFrozen, info.cardStatusTitle.isNullOrEmpty())
        holder.setText(R.id.rtvFrozen, info.cardStatusTitle)

        //top占位高度
        holder.getView<Space>(R.id.topSpace)?.apply {
            val lp = layoutParams as ConstraintLayout.LayoutParams
            // Uses 40dp when a top title will sit above the card and 12dp otherwise. For
            // "expanded" rows, updateExpandedState later recomputes this from whether tvLoanTerms
            // actually ended up visible.
            lp.height = SizeUtils.dp2px((if (info.topTitle.isNullOrEmpty()) 12f else 40f))
            layoutParams = lp
        }

        //style expanded类型
        if ("expanded" == info.style) {
            // At this point collapsed is false for "expanded" rows, so both views start gone and
            // the arrow starts pointing down. updateExpandedState on the last line of this branch
            // then applies the full state.
            holder.setGone(R.id.groupExpanded, !collapsed)
            holder.setGone(R.id.tvLoanTerms, !collapsed)
            setArrowIcon(holder.getView(R.id.ivBorrowedArrow), collapsed)
            holder.setGone(R.id.tvRightBorrowed, false)
            holder.setGone(R.id.ivBorrowedArrow, false)
            holder.setText(R.id.tvRightBorrowed, info.extraInfoTitle)
            // 点击箭头或文案 切换展开/折叠
            setDebouncedClickListener(View.OnClickListener {
                // Flips this row's own state, read from whether its expanded group is showing.
                updateExpandedState(holder, info, !holder.getView<View>(R.id.groupExpanded).isVisible())
            }, holder.getView(R.id.ivBorrowedArrow))
            // The label gets the same toggle as the arrow, so tapping either flips the row.
            setDebouncedClickListener(View.OnClickListener {
                updateExpandedState(holder, info, !holder.getView<View>(R.id.groupExpanded).isVisible())
            }, holder.getView(R.id.tvRightBorrowed))
            // Applies the full initial state, including the ad slot, the temp-quota icon, the
            // spacer and the margin. It also writes the same value back into the shared collapsed
            // field.
            updateExpandedState(holder, info, collapsed)
        } else {
            // Rows of other styles have no toggle: the arrow and label are removed and the detail
            // group is always shown. The title strip appears only when topTitle is non-empty.
            holder.setGone(R.id.tvRightBorrowed, true)
            holder.setGone(R.id.ivBorrowedArrow, true)
            holder.setGone(R.id.groupExpanded, false)
            holder.setGone(R.id.tvLoanTerms, info.topTitle.isNullOrEmpty())
        }

        viewTopAd?.apply {
            // A new listener is attached on every bind and receives both this provider and the ad
            // view.
            setAdListener(TopAdListener(this@InstallmentLoanItemProvider, this))
            setSlotId(info.advertisementId)

        }

        // The as cast throws ClassCastException if the holder belongs to a different adapter type.
        // This provider therefore only binds inside ProductContentListAdapter, whose list view
        // supplies the dark-mode flag and the themes.
        val adapter = holder.bindingAdapter as ProductContentListAdapter
        val isDark = adapter.productContentListView.isDarkMode

        holder.setText(R.id.tvLoanTerms, info.topTitle)

        CommonUtils.loadRemoteImage(
            holder.getView(R.id.ivInstallmentLoanIcon),
            if (isDark) info.productIconDark else info.productIcon
        )

        //产品的标题
        holder.setText(R.id.tvInstallmentLoan, info.productTitle)

        //产品额度描述
        holder.setText(R.id.tvLoanableAmountTitle, info.amountTitle)
        // A null amount is shown as zero. The formatted currency string then has its trailing
        // zeros stripped.
        holder.setText(
            R.id.tvLoanableAmount,
            CommonUtils.stripTrailingZeros(CommonUtils.formatCurrency(info.amount ?: 0L, true))
        )


        //临时额度
        val ivLoanableAmountIcon = holder.getView<ImageView>(R.id.ivLoanableAmountIcon)
        // The icon shows only when there is a temporary quota description and the row is in its
        // collapsed = true state, matching the rule in updateExpandedState.
        ivLoanableAmountIcon.setVisibleOrGone(!info.tempQuotaDesc.isNullOrEmpty() && collapsed)
        // The listener is recreated on each bind with this row's info, so a recycled view never
        // reports the previous item.
        ivLoanableAmountIcon.setOnClickListener(ClickHandler(ivLoanableAmountIcon, 5, this, info))
        CommonUtils.loadRemoteImage(
            ivLoanableAmountIcon,
            if (isDark) info.tempQuotaDescIconDark else info.tempQuotaDescIconBright
        )

        //贷款期限标题
        holder.setText(R.id.tvLoanPeriodTitle, info.periodTitle)
        holder.setText(R.id.tvLoanPeriod, info.period)
        holder.setText(R.id.tvLoanPeriodDays, info.periodUnit)

        //每日利息
        holder.getView<TextView>(R.id.tvDailyInterest)?.let {
            val isDarkMode =
                (holder.bindingAdapter as ProductContentListAdapter).productContentListView.isDarkMode
            // Picks the dark or light HTML subtitle. An empty or null subtitle leaves the text
            // view untouched.
            if (isDarkMode) {
                if (!info.periodSubTitleDark.isNullOrEmpty()) {
                    it.setHtmlText(info.periodSubTitleDark)
                }
            } else {
                if (!info.periodSubTitle.isNullOrEmpty()) {
                    it.setHtmlText(info.periodSubTitle)
                }
            }
        }

        //产品迁移
        val palLoanMigrate = info.palLoanMigrate()

        //增加额度
        val rtvIncrease = holder.getView<PpButton>(R.id.rtvIncrease)
        // The button appears when enable2 is present at all. It is only clickable when enable2
        // converts to 1.
        val visible = info.enable2 != null
        rtvIncrease.setVisibleOrGone(visible)
        if (visible) {
            // Fires the view event only for the business-loan product, and only the first time in
            // the process because the companion flag is never reset here.
            if (info.loanProduct == "JALREVO_BUSINESS_LOAN" && !increaseLimitShown) {
                Analytics.getInstance().trackView("BusinessLoanIncreaseLimitLoanPageShow")
                increaseLimitShown = true
            }
            rtvIncrease.text = info.button2
            rtvIncrease.isEnabled = (info.enable2?.toInt() == 1)
            CommonUtils.loadImageIntoView(
                rtvIncrease,
                if (isDark) info.button2BackgroundDark else info.button2Background
            )
            // The increase button passes 0 as the third argument. The whole-row business-loan
            // listener below passes 1.
            setDebouncedClickListener(ProductClickListener(info, holder, 0), rtvIncrease)
        }

        //借款 借款按钮
        val rtvBorrow = holder.getView<PpButton>(R.id.rtvBorrow)
        // The borrow button is enabled only when enable converts to 1. A null enable leaves it
        // disabled.
        rtvBorrow?.let { button ->
            button.isEnabled = (info.enable?.toInt() == 1)
            button.text = info.button

            //item 事件
            setDebouncedClickListener(
                ProductItemClickListener(
                    holder,
                    info,
                    palLoanMigrate
                ),
                button
            )

        }

        //item 事件 businessLoan
        if (info.loanProduct == "JALREVO_BUSINESS_LOAN") {
            // Only business-loan rows are clickable as a whole. Other rows clear the listener, so
            // a recycled view does not keep a business-loan click from its previous item.
            holder.itemView?.let {
                setDebouncedClickListener(ProductClickListener(info, holder, 1), it)
            }
        } else {
            holder.itemView.setOnClickListener(null)
        }

        //最下方 产品提供方
        val llProductProvidedBy = holder.getView<View>(R.id.llProductProvidedBy)
        // The provider footer is shown and filled only when palLoanMigrate is true. Otherwise its
        // text and icon are left as they were.
        llProductProvidedBy?.setVisibleOrGone(palLoanMigrate)
        if (palLoanMigrate) {
            holder.getView<TextView>(R.id.tvProductProvidedBy)
                .setText(info.bottomContent)
            CommonUtils.loadRemoteImage(
                holder.getView(R.id.ivProductProvidedBy),
                if (isDark) info.bottomIconDark else info.bottomIcon
            )
        }

        //******************* 主题 *******************//
        val themeInfo = adapter.productContentListView.findProductThemeInfo(info.style)
        // The theme is looked up by the row's style. If none is found, every size, color and
        // background below keeps its value from the layout or an earlier bind.
        if (themeInfo != null) {

            // 产品图标
            val layoutParams = ivInstallmentLoanIcon.layoutParams as ConstraintLayout.LayoutParams
            themeInfo.nameArea?.productIconSize?.apply {
                // The elvis operator binds tighter than the comparison, so this reads (width ?:
                // 0f) > 0. A null or non-positive dimension keeps the current size, while a width
                // of 24 becomes dp2px(24f) pixels.
                if (this.width ?: 0f > 0) {
                    layoutParams.width = SizeUtils.dp2px(this.width ?: 0f)
                }
                if (this.height ?: 0f > 0) {
                    layoutParams.height = SizeUtils.dp2px(this.height ?: 0f)
                }
            }
            ivInstallmentLoanIcon.layoutParams = layoutParams


            // 整个product布局 背景
            val layoutContent = holder.getView<ConstraintLayout>(R.id.layoutContent)

            layoutContent?.let { content ->
                //顶部间隙
                val layoutParams =
                    content.layoutParams as ConstraintLayout.LayoutParams
                // Gives a 6dp gap below the title strip only when there is a top title and the row
                // is in its collapsed = true state. This mirrors the margin rule in
                // updateExpandedState.
                layoutParams.topMargin =
                    if (!info.topTitle.isNullOrEmpty() && collapsed) SizeUtils.dp2px(6f) else 0
                content.layoutParams = layoutParams

                //topLabel
                val bgImage2 = if (info.accountType == 9) {
                    themeInfo.nameArea?.topArea?.bgImage1
                } else {
                    themeInfo.nameArea?.topArea?.bgImage2
                }
                Glide.with(tvLoanTerms)
                    .load(bgImage2)
                    .apply(ImageRequestOptions())
                    .override(Int.MIN_VALUE, Int.MIN_VALUE)
                    .into(ThemeBackgroundTarget(tvLoanTerms, themeInfo))

                val color2 = if (info.accountType == 9) {
                    themeInfo.nameArea?.topArea?.titleColor1
                } else {
                    themeInfo.nameArea?.topArea?.titleColor2
                }
                holder.setTextColor(
                    R.id.tvLoanTerms, getHexColor(
                        context, color2
                    )
                )


                //卡片layoutContent背景
                if (themeInfo.card?.bgImage.isNullOrEmpty()) {
                    themeInfo.card?.bgColor?.let { color ->
                        themeInfo.card?.cornerRadius?.let { radius ->
                            content.background = createStateDrawable(
                                listOf(color),
                                radius,
                                0,
                                -1
                            )

                        }
                    }
                } else {
                    if (info.loanProduct == "JALREVO_BUSINESS_LOAN") {
                        //businessloan 背景设置为 图片
                        CommonUtils.loadImageIntoView(content, themeInfo.card?.bgImage)
                    }
                }
            }

            // 产品名称颜色
            themeInfo.nameArea?.productTitleColor?.let { color ->
                holder.setTextColor(
                    R.id.tvInstallmentLoan, color.hexToColorInt(
                        context, R.color.ppColorTextPrimary
                    )
                )
            }
            // 产品名称大小
            themeInfo.nameArea?.productTitleFont?.fontSize?.let { size ->
                holder.getView<TextView>(R.id.tvInstallmentLoan)?.textSize = size.toFloat()
            }

            // 额度样式
            themeInfo.text?.subTitleColor?.let { color ->
                holder.setTextColor(
                    R.id.tvLoanableAmountTitle, color.hexToColorInt(
                        context, R.color.ppColorTextPrimary
                    )
                )
            }
            // The amount title and the period title share the theme's subTitle color and font
            // size.
            themeInfo.text?.subTitleFont?.fontSize?.let { size ->
                holder.getView<TextView>(R.id.tvLoanableAmountTitle)?.textSize = size.toFloat()
            }

            // 期限 标题样式
            themeInfo.text?.subTitleColor?.let { color ->
                holder.setTextColor(
                    R.id.tvLoanPeriodTitle, color.hexToColorInt(
                        context, R.color.ppColorTextPrimary
                    )
                )
            }
            themeInfo.text?.subTitleFont?.fontSize?.let { size ->
                holder.getView<TextView>(R.id.tvLoanPeriodTitle)?.textSize = size.toFloat()
            }
            // 期限 数字样式
            holder.getView<TextView>(R.id.tvLoanPeriod)?.apply {
                // The period number and the loanable amount share amountTitleFont and amountColor.
                themeInfo.text?.amountTitleFont?.fontSize?.let { size ->
                    textSize = size.toFloat()
                }
                themeInfo.text?.amountColor?.let { color ->
                    setTextColor(
                        color.hexToColorInt(
                            this@InstallmentLoanItemProvider.context,
                            R.color.ppColorTextPrimary
                        )
                    )
                }
            }
            // 期限 单位样式
            holder.getView<TextView>(R.id.tvLoanPeriodDays)?.apply {
                themeInfo.text?.unitTitleFont?.fontSize?.let { size ->
                    textSize = size.toFloat()
                }
                themeInfo.text?.unitTitleColor?.let { color ->
                    setTextColor(
                        color.hexToColorInt(
                            this@InstallmentLoanItemProvider.context,
                            R.color.ppColorTextPrimary
                        )
                    )
                }
            }

            // 金额 数字样式
            holder.getView<TextView>(R.id.tvLoanableAmount)?.apply {
                themeInfo.text?.amountTitleFont?.fontSize?.let { size ->
                    textSize = size.toFloat()
                }
                themeInfo.text?.amountColor?.let { color ->
                    setTextColor(
                        color.hexToColorInt(
                            this@InstallmentLoanItemProvider.context,
                            R.color.ppColorTextPrimary
                        )
                    )
                }
            }
            // 日利率样式
            holder.getView<TextView>(R.id.tvDailyInterest)?.apply {
                // The daily interest line takes only the subTitle color from the theme, not a font
                // size.
                themeInfo.text?.subTitleColor?.let { color ->
                    setTextColor(
                        color.hexToColorInt(
                            this@InstallmentLoanItemProvider.context,
                            R.color.ppColorTextPrimary
                        )
                    )
                }

            }
            // 产品提供方样式
            holder.getView<TextView>(R.id.tvProductProvidedBy)?.apply {
                themeInfo.extraInfo?.titleFont?.fontSize?.let { size ->
                    textSize = size.toFloat()
                }
                themeInfo.extraInfo?.titleColor?.let { color ->
                    setTextColor(
                        color.hexToColorInt(
                            this@InstallmentLoanItemProvider.context,
                            R.color.ppColorTextPrimary
                        )
                    )
                }
            }
            // 产品提供方 icon
            holder.getView<ImageView>(R.id.ivProductProvidedBy)?.apply {
                themeInfo.extraInfo?.iconSize?.let { iconSize ->
                    val width = iconSize.width ?: 0f
                    val height = iconSize.height ?: 0f
                    // The icon is resized only when both dimensions are positive. The cast expects
                    // ivProductProvidedBy to sit directly in a LinearLayout.
                    if (width > 0 && height > 0) {
                        val layoutParams =
                            this.layoutParams as LinearLayout.LayoutParams
                        layoutParams.width = SizeUtils.dp2px(width)
                        layoutParams.height = SizeUtils.dp2px(height)
                        this.layoutParams = layoutParams
                    }
                }
            }

            // The borrow button background is replaced only when the theme gives both a color and
            // a corner radius.
            themeInfo.button?.let { button ->
                button.bgColor?.let { color ->
                    button.cornerRadius?.let { radius ->
                        holder.getView<FitFontSizePpButton>(R.id.rtvBorrow)?.apply {
                            background = createStateDrawable(
                                color,
                                radius,
                                0,
                                -1
                            )

                        }
                    }
                }
                // Here titleColor goes straight to Color.parseColor, so it must be a string that
                // method accepts, such as #RRGGBB or #AARRGGBB.
                if (!button.titleColor.isNullOrEmpty()) {
                    holder.getView<FitFontSizePpButton>(R.id.rtvBorrow)
                        ?.setTextColor(Color.parseColor(button.titleColor))
                }
            }
        }
    }

    //展开折叠
    fun updateExpandedState(
        holder: BaseViewHolder,
        info: ProductContentInfo?,
        collapsed: Boolean
    ) {
        // Updates the provider-wide field, which the margin rule at the end of this method reads.
        this.collapsed = collapsed
        // Passing true shows the detail group and blanks the right label. Passing false hides the
        // group and shows extraInfoTitle in the label instead.
        holder.setText(R.id.tvRightBorrowed, if (collapsed) "" else info?.extraInfoTitle)
        holder.setGone(R.id.groupExpanded, !collapsed)
        // The ad slot shows only when collapsed is true and adVisible is true. For example,
        // collapsed = true with adVisible = false still hides it.
        holder.setGone(R.id.viewTopAd, !collapsed || !adVisible)
        // Shown only with a non-empty topTitle and collapsed = true. The spacer below depends on
        // this result, so this line must run before it.
        holder.setGone(R.id.tvLoanTerms, info?.topTitle.isNullOrEmpty() || !collapsed)
        holder.setGone(R.id.ivLoanableAmountIcon, info?.tempQuotaDesc.isNullOrEmpty() || !collapsed)

        // 设置箭头方向
        val arrowView = holder.getView<IconicsImageView>(R.id.ivBorrowedArrow)
        setArrowIcon(arrowView, collapsed)

        // Reads the title strip's visibility just set above: 40dp when it is showing, 12dp when it
        // is gone.
        holder.getView<Space>(R.id.topSpace).apply {
            val lp = layoutParams as ConstraintLayout.LayoutParams
            lp.height =
                SizeUtils.dp2px(if (holder.getView<View>(R.id.tvLoanTerms).isVisible()) 40f else 12f)
            layoutParams = lp
        }

        holder.getView<ConstraintLayout>(R.id.layoutContent)?.apply {
            //是否有间隙
            val layoutParams =
                layoutParams as ConstraintLayout.LayoutParams
            // Same rule as in convert: 6dp only with a top title and collapsed = true, otherwise
            // no margin.
            layoutParams.topMargin =
                if (!info?.topTitle.isNullOrEmpty() && this@InstallmentLoanItemProvider.collapsed) SizeUtils.dp2px(6f) else 0
            setLayoutParams(layoutParams)

        }

    }


    companion object {
        /**
         * Set once the business-loan increase-limit view event has been tracked, so it is tracked
         * once per process.
         */
        @JvmStatic
        var increaseLimitShown = false

        // 设置箭头 icon 并应用颜色
        @JvmStatic
        fun setArrowIcon(imageView: IconicsImageView, collapsed: Boolean) {
            // 根据 collapsed 状态选择图标
            val iconRes =
                if (collapsed) IconResources.pay_ArrowUp else IconResources.pay_Arrowdown
            // 设置 icon 和颜色
            val iconDrawable = IconicsDrawable(imageView.context, iconRes)
            // Styles the freshly built drawable from the target view before it is assigned. A true
            // collapsed uses the up arrow and false uses the down arrow.
            iconDrawable.apply(IconStyleApplier(imageView, 0))
            imageView.icon = iconDrawable
        }
    }

}
