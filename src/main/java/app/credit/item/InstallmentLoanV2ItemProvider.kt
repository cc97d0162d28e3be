/*
 * Binds a product content item into an installment-loan card: convert reads dark mode and a theme
 * from the adapter's list view, looking the theme up by the item's style and falling back to
 * "extraWithButtonV2". It then sets the visibility, text, colours and click handling of each child
 * view from the item's fields. One coupon countdown task per provider is posted on a main-looper
 * handler. Convert cancels any pending post before rebinding and points the task at the current
 * coupon view through a weak reference, and attaching a card with a visible coupon row re-points
 * it. The overdue repay button routes to onClick.
 */
package app.credit.item

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.agreement.LoanAgreementHelper
import app.callback.UiActionFunction
import app.drawee.AppUtils2
import logging.Logger2
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils
import app.view.setDebouncedClickListener
import androidx.core.view.isVisible
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.credit.bean.ProductContentInfo
import com.galviza.jalrevo.credit.view.ProductContentListAdapter
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.hexToColorInt
import java.lang.ref.WeakReference
import java.util.Timer

/**
 * 分期贷款 V2 产品卡片
 */
class InstallmentLoanV2ItemProvider : BaseItemProvider<ProductContentInfo>(), View.OnClickListener {

    /**
     * Holds a single Timer shared by every instance of this provider, created only when its value
     * is first read.
     */
    companion object helper {
        internal val sharedTimer =
            lazy { Timer() }
    }

    /**
     * One task per provider rather than per row, so whichever coupon view was assigned to its
     * viewRef last is the one it references.
     */
    private val countdownTask: Lazy<ExpireCountdownTask> =
        lazy { ExpireCountdownTask() }

    /**
     * Bound to the main looper, so the posted countdown task runs on the UI thread; created on
     * first use.
     */
    private val handler: Lazy<Handler> = lazy {
        Handler(Looper.getMainLooper())
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        //让倒计时任务指向当前显示卡片的优惠券视图
        if (holder.getView<View>(ViewIds.layoutCoupon).isVisible) {
            // Because the task is shared, binding another card moves its reference away.
            // Re-targeting here makes the card that just came on screen the one referenced again,
            // but only when convert left its coupon row visible.
            countdownTask.value.viewRef = WeakReference(holder.getView<TextView>(ViewIds.tvCouponExpireTime))
        }
    }

