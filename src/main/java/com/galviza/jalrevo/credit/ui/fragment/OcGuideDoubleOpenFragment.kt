/*
 * Shows a guide page for opening credit products: it reads page and loan data from the fragment
 * arguments, builds the agreement text, and lays out the page from the status of one chosen
 * product, with a business loan card for some logged-in users. Loan data that arrives later as a
 * main-thread EventBus message goes through the same updateData path, so the layout can be rebuilt
 * several times. A looping finger hint is driven by fingerAnimRunnable, startFingerAnimation and
 * stopAnimation, which share fingerAnimator and pendingFingerAnim. When the page is not resumed,
 * the start is only marked pending and onResume runs it. The EventBus subscription lasts from
 * onAttach to onDetach.
 */
package com.galviza.jalrevo.credit.ui.fragment

import app.callback.ActionClickListener2
import app.callback.AgreementClickSpan
import app.config.LoanConfigParser
import app.update.LocationManager2 as LocationManager
import app.log.Logger
import app.common.prefs.AppUtils2 as AppUtils
import app.theme.ColorRes2 as ColorRes
import app.util.CommonUtils
import app.util.HandlerWrapper
import app.util.StatisticsUtil
import app.view.gone
import app.view.setDebouncedClickListener
import app.view.setVisibleOrGone
import app.view.visible

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil
import com.galviza.jalrevo.credit.bean.LoanHomeDataInfo
import com.galviza.jalrevo.credit.bean.ProductContentInfo
import com.galviza.jalrevo.credit.bean.rsp.OkCardMainPageRspData
import com.galviza.jalrevo.credit.databinding.CsClOpenDoubleGuideViewBinding
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/credit_score/oc_double_open_guide_fragment")
class OcGuideDoubleOpenFragment : OpenAccountBaseFragment() {

    /**
     * Set in createViewBinding. Every later view access goes through safe calls, so work done
     * without a binding is skipped rather than crashing.
     */
    var viewBinding: CsClOpenDoubleGuideViewBinding? = null

    /** 加载手指动画 */
    private val fingerAnimRunnable: Runnable = Runnable {
            // One cycle of the hint loop. Each finished AnimatorSet posts this runnable, which
            // starts a new set and stores it in fingerAnimator, so the loop runs until
            // stopAnimation cancels it and removes the pending post.
            fingerAnimator = startFingerAnimation(viewBinding?.ivFinger, fingerAnimRunnable)
        }
    /** 手指动画 */
    var fingerAnimator: AnimatorSet? = null

    /** 页面不可见时延后到 onResume 启动的手指动画 */
    private var pendingFingerAnim = false

    /**
     * Holds the product that updateData chose to show. It is replaced on every update that has at
     * least one product.
     */
    var selectedProduct: ProductContentInfo? = null

    companion object{
        const val DEFAULT_VALUE = 0


    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        viewBinding = CsClOpenDoubleGuideViewBinding.inflate(inflater, container,false)
        // createViewBinding has just assigned viewBinding, so it is non-null here.
        return viewBinding!!
    }

