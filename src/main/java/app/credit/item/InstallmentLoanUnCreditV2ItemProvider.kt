/*
 * Binds one product card in the loan list for a user who has not yet been credited, and shows or
 * hides its sections by the item's status string. convert picks between the assessment block and
 * the normal block, then fills in the amount and the agreement text. It also starts a finger-nudge
 * animation when the get-money button is visible. Last, it styles the card from the dark or light
 * theme list held by LoanConfigParser, matched on the item's style. The animatorSet field and
 * hideRunnable, which is posted through the lazily built handler, are shared across binds.
 * stopAnimation cancels the one and removes the other, and it runs at the start of every convert
 * and on detach.
 */
package app.credit.item

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Handler
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ad.LazyInitializer
import app.agreement.LoanAgreementHelper
import app.callback.AgreementClickSpan
import app.callback.AnimatorHandler
import app.config.LoanConfigParser
import app.dispatch.DispatchRunnable
import app.lazy.LazyFacade
import logging.Logger2
import app.valrebex.dialog.CheckedStateListener
import com.chad.library.adapter.base.provider.BaseItemProvider
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils
import app.view.setDebouncedClickListener
import app.view.setVisibleOrGone
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mikepenz.iconics.view.IconicsCheckBox
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.bean.ProductContentInfo
import com.galviza.jalrevo.credit.bean.ProductThemeInfo
import com.galviza.jalrevo.credit.view.ProductContentListAdapter
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.hexToColorInt
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils

class InstallmentLoanUnCreditV2ItemProvider : BaseItemProvider<ProductContentInfo>() {

    /**
     * A single slot on the provider rather than per view holder. Every convert cancels whatever
     * the previous bind started, so at most one finger animation from this provider runs at a
     * time.
     */
    var animatorSet: AnimatorSet? = null

    /**
     * Built lazily through LazyFacade. stopAnimation casts its value to Handler to withdraw
     * hideRunnable.
     */
    val handler = LazyFacade.create(LazyInitializer(27))
    /**
     * The same instance goes to each AnimatorHandler and to removeCallbacks, so stopAnimation can
     * remove exactly what the animation listener may have posted.
     */
    private val hideRunnable = DispatchRunnable(this, 13)

    override val itemViewType: Int
        get() = ProductContentListAdapter.ITEM_VIEW_TYPE_INSTALLMENT_LOAN_UNCREDIT_V2

    override val layoutId: Int
        get() = LayoutIds.cs_cl_installment_loan_uncredit_v2_view

