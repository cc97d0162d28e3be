/*
 * Binds one loan product card in a multi-type list. convert reads a ProductContentInfo and parses
 * an optional theme JSON for the current light or dark mode. It then fills the title, amount,
 * badge, status and coupon views, and uses the status string to decide which parts are visible,
 * clickable and dimmed. Because view holders are recycled, each bind resets or explicitly sets
 * visibility, listeners and alpha instead of relying on earlier state. Every tap target ends in
 * openUrl, which navigates only when the link is non-empty, and the shared showEventSent flag
 * limits the show-tracking event to one send per provider instance.
 */
package app.credit.item

import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.agreement.LoanAgreementHelper
import logging.Logger2
import app.res.ids2.StringResIds
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.resources9.CoreResourceRefs
import app.theme.ColorRes2
import app.util.CommonUtils
import app.util.HandlerWrapper
import app.util.IntentFactory
import app.util.StatisticsUtil
import app.view.gone
import app.view.setDebouncedClickListener
import app.view.setVisibleOrGone
import app.view.styledText
import app.view.visible
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.utils.sizeDp
import com.mikepenz.iconics.view.IconicsCheckBox
import com.mikepenz.iconics.view.IconicsTextView
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.util.statistic.ViewEvent
import com.galviza.jalrevo.credit.bean.ProductContentInfo
import com.galviza.jalrevo.credit.bean.ProductThemeInfo
import com.galviza.jalrevo.credit.bean.ProductThemeWrapper
import com.galviza.jalrevo.credit.view.ProductContentListAdapter
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.hexToColorInt
import com.galviza.jalrevo.custom_view.utils.string
import icons.jalrevo.IconResources

/**
 * Fields live as long as the provider, not one row, so they persist across binds of different
 * items.
 */
class LoanItemProvider : BaseItemProvider<ProductContentInfo>() {

    companion object {
        // Helper function to open URL, returns false when the link is empty
        @JvmStatic
        fun openUrl(url: String?): Boolean {
            // TextUtils.isEmpty treats null and "" alike, so a missing link returns false and
            // nothing is opened.
            if (TextUtils.isEmpty(url)) return false
            IntentFactory.navigate(url, null, null)
            // Returns true once navigate has been called, whatever navigate does with the link.
            return true
        }
    }

    /**
     * Set on the first convert and never reset here, so the show event fires once per provider
     * instance, carrying the first bound item's loanProduct and accountType.
     */
    @JvmField
    var showEventSent: Boolean = false

    override val itemViewType: Int
        get() = ProductContentListAdapter.ITEM_VIEW_TYPE_LOAN_PRODUCT

    override val layoutId: Int
        get() = LayoutIds.cs_cl_loan_item_view