    override fun initData() {
        super.initData()
        if (context != null) {
            // Page setup needs a context for colors and the activity, so it is skipped while the
            // fragment is detached.
            onMainPageEmpty()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The guard is needed because EventBus throws if the same subscriber registers twice,
        // which could happen when the fragment is attached again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        // Cancels the loop and any queued restart so that no animation runs while the page is
        // hidden. onResume restarts it only if pendingFingerAnim was set.
        stopAnimation()
    }

    override fun onResume() {
        super.onResume()
        if (pendingFingerAnim) {
            pendingFingerAnim = false
            // If an update already started a loop while resumed, this check keeps a second one
            // from starting.
            if (fingerAnimator == null) {
                fingerAnimator = startFingerAnimation(viewBinding?.ivFinger, fingerAnimRunnable)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        stopAnimation()
    }

    override fun onDetach() {
        super.onDetach()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only events of type 563 are handled. Their content is parsed as LoanHomeDataInfo and
        // rebuilds the page through updateData.
        if (event.eventType == 563) {
            updateData(
                HandlerWrapper.fromJson2(
                    event.eventContent,
                    LoanHomeDataInfo::class.java
                )
            )
        }
    }

    override fun onMainPageEmpty() {
        // When the argument is missing or empty, mainPageData keeps whatever value it already had.
        // That value later decides the black-list and whitelist tracking below.
        val dataString = arguments?.getString("oc_guide_data")
        if (!dataString.isNullOrEmpty()) {
            mainPageData = ScreenHelpers.parseJson(
                OkCardMainPageRspData::class.java,
                dataString
            ) as OkCardMainPageRspData?
        }
        // The business loan entry's background and click are wired on every call, whether or not
        // updateData later shows the card.
        handleBusinessLoan()
        val color =
            colorInt(
                ColorRes.ppColorTextPrimary,
                activity
            )
        //用户协议文案
        viewBinding?.tvApplicationAgreement?.run {
            //设置成这个，允许textview内的点击事件
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = 0x0000000
            // Three clickable spans carry indexes 0, 1 and 2, one for each agreement title. Only
            // the leading sentence uses the normal text color.
            val agreementSpan = SpanUtils()
                .append("I have read, understood and agreed to ")
                .setForegroundColor(colorInt(ColorRes.ppColorTextNormal, activity))
                .append("Credit Limit Application Agreement,")
                .setUnderline()
                .setForegroundColor(color)
                .setClickSpan(AgreementClickSpan(color, 0))
                .append(" ")
                .append("Loan Terms,")
                .setForegroundColor(color)
                .setUnderline()
                .setClickSpan(AgreementClickSpan(color, 1))
                .append(" ")
                .append("Privacy Policy.")
                .setForegroundColor(color)
                .setUnderline()
                .setForegroundColor(color)
                .setClickSpan(AgreementClickSpan(color, 2))
                .create()
            text = agreementSpan
        }
        // A missing or unparsable home_loan_data argument reaches updateData as null, which falls
        // back to showDefaultLayout.
        updateData(
            HandlerWrapper.fromJson2(
                arguments?.getString("home_loan_data"),
                LoanHomeDataInfo::class.java
            )
        )
        val trackMap = hashMapOf<String, Any>()
        // Visitors get only the visitor screen name. The button state and the other screen names
        // are set only for logged-in users.
        if (!BaseApplication.hasLogin()) {
            trackMap["screen_name"] = "OcGuideDoubleOpenFragment_visitor"
        } else {
            //两种产品均处于ban期时才置灰
            viewBinding?.openFlexiTv?.run {
                // The button is disabled only when both stored ban values are above zero.
                // Examples: okcard 3 and cash loan 0 gives enabled; okcard 3 and cash loan 2 gives
                // disabled; okcard 0 gives enabled whatever the cash loan value is.
                var enable = false
                val timeStamp1 = SPUtils.getInstance(
                    AppUtils.getSpName("key_okcard_ban_days")
                ).getInt(
                    LocationManager.getInstance().getUserKey("key_okcard_ban_days"), 0
                )
                if (timeStamp1 > 0) {
                    val timeStamp2 = SPUtils.getInstance(
                        AppUtils.getSpName("key_cash_loan_ban_days")
                    ).getInt(
                        LocationManager.getInstance().getUserKey("key_cash_loan_ban_days"), 0
                    )
                    if (timeStamp2 <= 0) {
                        enable = true
                    }
                } else {
                    enable = true
                }
                isEnabled = enable

            }
            // The black-list check runs first. A black-listed user is tracked as black_list even
            // when applySource is 7 or the whitelist flag is "1".
            val isBlackList = mainPageData?.userTag == "BLACK_LIST_USER" //黑名单用户

            if (isBlackList) {
                trackMap["screen_name"] = "OcGuideDoubleOpenFragment_black_list"
            } else if (applySource != null && applySource == 7) {
                trackMap["screen_name"] = "OcGuideDoubleOpenFragment_can_active"
            } else {
                // Only the exact string "1" counts as a whitelist hit. A null mainPageData or any
                // other value leads to the no_lock_no_white_list name.
                val hasLock = mainPageData?.noLockUserWhitelist == "1" /*是否命中非锁卡用户白名单*/
                if (hasLock) {
                    trackMap["screen_name"] = "OcGuideDoubleOpenFragment_can_active"
                } else {
                    trackMap["screen_name"] = "OcGuideDoubleOpenFragment_no_lock_no_white_list"
                }
            }
        }
        // The open action is attached for visitors and logged-in users alike. The enabled flag set
        // above decides whether it can be tapped.
        viewBinding?.openFlexiTv?.let {
            setDebouncedClickListener({
                automaticOpen()
            }, it)
        }
        // trackMap always holds exactly one screen_name entry by this point, because every branch
        // above writes it.
        AutoTrackUtil.trackActivityProperties(activity, trackMap)
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView(): Int {
        // A null mainPageData at this point means the argument did not supply it, so another fetch
        // is requested.
        if (mainPageData == null) { //这里加了重试机制
            this.fetchMainPage()
        }
        return 0
    }

    /**
     * 企业贷申请入口背景与点击
     */
    private fun handleBusinessLoan() {
        Logger.log(TAG, 3, "handleBusinessLoan >>>")
        // The background image is chosen by dark mode.
        val bgUrl = if (isDarkMode()) "https://static.cdn.example/images/bussiness_loan_bg_darkfdcd9ac1-da06-4d.webp"
        else "https://static.cdn.example/images/bussiness_loan_bg851d1517-52c0-4f.webp"
        CommonUtils.loadBackgroundImage(viewBinding?.clBusinessLoanLayout?.layoutApply, bgUrl)
        viewBinding?.clBusinessLoanLayout?.layoutApply?.let {
            // The business loan entry uses a shared action listener, built with the argument 4,
            // behind the debounce wrapper.
            setDebouncedClickListener(ActionClickListener2(4), it)
        }
    }

    private fun updateData(loanHomeDataInfo: LoanHomeDataInfo?) {
        Logger.log(TAG, 3, "updateData >>> loanHomeDataInfo = $loanHomeDataInfo")
        loanHomeDataInfo?.run {
            // A null product list counts as empty. The "get money now" layout is first shown only
            // for an empty list, and it is reset from canBorrow when a product exists.
            val size = this.productContentInfo?.size ?: 0
            viewBinding?.layoutGetMoneyNow?.setVisibleOrGone(size == 0)
            if (BaseApplication.hasLogin()) {//登录态
                val bizLoanProduct =
                    this.productContentInfo?.firstOrNull { it.loanProduct == "JALREVO_BUSINESS_LOAN" } //企业贷产品

                // The business loan card and title appear only for logged-in users whose list
                // contains a JALREVO_BUSINESS_LOAN product.
                viewBinding?.clBusinessLoanLayout?.root?.setVisibleOrGone(bizLoanProduct != null)
                viewBinding?.tvBusinessLoanTitle?.setVisibleOrGone(bizLoanProduct != null)

                // A null amount is formatted as 0. The currency text then has its trailing zeros
                // stripped before it is shown.
                if (bizLoanProduct != null) {
                    //显示企业贷额度
                    val stripTrailingZeros = CommonUtils.stripTrailingZeros(
                        CommonUtils.formatCurrency(
                            bizLoanProduct.amount ?: 0, true
                        )
                    )
                    viewBinding?.clBusinessLoanLayout?.tvLoanAmountValue?.text =
                        stripTrailingZeros
                    StatisticsUtil.getInstance().trackViewWithParams("BusinessLoanCreditLoanPageShow",
                        mapOf("source" to "guide")
                    )
                    //底部贷款持续展示引导信息
                    viewBinding?.viewLoanHomeBottomInfo?.bind(
                        LoanConfigParser.getInstance().bottomInfo,
                        null,
                        null
                    )
                    viewBinding?.viewLoanHomeBottomInfo?.visible()
                    // The card variant and the plain variant of the bottom info are exclusive:
                    // exactly one is visible after a logged-in update.
                    viewBinding?.viewLoanHomeBottomInfo2?.gone()
                } else {
                    //底部贷款引导信息
                    viewBinding?.viewLoanHomeBottomInfo2?.bind(
                        LoanConfigParser.getInstance().bottomInfo,
                        null,
                        null
                    )
                    viewBinding?.viewLoanHomeBottomInfo2?.visible()
                    viewBinding?.viewLoanHomeBottomInfo?.gone()
                }
            }
            //额度页
            if (size > 0) {
                // A single product is used as is, even if it is a business loan. With several
                // products, the first non-business one wins, for example [BUSINESS, CASH] gives
                // CASH, and a list of only business loans falls back to the first entry.
                val product: ProductContentInfo? =
                    if (size == 1) this.productContentInfo?.get(0)
                    else {
                        //优先查找非企业贷产品
                        this.productContentInfo?.firstOrNull { it.loanProduct != "JALREVO_BUSINESS_LOAN" }
                            ?: this.productContentInfo?.get(0)
                    }
                //页面背景
                if (isDarkMode()) {
                    CommonUtils.loadImageAsBitmapArgb(viewBinding?.ivBg, "https://static.cdn.example/images/loan_home_uncredited_bg_darkd3926220-6646-46.webp")
                } else {
                    CommonUtils.loadImageAsBitmapArgb(viewBinding?.ivBg, "https://static.cdn.example/images/loan_home_uncredited_bgac89b4fc-2127-47.webp")
                }
                selectedProduct = product
                // A status of "assessment" shows the confinement-period group and hides the normal
                // layout, the agreement text and the checkbox. A null product or status counts as
                // not assessment.
                viewBinding?.groupConfinementPeriod?.setVisibleOrGone(
                    TextUtils.equals(product?.status, "assessment"))
                viewBinding?.layoutNormal?.setVisibleOrGone(
                    !TextUtils.equals(product?.status, "assessment"))
                viewBinding?.layoutReview?.setVisibleOrGone(
                    TextUtils.equals(product?.status, "underReview") || TextUtils.equals(product?.status, "declined"))
                viewBinding?.tvApplicationAgreement?.setVisibleOrGone(
                    !TextUtils.equals(product?.status, "assessment"))
                viewBinding?.checkAgreement?.setVisibleOrGone(
                    !TextUtils.equals(product?.status, "assessment"))
                // Borrowing is offered for any status other than assessment, underReview and
                // declined. For example, "declined" shows the normal and review layouts and hides
                // the "get money now" layout.
                val canBorrow = (!TextUtils.equals(product?.status, "assessment")
                        && !TextUtils.equals(product?.status, "underReview")
                        && !TextUtils.equals(product?.status, "declined"))
                viewBinding?.layoutGetMoneyNow?.setVisibleOrGone(canBorrow)


                //显示额度
                viewBinding?.tvAmount?.text =
                    if (!TextUtils.isEmpty(product?.maxCreditQuota)) product?.maxCreditQuota
                    else CommonUtils.stripTrailingZeros(
                        CommonUtils.formatCurrency(product?.amount ?: 0, true))
                //手指动画
                stopAnimation()
                // A hint that is due while the page is not resumed is only recorded here. A false
                // canBorrow also clears any pending start left by an earlier update.
                pendingFingerAnim = canBorrow && !isResumed
                // stopAnimation has just cleared fingerAnimator, so canBorrow and the resumed
                // state decide; a hidden page defers the start to onResume.
                // Stopping first keeps two loops from running at once.
                if (fingerAnimator == null && canBorrow && isResumed) {
                    fingerAnimator = startFingerAnimation(viewBinding?.ivFinger, fingerAnimRunnable)
                }
                //展示礼物图片
                if (product?.giftImage?.isNotEmpty() == true)
                    // The gift image loads only when giftImage is non-empty. The statements below
                    // run for every product.
                    CommonUtils.loadRemoteImage(viewBinding?.ivGift, product?.giftImage)
                    // The listener is re-set on each update, replacing the earlier one rather than
                    // adding another.
                    viewBinding?.checkAgreement?.run {
                        //勾选用户协议
                        setOnCheckedChangeListener { _, isChecked ->
                            onAgreementCheckedStateChanged(isChecked)
                        }
                    }
                    viewBinding?.tvConfinementPeriodContent?.text = product?.subTitle2
                    viewBinding?.tvConfinementPeriodSubContent?.text = product?.applyTitle
                    viewBinding?.tvReapplyDate?.text = product?.applySubTitle
                    CommonUtils.loadRemoteImage(viewBinding?.ivCalendar, product?.applyIcon)
                    viewBinding?.layoutReview?.let {
                        setDebouncedClickListener({
                            // The product captured here is the one chosen by this update, so a
                            // later update sets a new listener with its own product.
                            onDebounceClick(product)
                        }, it)
                    }
            } else {
                // A product list that is present but empty gets the same layout as missing data.
                showDefaultLayout()
            }

        } ?: run {
            showDefaultLayout()
        }
    }

    /**
     * 显示默认布局(没有产品时)
     */
    private fun showDefaultLayout() {
        Logger.log(TAG, 3, "showDefaultLayout >>>")
        // This path has no product status, so the normal layout and the agreement controls are
        // shown and the review and confinement parts are hidden.
        viewBinding?.checkAgreement?.run {
            //勾选用户协议
            setOnCheckedChangeListener { _, isChecked ->
                onAgreementCheckedStateChanged(isChecked)
            }
        }
        viewBinding?.layoutReview?.setVisibleOrGone(false)
        viewBinding?.layoutNormal?.setVisibleOrGone(true)
        viewBinding?.groupConfinementPeriod?.setVisibleOrGone(false)
        viewBinding?.tvApplicationAgreement?.setVisibleOrGone(true)
        viewBinding?.viewLoanHomeBottomInfo?.setVisibleOrGone(false)
        viewBinding?.checkAgreement?.setVisibleOrGone(true)
        //页面背景
        if (isDarkMode()) {
            CommonUtils.loadImageAsBitmapArgb(viewBinding?.ivBg, "https://static.cdn.example/images/loan_home_uncredited_bg_darkd3926220-6646-46.webp")
        } else {
            CommonUtils.loadImageAsBitmapArgb(viewBinding?.ivBg, "https://static.cdn.example/images/loan_home_uncredited_bgac89b4fc-2127-47.webp")
        }
        stopAnimation()
        // Unlike updateData, this path has no canBorrow condition: the hint always runs, either
        // now or after the next onResume.
        pendingFingerAnim = !isResumed
        if (fingerAnimator == null && isResumed) {
            fingerAnimator = startFingerAnimation(viewBinding?.ivFinger, fingerAnimRunnable)
        }
    }

    private fun startFingerAnimation(ivFinger: ImageView?, runnable: Runnable): AnimatorSet? {
        // Without a finger view it returns null and posts nothing, so no loop is started.
        if (ivFinger != null) {
            ivFinger.setVisibleOrGone(true)
        } else return null
        // The offsets are measured from the view's current translation, so each cycle moves away
        // from and back to where the finger was when the cycle began.
        val translationX = ivFinger.translationX
        val translationY = ivFinger.translationY
        // Both axes move by the same 5 dp. For example, at a density of 3 this is 15 px, and the
        // finger goes to base−15 and back twice on both X and Y in one cycle.
        val dx = SizeUtils.dp2px(5f)
        val animatorX = ObjectAnimator.ofFloat(
            ivFinger,
            "translationX",
            translationX,
            translationX - dx,
            translationX,
            translationX - dx,
            translationX
        )
        val animatorY = ObjectAnimator.ofFloat(
            ivFinger,
            "translationY",
            translationY,
            translationY - dx,
            translationY,
            translationY - dx,
            translationY
        )
        val selectorAnimSet = AnimatorSet()
        selectorAnimSet.play(animatorY)?.with(animatorX)
        // Setting the duration on the set applies 1330 ms to both child animators, so X and Y stay
        // in step.
        selectorAnimSet.duration = 1330
        selectorAnimSet.start()
        // 动画结束后再次加载手指动画
        selectorAnimSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Posting instead of calling the runnable directly starts the next cycle after
                // this end callback returns. A cancel also reaches onAnimationEnd, so this post
                // still happens after a cancel.
                ThreadUtils.getMainHandler().post(runnable)
            }
        })
        return selectorAnimSet
    }

    private fun stopAnimation() {
        Logger.log(TAG, 3, "stopAnimation")
        if (fingerAnimator != null) { //如果已经在执行动画，先取消
            // Cancelling ends the set, which makes its listener post fingerAnimRunnable. The
            // removeCallbacks below must therefore come after the cancel, or the loop would start
            // again.
            fingerAnimator?.cancel()
            fingerAnimator = null
        }
        // This runs even when no animator is stored, so a restart that is already queued is
        // dropped as well.
        ThreadUtils.getMainHandler().removeCallbacks(fingerAnimRunnable)
    }

}