    override fun convert(holder: BaseViewHolder, item: ProductContentInfo) {
        Logger2.log(
            "InstallmentLoanV2ItemProvider",
            3,
            "convert >>> loanProduct=${item.loanProduct}, style=${item.style}",
        )
        with(holder) {
            // A safe cast: with any other adapter type, adapter and loanView are null, dark mode
            // is false and the theme is null, so every theme-based styling block below is skipped.
            val adapter = (getBindingAdapter() as? ProductContentListAdapter)
            val loanView = adapter?.productContentListView
            val isDarkMode = loanView?.isDarkMode ?: false
            // If the item's style has no theme, the "extraWithButtonV2" theme is tried before
            // giving up with null.
            val productThemeInfo = loanView?.findProductThemeInfo(item.style)
                ?: loanView?.findProductThemeInfo("extraWithButtonV2")


            // Find all views
            val viewRoot = getView<ConstraintLayout>(ViewIds.viewRoot)
            val topAreaBg = getView<ImageView>(ViewIds.ivTopBar)
            // The mask is shown only in light mode.
            val maskView = getView<ImageView>(ViewIds.ivMask).apply {
                isVisible = !isDarkMode
            }
            val amountTitleTv = getView<TextView>(ViewIds.tvAmountTitle)
            val amountTv = getView<TextView>(ViewIds.tvAmountValue)
            val increasedLayout = getView<View>(ViewIds.layoutLimitIncreased)
            val increasedContentTv = getView<TextView>(ViewIds.tvLimitIncreased)
            val increasedIcon = getView<ImageView>(ViewIds.ivLimitIncreased)
            val ivPolygon = getView<View>(ViewIds.ivPolygon)

            /**
             * 逾期状态相关参数
             */
            val overdueBarLayout = getView<View>(ViewIds.layoutOverdueNoticeBar)
            val overdueBarTv = getView<TextView>(ViewIds.tvOverdueNoticeMessage)
            val overdueRepayBtn = getView<TextView>(ViewIds.btnOverdueRepay).apply {
                // The provider itself is the listener, so taps reach onClick, which matches on
                // this button's id.
                setDebouncedClickListener(this@InstallmentLoanV2ItemProvider, this)
            }

            val interestValueTv = getView<TextView>(ViewIds.tvInterestValue)
            val interestTitleTv = getView<TextView>(ViewIds.tvInterestLabel)
            val interestChangeTv = getView<TextView>(ViewIds.tvInterestBadge)
            val interestLayout = getView<View>(ViewIds.layoutInterest)
            val pepInfoLayout = getView<View>(ViewIds.layoutInfoRow)
            val pepInfoTv = getView<TextView>(ViewIds.tvInterestValue2)
            val periodView = getView<ImageView>(ViewIds.ivPeriodIcon)
            val periodTv = getView<TextView>(ViewIds.tvPeriodValue)
            val periodTitleTv = getView<TextView>(ViewIds.tvPeriodLabel)
            val periodChangeTv = getView<TextView>(ViewIds.tvExtendBadge)
            val couponLayout = getView<View>(ViewIds.layoutCoupon)
            val couponTitleTv = getView<TextView>(ViewIds.tvCouponTitle)
            val couponExpiresTimeTv = getView<TextView>(ViewIds.tvCouponExpireTime).apply {
                //停止之前的 countdown，因为复用后，移除 handler 回调
                this@InstallmentLoanV2ItemProvider.handler.value.removeCallbacks(countdownTask.value)
            }
            val borrowTv = getView<TextView>(ViewIds.rtvBorrow)


            // Common data
            amountTitleTv.setText(item.amountTitle ?: "")
            //判断title内容是否为空
            amountTitleTv.isVisible = amountTitleTv.text.isNotEmpty()
            val amount = item.amount
            if (amount != null) {
                amountTv.text = CommonUtils.stripTrailingZeros(CommonUtils.formatCurrency(amount, true))
                amountTv.isVisible = true
            } else {
                amountTv.isVisible = false
            }
            val showExtraTip = !item.quotaChangeContent.isNullOrEmpty()
            // The polygon pointer and the tip layout share one flag, so they always appear
            // together.
            increasedLayout.isVisible = showExtraTip
            ivPolygon.isVisible = showExtraTip

            if (showExtraTip) {
                increasedContentTv.text = item.quotaChangeContent ?: ""
            }
            // Both conditions are needed: status "overdue" with an empty subTitle is treated as
            // not overdue, so the borrow button stays visible and nothing is greyed.
            val isOverdue = !item.subTitle.isNullOrEmpty() && item.status == "overdue"
            overdueBarLayout.isVisible = isOverdue
            borrowTv.isVisible = !isOverdue
            if (isOverdue) {
                overdueBarTv.text = item.subTitle ?: ""
                // Falls back to "Repay" when the item gives no button text.
                overdueRepayBtn.text = item.button ?: "Repay"
            }

            val ratioEmpty = item.interestRatioChangeContent.isNullOrEmpty()
            //现实利率文案
            interestChangeTv.isVisible = !ratioEmpty
            if (!ratioEmpty) {
                interestChangeTv.text = item.interestRatioChangeContent ?: ""
                // The same tag theme styles both the interest badge and the term badge below.
                productThemeInfo?.extraInfo?.tag?.applyTheme(interestChangeTv)
            }
            val termEmpty = item.termChangeContent.isNullOrEmpty()
            //时间延长
            periodChangeTv.isVisible = !termEmpty
            if (!termEmpty) {
                periodChangeTv.text = item.termChangeContent
                productThemeInfo?.extraInfo?.tag?.applyTheme(periodChangeTv)
            }

            //期间
            val isEmptyPeriodTitle = item.periodTitle.isNullOrEmpty()
            //当 periodTitle 为空的时候 period 相关控件隐藏
            periodTv.isVisible = !isEmptyPeriodTitle
            periodTitleTv.isVisible = !isEmptyPeriodTitle
            periodView.isVisible = !isEmptyPeriodTitle
            //利息相关的布局 根据 periodTitle 是否为空 互为显示/隐藏
            interestLayout.isVisible = isEmptyPeriodTitle
            // Exactly one of the two interest layouts is visible at a time, chosen by whether
            // periodTitle is empty.
            pepInfoLayout.isVisible = !isEmptyPeriodTitle
            if (!isEmptyPeriodTitle) {
                interestTitleTv.text = item.interestString
                interestValueTv.text = item.interest
                periodTv.text = item.periodString ?: ""
                periodTitleTv.text = item.periodTitle

            } else {
                //当 periodTitle 为空的时候 显示 利息信息文案
                pepInfoTv.text = "${item.interest} ${item.interestString}"
            }
            //优惠券相关
            //是否有优惠券
            val hasCoupon = item.coupon?.couponName != null
            // Only the name is checked, so a coupon with an empty name still shows the row, and a
            // missing endTime falls back to 0.
            couponLayout.isVisible = hasCoupon
            if (hasCoupon) {
                couponTitleTv.text = item.coupon?.couponName
                countdownTask.value.viewRef = WeakReference(couponExpiresTimeTv)

                //每次需要更新计时器
                val endTime = item.coupon?.endTime ?: 0L
                // The task is posted only for a positive delay; a zero or negative refresh time
                // leaves the text as set below with no scheduled update.
                val time = CountdownUtils.getRefreshTime(endTime)
                if (time > 0) {
                    handler.value.postDelayed(countdownTask.value, time)
                }
                // The tag travels with the view, so code holding only the weak view reference can
                // still reach the end time.
                couponExpiresTimeTv.tag = item.coupon?.endTime ?: 0L
                couponExpiresTimeTv.text = CountdownUtils.getExpireTime(
                    couponExpiresTimeTv.context,
                    item.coupon?.endTime ?: 0L,
                )
            }
            //逾期置灰
            val alphaValue = if (isOverdue) 0.4f else 1.0f
            // Overdue cards fade both interest layouts to 40% opacity; other cards are fully
            // opaque.
            interestLayout.alpha = alphaValue
            pepInfoLayout.alpha = alphaValue
            // Default colours are set first so that a recycled holder never keeps a previous
            // item's colours; the theme block below may then override them.
            if (isOverdue) {
                val separateColor = colorInt(ColorRes2.ppColorTextDisable, context)
                amountTv.setTextColor(separateColor)
                amountTitleTv.setTextColor(separateColor)

            } else {
                val separateColor = colorInt(ColorRes2.ppColorTextPrimary, context)
                val normalTextColor = colorInt(ColorRes2.ppColorTextNormal, context)
                amountTv.setTextColor(separateColor)
                amountTitleTv.setTextColor(normalTextColor)
            }
            if (productThemeInfo != null) {
                // 非逾期时标题与金额使用主题颜色
                if (!isOverdue) {
                    // Theme colours for the title and amount apply only when the card is not
                    // overdue, so the disabled grey is kept for overdue cards. Unparseable hex
                    // strings fall back to the primary text colour.
                    productThemeInfo.text?.titleColor?.let { amountTitleTv.setTextColor(it.hexToColorInt(context, ColorRes2.ppColorTextPrimary)) }
                    productThemeInfo.text?.amountColor?.let { amountTv.setTextColor(it.hexToColorInt(context, ColorRes2.ppColorTextPrimary)) }
                }
                // Unlike the title and amount colours, the subtitle colour applies whether or not
                // the card is overdue.
                productThemeInfo.text?.subTitleColor?.let {
                    interestValueTv.setTextColor(it.hexToColorInt(context, ColorRes2.ppColorTextPrimary))
                    periodTv.setTextColor(it.hexToColorInt(context, ColorRes2.ppColorTextPrimary))
                }
                // Overdue notice bar background + text + repay button (from theme)
                productThemeInfo.nameArea?.overdueArea?.applyTheme(overdueBarLayout, overdueBarTv)
                productThemeInfo.nameArea?.overdueArea?.button?.applyTheme(overdueRepayBtn)
                // --- Theme: top area background image ---
                if (!isOverdue) {
                    // Normal cards use bgImage1 and overdue cards use bgImage2. An empty or null
                    // URL skips loading and leaves the image view unchanged.
                    if (!TextUtils.isEmpty(productThemeInfo.nameArea?.topArea?.bgImage1)) {
                        val imageUrl = productThemeInfo.nameArea?.topArea?.bgImage1
                        CommonUtils.loadImageAsBitmapArgb(topAreaBg, imageUrl)

                    }
                } else {
                    if (!TextUtils.isEmpty(productThemeInfo.nameArea?.topArea?.bgImage2)) {
                        val imageUrl = productThemeInfo.nameArea?.topArea?.bgImage2
                        CommonUtils.loadImageAsBitmapArgb(topAreaBg, imageUrl)

                    }
                }
                // A themed button background is built only when both bgColors and cornerRadius are
                // present.
                productThemeInfo.button?.let { button ->
                    //borrow button
                    button.bgColor?.let { bgColors ->
                        //从 theme 获取 button bg主题
                        button.cornerRadius?.let { radius ->
                            holder.getView<TextView>(ViewIds.rtvBorrow)
                                ?.background =
                                LoanAgreementHelper.createStateDrawable(bgColors, radius, 0, -1)
                        }
                    }
                    if (!TextUtils.isEmpty(button.titleColor)) {
                        // Color.parseColor throws on an unrecognised string; runCatching with
                        // getOrNull turns that into null, so a bad theme colour leaves the text
                        // colour as it was.
                        runCatching { Color.parseColor(button.titleColor) }.getOrNull()?.let { titleColor ->
                            holder.getView<TextView>(ViewIds.rtvBorrow)
                                ?.setTextColor(titleColor)
                        }
                    }
                }
            }

            //设置按钮点击事件
            val clickFunction = UiActionFunction(
                2,
                item,
                adapter,
            )
            // Disabled and borrowed cards get a disabled button, a grey background and no click
            // listener on either the button or the whole card. "borrowed" shows the item's button
            // text, and "disable" shows fixed text.
            if (item.status == "disable" || item.status == "borrowed") {
                borrowTv.isEnabled = false
                if (item.status == "borrowed") {
                    borrowTv.text = item.button
                } else {
                    borrowTv.text = "Repay to borrow again"
                }


                borrowTv.setBackgroundResource(DrawableIds.cv_button_bg_grey_corner)
                setDebouncedClickListener(null, borrowTv)
                setDebouncedClickListener(null, itemView)
            } else {
                // Re-enabling is required because a recycled holder may have been disabled by a
                // previous item.
                borrowTv.isEnabled = true
                borrowTv.setBackgroundResource(DrawableIds.cv_button_bg_text_primary_corner_12)
                borrowTv.text = item.button
                // The button and the whole card share one UiActionFunction but get different
                // numbers, 0 for the button and 1 for the card.
                setDebouncedClickListener(
                    ActionClickListener(
                        clickFunction,
                        0,
                    ),
                    borrowTv,
                )
                setDebouncedClickListener(
                    ActionClickListener(
                        clickFunction,
                        1,
                    ),
                    itemView,
                )

            }
        }
    }

    /**
     * Ties this provider to its view type in ProductContentListAdapter.
     */
    override val itemViewType: Int
        get() = ProductContentListAdapter.ITEM_VIEW_TYPE_INSTALLMENT_LOAN_V2

    override val layoutId: Int
        get() = LayoutIds.cs_cl_product_info_installment_loan_card_v2_view

    override fun onClick(view: View?) {
        // Only the overdue repay button is handled; a null view or any other id does nothing.
        when (view?.id) {
            ViewIds.btnOverdueRepay -> {
                AppUtils2.goToRnPage(null, "LoanRepayMix")
            }
        }
    }
}