    override fun convert(helper: BaseViewHolder, item: ProductContentInfo) {

        Logger2.log("LoanItemProvider", 3, "convert >>> loanProduct=" + item.loanProduct + ", style=" + item.style)
        // Bind views
        // 绑定 View
        val ivLightning = helper.getView<AppCompatImageView>(ViewIds.ivLightning)
        val tvTitle = helper.getView<TextView>(ViewIds.tvTitle)
        val ivArrowRight = helper.getView<View>(ViewIds.ivArrowRight)
        val tvSubTitle = helper.getView<TextView>(ViewIds.tvSubTitle)
        val tvAmount = helper.getView<TextView>(ViewIds.tvAmount)
        val tvIncreaseLimit = helper.getView<TextView>(ViewIds.tvIncreaseLimit)
        val tvStatus = helper.getView<TextView>(ViewIds.tvStatus)

        // 数额下方
        val tvInterestLabel = helper.getView<TextView>(ViewIds.tvInterestLabel)
        val tvBadge = helper.getView<TextView>(ViewIds.tvBadge)
        val btnAction = helper.getView<TextView>(ViewIds.btnAction)
        val checkAgreement = helper.getView<IconicsCheckBox>(ViewIds.checkAgreement)
        val tvApplicationAgreement = helper.getView<TextView>(ViewIds.tvApplicationAgreement)

        // Coupon views
        val layoutCoupon = helper.getView<View>(ViewIds.layoutCoupon)
        val tvCouponTitle = helper.getView<TextView>(ViewIds.tvCouponTitle)
        val btnCouponUse = helper.getView<TextView>(ViewIds.btnCouponUse)
        // viewRoot, not itemView, is the view that receives the card background and the alpha
        // below.
        val mRootView = helper.getView<View>(ViewIds.viewRoot)

        // 判断是否暗黑模式
        val isDarkMode = if (mRootView.context as? BaseActivity != null) {
            (mRootView.context as BaseActivity).isDarkMode()
        } else {
            // A context that is not a BaseActivity is treated as light mode.
            false
        }

        // Stays null when the chosen theme string is empty or parsing fails; every themed call
        // below is null-safe, so the card then keeps its layout styling.
        var productThemeInfo: ProductThemeInfo? = null
        // 根据模式选择皮肤
        if (!TextUtils.isEmpty(
                if (isDarkMode) item.darkTheme else item.lightTheme
            )
        ) {
            try {
                val themeJson = if (isDarkMode) item.darkTheme else item.lightTheme
                // The first reading treats the JSON as a flat ProductThemeInfo for the current
                // mode.
                productThemeInfo = HandlerWrapper.getInstance().fromJson(
                    themeJson, ProductThemeInfo::class.java
                ) as ProductThemeInfo?
                if (
                    productThemeInfo == null
                    ||
                    (
                            productThemeInfo.card == null
                                    &&
                                    productThemeInfo.text == null
                                    &&
                                    productThemeInfo.nameArea == null
                                    &&
                                    productThemeInfo.button == null
                                    &&
                                    productThemeInfo.extraInfo == null
                                    &&
                                    productThemeInfo.couponArea == null
                            )
                ) {
                    // If the flat reading gives null or none of the six sections, the same JSON is
                    // read again as a wrapper holding lightTheme and darkTheme. The entry matching
                    // the activity's mode is taken; for example, in dark mode with no card, text,
                    // nameArea, button, extraInfo or couponArea, the wrapper's darkTheme is used.
                    val productThemeWrapper = HandlerWrapper.getInstance().fromJson(
                        themeJson, ProductThemeWrapper::class.java
                    ) as ProductThemeWrapper?
                    productThemeInfo = if (productThemeWrapper == null) {
                        null
                    } else if (
                        (mRootView.context as? BaseActivity)?.isDarkMode() == true
                    ) {
                        productThemeWrapper.darkTheme
                    } else {
                        productThemeWrapper.lightTheme
                    }
                }
            } catch (e: Exception) {
                // Any parse exception is logged and the card falls back to no theme rather than
                // failing the bind.
                Logger2.error("LoanItemProvider", e)
                productThemeInfo = null
            }
        }
        if (!showEventSent) {
            showEventSent = true
            StatisticsUtil.getInstance().trackViewEvent(
                ViewEvent(
                    when (item.accountType) {
                        // accountType 14, the same value treated as a business account below,
                        // reports BusinessLoanShow; any other value, including null, reports
                        // PersonalLoanShow.
                        14 -> "BusinessLoanShow"
                        else -> "PersonalLoanShow"
                    }
                ).add("loanProduct", item.loanProduct)
            )
        }
        // 初始化
        tvStatus.gone()
        // Both labels start hidden on every bind so a recycled view does not keep a previous
        // item's text; only the status branches below show them again.
        tvInterestLabel.gone()

        // 皮肤
        val isDarkMode2 = (helper.itemView.context as? BaseActivity)?.isDarkMode() == true
        // 卡片背景色
        if (productThemeInfo?.card != null) {
            // The background changes only when the theme has a card section; otherwise nothing
            // here touches the current background.
            productThemeInfo.card?.applyBackground(mRootView)
        }

        // The dark icon is used only in dark mode and when it is non-empty, then the normal icon;
        // null leads to the bundled pay_Loan icon at 18dp.
        val iconUrl = when {
            isDarkMode2 && !TextUtils.isEmpty(item.productIconDark) -> item.productIconDark
            !TextUtils.isEmpty(item.productIcon) -> item.productIcon
            else -> null
        }
        if (!TextUtils.isEmpty(iconUrl)) {
            // 产品图标
            CommonUtils.loadImageAsBitmapArgb(ivLightning, iconUrl)
        } else {
            // 本地
            ivLightning.setImageDrawable(
                 IconicsDrawable(context, IconResources.pay_Loan).apply { sizeDp = 18 }
            )
        }

        tvTitle.text = item.productTitle.orEmpty()
        // nameArea.productTitleFont wins over text.titleFont; the color below follows the same
        // order for productTitleColor and titleColor.
        if (productThemeInfo?.nameArea?.productTitleFont != null || productThemeInfo?.text?.titleFont != null) {
            // 产品标题 字体颜色 大小
            (productThemeInfo?.nameArea?.productTitleFont ?: productThemeInfo?.text?.titleFont)?.applyTheme(tvTitle)
        }

        (productThemeInfo?.nameArea?.productTitleColor ?: productThemeInfo?.text?.titleColor)?.apply {
            // ppColorTextPrimary is passed as the default color resource for the hex conversion.
            tvTitle.setTextColor(
                this.hexToColorInt(tvTitle.context, ColorRes2.ppColorTextPrimary)
            )
        }

        // Arrow icon
       ivArrowRight.setVisibleOrGone(!TextUtils.isEmpty(item.androidLinkCard))

        // An empty or null amountTitle falls back to the cs_loan_amount string.
        tvSubTitle.text = if (!item.amountTitle.isNullOrEmpty()) item.amountTitle
        else helper.itemView.context.getString(ResourceIds.cs_loan_amount)
        // The subtitle reuses text.titleFont, the same style the title falls back to.
        if (productThemeInfo?.text?.titleFont != null) {
            // 副标题 字体颜色 大小
            productThemeInfo.text?.titleFont?.applyTheme(tvSubTitle)
        }


        // A null amount is formatted as 0, so amount text is built on every bind.
        var amountStr: CharSequence = CommonUtils.subZeroAndDot(CommonUtils.formatCurrency(item.amount ?: 0L, true))

        if (!TextUtils.isEmpty(amountStr)) {
            // trim removes surrounding whitespace so the ₦ check below sees the first real
            // character.
            amountStr = amountStr.trim().toString()

            // 货币符号与金额使用不同字号
            if (amountStr.startsWith("₦") && amountStr.length > 1) {
                // The ₦ symbol gets an 18dp span and the rest a 40dp span; the true flag makes
                // AbsoluteSizeSpan use dip. For example, "₦50,000" has length 7, so index 0..1 is
                // 18dp and 1..7 is 40dp.
                val spannable = SpannableString(amountStr)
                spannable.setSpan(
                    AbsoluteSizeSpan(18, true), 0, 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    AbsoluteSizeSpan(40, true), 1, amountStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                amountStr = spannable
            }
        }
        // Plain text is assigned when there is no ₦ prefix.
        tvAmount.text = amountStr

        if (productThemeInfo?.text?.amountFont != null) {
            productThemeInfo.text?.amountFont?.applyTheme(tvAmount)
        }

        // Status (main amount area)
        val status = item.status
        // underReview and assessment count as calculating too, so assessment is in isCalculating
        // and is also handled separately further down.
        val isCalculating = TextUtils.equals(status, "calculating") ||
                TextUtils.equals(status, "underReview") ||
                TextUtils.equals(status, "assessment")
        val needApplyFull = TextUtils.equals(status, "needApply")
        val isBusinessAccount = item.accountType == 14
        // Business accounts with needApply still get the apply-now button text, but no agreement
        // checkbox and no agreement gate on the button.
        val isNeedApply = needApplyFull && !isBusinessAccount

        val isFrozen = TextUtils.equals(status, "frozen")
        val isDisable = TextUtils.equals(status, "disable")
        // status holds one string, so at most one of frozen or disable applies; either one shows
        // the badge.
        val isTagVisible = isFrozen || isDisable
        tvBadge.visibility = if (isTagVisible) View.VISIBLE else View.GONE
        // The item's cardStatusTitle is preferred; otherwise the frozen or disable string resource
        // is used.
        tvBadge.text = when {
            !isFrozen && isDisable -> if (!item.cardStatusTitle.isNullOrEmpty()) item.cardStatusTitle
            else helper.itemView.context.getString(ResourceIds.cs_loan_home_disable)
            isFrozen -> if (!item.cardStatusTitle.isNullOrEmpty()) item.cardStatusTitle
            else helper.itemView.context.getString(ResourceIds.cs_loan_home_frozen)
            else -> ""
        }

        // The nameArea tag style is applied only to the disable badge; a frozen badge keeps the
        // layout styling.
        if (productThemeInfo?.nameArea?.tag != null && isDisable && !isFrozen) {
            productThemeInfo.nameArea?.tag?.applyTheme(tvBadge)
        }

        // 显示提额信息
        if (!isCalculating && !needApplyFull && !isFrozen && !isDisable && !TextUtils.isEmpty(
                item.button2
            )
        ) {
            // Shown only for statuses other than calculating, underReview, assessment, needApply,
            // frozen and disable, and only when button2 has text; canBorrow with button2 set, for
            // example, shows it.
            tvIncreaseLimit.visibility = View.VISIBLE
            tvIncreaseLimit.text = item.button2
            if (productThemeInfo?.extraInfo?.titleFont != null) {
                // 字体颜色 大小
                productThemeInfo.extraInfo?.titleFont?.applyTheme(tvIncreaseLimit)
            }
            val fontColor = productThemeInfo?.extraInfo?.titleFont?.fontColor
            if (fontColor != null) {
                // IconicsTextView with compound drawable tint - apply icon color
                val textView = tvIncreaseLimit
                // Only an IconicsTextView gets its compound drawable tinted with the extraInfo
                // font color; a plain TextView keeps its icon color.
                if (textView is IconicsTextView) {
                    textView.setCompoundDrawableTintList(
                        ColorStateList.valueOf(
                            fontColor.hexToColorInt(
                                textView.context,
                                ColorRes2.ppColorTextPrimary
                            )
                        )
                    )
                }
            }

        } else {
            tvIncreaseLimit.visibility = View.GONE
        }

        // Status label only for needApply
        if (needApplyFull) {
            // For needApply, interestString drives the status label, styled by text.subTitleFont2
            // and subTitleColor2 when the theme has them.
            if (!item.interestString.isNullOrEmpty()) {
                tvStatus.visible()
                tvStatus.text = item.interestString
            if (productThemeInfo?.text?.subTitleFont2 != null) {
                // 字体颜色 大小
                productThemeInfo.text?.subTitleFont2?.applyTheme(tvStatus)
            }
            val subTitleColor2 = productThemeInfo?.text?.subTitleColor2
            if (subTitleColor2 != null) {
                val textView = tvStatus
                textView.setTextColor(
                    subTitleColor2.hexToColorInt(
                            textView.context,
                            ColorRes2.ppColorTextPrimary
                        )
                    )
                }
            } else {
                tvStatus.gone()
            }
        } else if (TextUtils.equals(status, "assessment")) {
            // 评估中
            if (!item.cardStatusTitle.isNullOrEmpty()) {
                // For assessment, cardStatusTitle is shown in the error color; other statuses
                // leave tvStatus hidden from the initial reset.
                tvStatus.visible()
                tvStatus.text = item.cardStatusTitle?.styledText(
                        context,
                        color = ColorRes2.ppColorError.colorInt(context)
                    )
            } else {
                tvStatus.gone()
            }
        }

        // interestRatioChangeContent is shown for canBorrow or borrowed status
        if (TextUtils.equals(status, "canBorrow") ||
            TextUtils.equals(status, "borrowed")
        ) {
            // The interest change note applies only to canBorrow and borrowed; every other status
            // keeps it hidden from the reset.
            if (!item.interestRatioChangeContent.isNullOrEmpty()) {
                tvInterestLabel.visible()
                tvInterestLabel.text = item.interestRatioChangeContent
                if (productThemeInfo?.extraInfo?.tag != null) {
                    productThemeInfo.extraInfo?.tag?.applyTheme(tvInterestLabel)
                }

            } else {
                tvInterestLabel.gone()
            }
        }
        // Action button text
        btnAction.text = when {
            // The item's button text wins; the fallback is cs_cl_apply_now for needApply and
            // cs_cl_borrow for everything else.
            needApplyFull  -> {
                if (!item.button.isNullOrEmpty()) item.button
                else ResourceIds.cs_cl_apply_now.string(context)
            }
            else -> {
                if (!item.button.isNullOrEmpty()) item.button
                else StringResIds.cs_cl_borrow.string(context)
            }

        }

        // Agreement
        if (isNeedApply) {
            // The box is checked on every bind, so the agreement starts accepted each time the row
            // is shown.
            checkAgreement.setVisibleOrGone(true)
            tvApplicationAgreement.setVisibleOrGone(true)
            checkAgreement.isChecked = true
            LoanAgreementHelper.setupAgreementText(
                context, tvApplicationAgreement
            )
        } else {
            checkAgreement.setVisibleOrGone(false)
            tvApplicationAgreement.setVisibleOrGone(false)
            // A new ProductThemeCheckedListener is attached after the click setup below for every
            // status.
            checkAgreement.setOnCheckedChangeListener(null)
        }

        // 优惠券
        val coupon = item.coupon

        // A coupon without a name counts as no coupon and hides the whole coupon area.
        val hasCoupon = coupon != null && !TextUtils.isEmpty(coupon.couponName)
        layoutCoupon.visibility = if (hasCoupon) View.VISIBLE else View.GONE

        if (hasCoupon) {
            tvCouponTitle.text = coupon?.couponName
            btnCouponUse.text = if (!TextUtils.isEmpty(
                    coupon?.button
                )
            ) {
                coupon?.button
            } else {
                // core_use is the fallback label when the coupon has no button text.
                CoreResourceRefs.core_use.string(context)
            }
            val couponArea = productThemeInfo?.couponArea
            // Coupon styling happens only when couponArea exists; its title font and button style
            // are each optional.
            if (couponArea != null) {
                // 优惠券区域 背景色
                couponArea.applyBackground(layoutCoupon)
                // 优惠券区域 标题 字体颜色 大小
                couponArea.titleFont?.applyTheme(tvCouponTitle)
                // 优惠券区域 按钮 背景色 字体颜色 大小
                couponArea.button?.applyTheme(btnCouponUse)
            }

        }

        // Action button click
        val clickListener: () -> Unit = {
            openUrl(item.androidLinkCard)
        }

        // Card click
        val cardClickListener = {
            openUrl(item.androidLinkCard)
        }

        // Increase limit click
        tvIncreaseLimit.setDebouncedClickListener {
            // The increase-limit tap opens the same androidLinkCard link as the card and the
            // action button, and is bound on every bind whatever the status.
            cardClickListener()
        }



        // 申请中、已冻结、被禁用、申请额度评估中 不能点击
        val isStateInvalid = isCalculating || isFrozen || isDisable || TextUtils.equals(status, "assessment")

        // 为各个组件设置点击/取消点击
        val alpha: Float
        // calculating, underReview, assessment, frozen and disable rows take the else branch and
        // get no button or card clicks; only frozen and disable are dimmed to 0.5.
        if (!isStateInvalid) {
            // The button is blocked only for a non-business needApply row with the agreement
            // unchecked. Because the box was just checked above, allowClick is true at bind time,
            // and later toggles go to ProductThemeCheckedListener.
            val allowClick = !(isNeedApply && !checkAgreement.isChecked)
            btnAction.isEnabled = allowClick

            // 子项：按钮
            if (isNeedApply) {
                // The unchecked state tints the button with ppColorTextAssist instead of the theme
                // style.
                if (!allowClick) {
                    // 用户未选中协议, 按钮灰色
                    btnAction.backgroundTintList = ColorStateList.valueOf(ColorRes2.ppColorTextAssist.colorInt(context))
                } else {
                    productThemeInfo?.button?.applyTheme(btnAction)
                }

            } else {
                productThemeInfo?.button?.applyTheme(btnAction)
            }
            if (allowClick) {
                btnAction.setDebouncedClickListener { clickListener() }
            } else {
                btnAction.setOnClickListener(null)
            }
            // 子项：卡片
            helper.itemView.setDebouncedClickListener { cardClickListener() }
            // Clickable rows keep full opacity.
            alpha = 1f
        } else {
            // Apply alpha for frozen and disabled states
            alpha = if (isFrozen || isDisable) 0.5f else 1f
            // 子项：按钮
            btnAction.isEnabled = false
            // Clearing both listeners removes handlers left from an earlier bind of this recycled
            // view.
            btnAction.setOnClickListener(null)
            // 子项：卡片
            helper.itemView.setOnClickListener(null)
        }
            // CheckBox 状态变化后，按钮需要实时变化，增加监听器
            checkAgreement.setOnCheckedChangeListener(
                ProductThemeCheckedListener(
                    btnAction,
                    this,
                    productThemeInfo,
                    clickListener
                )
            )

            // For a ViewGroup root, the root is reset to 1 and each direct child gets the alpha,
            // so the root background stays opaque while its content dims; a non-group root is
            // dimmed itself.
            if (mRootView !is ViewGroup) {
                mRootView.alpha = alpha
            } else {
                val childCount = mRootView.childCount
                mRootView.alpha = 1f
                for (i in 0 until childCount) {
                    val childAt = mRootView.getChildAt(i)
                    childAt.alpha = alpha
                }
            }

            // Special handling for 'assessment' status
            if (TextUtils.equals(status, "assessment")) {
                // assessment replaces the button background and sets alpha 0.3 after the loop, so
                // if the button is a direct child of the root this overrides the value set there.
                btnAction.setBackgroundResource(DrawableIds.cv_shape_round_corner_cash_primary)
                btnAction.alpha = 0.3f
            } else {
                // Rows without the agreement gate get the theme button style reapplied last; gated
                // rows keep the styling chosen from the agreement state.
                if (!isNeedApply) {
                    productThemeInfo?.button?.applyTheme(btnAction)

                }
            }


        // Coupon button click
        btnCouponUse.setDebouncedClickListener {
            // The guard and openUrl's empty check together make a missing coupon or an empty
            // couponAreaAndroidLink do nothing.
            if (!hasCoupon) return@setDebouncedClickListener
            openUrl(coupon?.couponAreaAndroidLink)
        }

    }




}