    /**
     * A null status equals none of the constants, so it takes the same path as any other status.
     */
    override fun convert(helper: BaseViewHolder, item: ProductContentInfo) {
        val data = item
        val ivBackground = helper.getView<ImageView>(ViewIds.ivBg)
        val groupConfinementPeriod = helper.getView<View>(ViewIds.groupConfinementPeriod)
        val layoutNormalLayout = helper.getView<View>(ViewIds.layoutNormal)
        val layoutReview = helper.getView<View>(ViewIds.layoutReview)
        val tvApplicationAgreement = helper.getView<TextView>(ViewIds.tvApplicationAgreement)
        val tvOpenFlexi = helper.getView<TextView>(ViewIds.open_flexi_tv)
        val checkAgreement = helper.getView<View>(ViewIds.checkAgreement)
        val layoutGetMoneyNow =
            helper.getView<View>(ViewIds.layoutGetMoneyNow)
        val tvAmount = helper.getView<TextView>(ViewIds.tvAmount)
        val tvTitle = helper.getView<TextView>(ViewIds.tvTitle)
        val ivGift = helper.getView<ImageView>(ViewIds.ivGift)
        val ivFinger = helper.getView<ImageView>(ViewIds.ivFinger)
        val ivCalendar = helper.getView<ImageView>(ViewIds.ivCalendar)
        val tvConfinementPeriodContent = helper.getView<TextView>(ViewIds.tvConfinementPeriodContent)
        val tvConfinementPeriodSubContent =
            helper.getView<TextView>(ViewIds.tvConfinementPeriodSubContent)
        val tvReapplyDate = helper.getView<TextView>(ViewIds.tvReapplyDate)
        // Status "assessment" shows the confinement group and hides the normal layout. Any other
        // value, null included, does the reverse.
        groupConfinementPeriod.setVisibleOrGone(
            TextUtils.equals(
                data.status,
                LOAN_STATUS_ASSESSMENT,
            ),
        )
        layoutNormalLayout.setVisibleOrGone(
            !TextUtils.equals(
                data.status,
                LOAN_STATUS_ASSESSMENT,
            ),
        )
        // The review layout appears only for "underReview" or "declined". Those two statuses,
        // together with "assessment", are the ones that hide the get-money button below.
        layoutReview.setVisibleOrGone(
            TextUtils.equals(
                data.status,
                LOAN_STATUS_UNDER_REVIEW,
            ) ||
                TextUtils.equals(data.status, LOAN_STATUS_DECLINED),
        )
        val isConfinementPeriod = TextUtils.equals(
            data.status,
            LOAN_STATUS_ASSESSMENT,
        )
        tvApplicationAgreement.setVisibleOrGone(!isConfinementPeriod)
        // The agreement text is rebuilt only outside assessment. LinkMovementMethod is what routes
        // taps to the click spans, and the transparent highlight stops a tapped span from showing
        // a coloured background.
        if (!isConfinementPeriod) {
            val colorPrimary = colorInt(ColorRes2.ppColorTextPrimary, context)
            tvApplicationAgreement.movementMethod = LinkMovementMethod.getInstance()
            tvApplicationAgreement.highlightColor = Color.TRANSPARENT
            tvApplicationAgreement.text = SpanUtils()
                .append("I have read, understood and agreed to ")
                .setForegroundColor(colorInt(ColorRes2.ppColorTextNormal, tvApplicationAgreement.context))
                .append("Credit Limit Application Agreement,").setUnderline()
                .setForegroundColor(colorPrimary).setClickSpan(
                    AgreementClickSpan(
                        colorPrimary,
                        6,
                    ),
                )
                .append(" ")
                .append("Loan Terms,").setForegroundColor(colorPrimary).setUnderline()
                .setClickSpan(
                    AgreementClickSpan(
                        colorPrimary,
                        7,
                    ),
                )
                .append(" ")
                .append("Privacy Policy.").setForegroundColor(colorPrimary).setUnderline()
                .setForegroundColor(colorPrimary).setClickSpan(
                    AgreementClickSpan(
                        colorPrimary,
                        8,
                    ),
                )
                .create()
        }
        checkAgreement.setVisibleOrGone(
            !TextUtils.equals(
                data.status,
                LOAN_STATUS_ASSESSMENT,
            ),
        )
        // True only when the status matches none of the three constants, so a null or unknown
        // status shows the button and allows the animation.
        val isShow = !TextUtils.equals(data.status, LOAN_STATUS_ASSESSMENT) &&
            !TextUtils.equals(data.status, LOAN_STATUS_UNDER_REVIEW) &&
            !TextUtils.equals(data.status, LOAN_STATUS_DECLINED)
        layoutGetMoneyNow.setVisibleOrGone(isShow)
        // A non-empty maxCreditQuota string is shown as it is. Otherwise amount, taken as 0 when
        // null, is formatted as currency and trailing zeros are stripped.
        val maxAmount = if (!TextUtils.isEmpty(data.maxCreditQuota)) {
            data.maxCreditQuota
        } else {
            CommonUtils.stripTrailingZeros(
                CommonUtils.formatCurrency(
                    data.amount ?: 0L,
                    true,
                ),
            )
        }
        tvAmount.text = maxAmount
        tvTitle.text = data.amountTitle
        // Clears the previous animation first, which leaves animatorSet null, so the check below
        // depends on isShow.
        stopAnimation()
        if (animatorSet == null && isShow) {
            val runnable = hideRunnable
            if (ivFinger != null) {
                ivFinger.setVisibleOrGone(true)
                val x = ivFinger.translationX
                val y = ivFinger.translationY
                // Both axes move by the same 5 dp, so the finger nudges diagonally up and left
                // twice and returns to rest. If 5 dp is 10 px, translationX runs 0, -10, 0, -10, 0
                // over 1330 ms, and translationY does the same alongside.
                val marginOffsetTop = SizeUtils.dp2px(5f)
                val xFrom = x - marginOffsetTop
                val xTo = x - marginOffsetTop
                val objectAnimatorX: ObjectAnimator =
                    ObjectAnimator.ofFloat(
                        ivFinger,
                        "translationX",
                        *floatArrayOf(x, xFrom, x, xTo, x),
                    )
                val yFrom = y - marginOffsetTop
                val yTo = y - marginOffsetTop
                val objectAnimatorY: ObjectAnimator =
                    ObjectAnimator.ofFloat(
                        ivFinger,
                        "translationY",
                        *floatArrayOf(y, yFrom, y, yTo, y),
                    )
                val animatorSet = AnimatorSet()
                animatorSet.play(objectAnimatorY)
                    ?.with(objectAnimatorX)
                animatorSet.duration = 1330
                animatorSet.start()
                animatorSet.addListener(AnimatorHandler(1, this, runnable))
                // Stored on the provider so that a later stopAnimation can cancel it.
                this@InstallmentLoanUnCreditV2ItemProvider.animatorSet = animatorSet
            } else {
                this@InstallmentLoanUnCreditV2ItemProvider.animatorSet = null
            }
        }
        // No load is issued for an empty giftImage, so the view keeps whatever drawable it already
        // holds.
        if (!TextUtils.isEmpty(data.giftImage)) {
            CommonUtils.loadRemoteImage(ivGift, data.giftImage)
        }
        if (TextUtils.equals(data.status, LOAN_STATUS_ASSESSMENT)) {
            tvConfinementPeriodContent.text = data.subTitle2
            tvConfinementPeriodSubContent.text = data.applyTitle
            tvReapplyDate.text = data.applySubTitle
            // Assumes the provider's context is a BaseActivity. Any other context fails this cast,
            // which recurs in the theme code below.
            val isDarkMode = (context as BaseActivity).isDarkMode()
            // In dark mode applyIconDark is used. An empty icon in either mode falls back to the
            // one default URL.
            val calendarIcon =
                if (isDarkMode) data.applyIconDark else data.applyIcon
            if (TextUtils.isEmpty(calendarIcon)) {
                CommonUtils.loadRemoteImage(
                    ivCalendar,
                    CALENDAR_ICON_DEFAULT_URL_LIGHT,
                )
            } else {
                CommonUtils.loadRemoteImage(
                    ivCalendar,
                    calendarIcon,
                )
            }
        }
        // Set on every bind, so the open button always acts on the item currently bound to this
        // holder.
        val clickListener = ProductClickListener(data, helper, 6)
        setDebouncedClickListener(clickListener, tvOpenFlexi)
        val style = data.style
        // A missing theme config, or a missing dark or light entry, leaves themeList null. In that
        // case none of the theme styling below runs for this bind.
        var themeList: List<ProductThemeInfo>? = null
        if ((context as BaseActivity).isDarkMode()) {
            val themeInfo = LoanConfigParser.getInstance().themeInfo
            if (themeInfo != null) {
                val info = themeInfo.dark
                if (info != null) {
                    themeList = info.productThemeInfo
                }
            }
        } else {
            val themeInfo = LoanConfigParser.getInstance().themeInfo
            if (themeInfo != null) {
                val info = themeInfo.light
                if (info != null) {
                    themeList = info.productThemeInfo
                }
            }
        }
        // Takes the first theme whose style equals the item's style. TextUtils.equals treats two
        // nulls as equal, so a null style matches a theme with a null style.
        var currentTheme: ProductThemeInfo? = null
        if (themeList != null) {
            val iterator = themeList.iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    break
                }
                val theme = iterator.next()
                if (TextUtils.equals(style, theme.style)) {
                    currentTheme = theme
                    break
                }
            }
        }
        if (currentTheme != null) {
            val card = currentTheme.card
            // The card's bgImage wins when it is non-empty. Otherwise a fixed image is chosen by
            // dark or light mode. Without a matched theme, the background is not loaded at all.
            if (!TextUtils.isEmpty(card?.bgImage)) {
                CommonUtils.loadImageAsBitmapArgb(
                    ivBackground,
                    currentTheme.card
                        ?.bgImage,
                )
            } else {
                if ((context as BaseActivity).isDarkMode()) {
                    CommonUtils.loadImageAsBitmapArgb(
                        ivBackground,
                        "https://static.assets.example/images/loan_home_uncredited_bg_darkd3926220-6646-46.webp",
                    )
                } else {
                    CommonUtils.loadImageAsBitmapArgb(
                        ivBackground,
                        "https://static.assets.example/images/loan_home_uncredited_bgac89b4fc-2127-47.webp",
                    )
                }
            }
            val extraInfo = currentTheme.extraInfo
            if (extraInfo != null) {
                val bgColor = extraInfo.bgColor
                if (bgColor != null) {
                    val cornerRadius = extraInfo.cornerRadius
                    if (cornerRadius != null) {
                        // The review background is replaced only when bgColor and cornerRadius are
                        // both present, and the drawable is built from that single colour.
                        val stateListDrawable =
                            LoanAgreementHelper.createStateDrawable(
                                listOf(bgColor),
                                cornerRadius,
                                0,
                                -1,
                            )
                        layoutReview.background = stateListDrawable
                    }
                }
            }
            // Each text attribute is applied on its own. A missing titleColor, amountFont,
            // amountColor or titleFont leaves that part of the view as it was.
            val textInfo = currentTheme.text
            if (textInfo != null) {
                val titleColor = textInfo.titleColor
                if (titleColor != null) {
                    tvTitle.setTextColor(titleColor.hexToColorInt(context, ColorRes2.ppColorTextPrimary))
                }
            }
            val textInfo2 = currentTheme.text
            if (textInfo2 != null) {
                val amountFont = textInfo2.amountFont
                if (amountFont != null) {
                    amountFont.applyTheme(tvAmount)
                }
            }
            val textInfo3 = currentTheme.text
            if (textInfo3 != null) {
                val amountColor = textInfo3.amountColor
                if (amountColor != null) {
                    tvAmount.setTextColor(amountColor.hexToColorInt(context, ColorRes2.ppColorTextPrimary))
                }
            }
            val textInfo4 = currentTheme.text
            if (textInfo4 != null) {
                val titleFont = textInfo4.titleFont
                if (titleFont != null) {
                    titleFont.applyTheme(tvTitle)
                }
            }
        }
    }

    /**
     * Each new view holder gets a checked-change listener on the agreement checkbox together with
     * the open button.
     */
    override fun onViewHolderCreated(holder: BaseViewHolder, viewType: Int) {
        // Runs once per new holder rather than per bind. The checkbox listener is handed the open
        // button and this provider.
        val checkAgreement = holder.getView<IconicsCheckBox>(ViewIds.checkAgreement)
        val tvOpenFlexi = holder.getView<TextView>(ViewIds.open_flexi_tv)
        checkAgreement?.setOnCheckedChangeListener(CheckedStateListener(tvOpenFlexi, 1, this))
    }

    /**
     * Safe to call with nothing running. It cancels any stored animation, clears the slot and
     * withdraws queued posts of hideRunnable, so a stale callback cannot act after a rebind or
     * detach.
     */
    fun stopAnimation() {
        Logger2.log(
            "InstallmentLoanUnCreditV2ItemProvider",
            3,
            "stopAnimation",
        )
        val animator = animatorSet
        if (animator != null) {
            animator.cancel()
        }
        animatorSet = null
        (handler.value as Handler).removeCallbacks(hideRunnable)
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Detaching from the window always cancels the animation.
        stopAnimation()
    }

    companion object {
        /**
         * Statuses are compared by exact, case-sensitive string equality through TextUtils.equals.
         */
        private const val LOAN_STATUS_ASSESSMENT = "assessment"
        private const val LOAN_STATUS_UNDER_REVIEW = "underReview"
        private const val LOAN_STATUS_DECLINED = "declined"
        private const val CALENDAR_ICON_DEFAULT_URL_LIGHT =
            "https://static.assets.example/images/calendare3c81214-01f6-4f.png"
    }
}
