/*
 * Shows the coupon rewards that follow a sign-up and sends the user on from there. processLogic
 * either starts a MultiPurposeCountDownTimer, when the autowired extra_flag is true (the default),
 * or asks the presenter for register coupons with an empty request. The coupon result arrives in
 * handleRegisterCoupon. It stores the response in couponResp, builds one card per coupon, loads
 * the header, middle and guide images, may open an invite dialog, binds the action button, and may
 * fill a horizontal rewards list that auto-scrolls. openTopUpPage and onArrival set
 * finishOnResume, so the next onResume goes home and closes the page.
 */
package com.galviza.jalrevo.account.ui.activity

import app.payment.ApiCallTask
import app.account.res.DrawableRes2
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import account.callbacks.AutoScrollRunnable
import account.callbacks.SignUpInviteCouponJumper
import account.callbacks.SignUpSuccessClickListener
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.account.bean.SignUpCouponItem
import com.galviza.jalrevo.account.bean.req.SignUpSuccessCouponReq
import com.galviza.jalrevo.account.bean.rsp.RegisterCouponBean
import com.galviza.jalrevo.account.bean.rsp.RegisterCouponResp
import com.galviza.jalrevo.account.databinding.AcActivitySignUpSuccessBinding
import com.galviza.jalrevo.account.ui.adapter.SignUpRewordsV2Adapter
import com.galviza.jalrevo.account.ui.dialog.SignUpInviteSuccDialog
import com.galviza.jalrevo.account.ui.mvp.contract.SignUpContract
import com.galviza.jalrevo.core.base.BaseMVPActivity
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.util.statistic.IAutoTrack
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.DimenResources
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import app.ui.listeners.MultiTypeListener
import app.callback.ResultCallback2
import app.listener.SwitchClickListener
import app.account.presenter.SignUpPresenter
import app.drawee.AppUtils2
import app.clicks.DispatchRunnable
import app.credit.MultiPurposeCountDownTimer
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.HandlerWrapper
import app.util.IntentFactory
import app.util.StatisticsUtil
import app.view.gone
import app.view.invisible
import app.view.setVisibleOrGone
import app.view.showToastDialog
import app.view.visible

/**
 * 注册成功优惠券奖励页面
 */
@Route(path = "/account/sign_up_success")
class SignUpSuccessActivity : BaseMVPActivity<SignUpPresenter>(),
    SignUpContract.View,
    NavigationCallback, IAutoTrack {

    /**
     * DEFAULT_INDEX is the carousel position used each time a new auto-scroll task is started.
     */
    companion object {

        const val DEFAULT_INDEX = 0
    }

    /**
     * ARouter fills this from the "extra_flag" extra when setupView calls inject. True makes
     * processLogic run the countdown, and false makes it query coupons at once.
     */
    @JvmField
    @Autowired(name = "extra_flag")
    var useCountdown: Boolean = true

    var pendingFlag = false

    /**
     * This is a public field, reset to DEFAULT_INDEX just before each new AutoScrollRunnable is
     * posted.
     */
    @JvmField
    var carouselIndex = DEFAULT_INDEX

    /**
     * The binding is set in initViewBinding, and every view access goes through a safe call on it.
     */
    @JvmField
    var binding: AcActivitySignUpSuccessBinding? = null

    /**
     * The smooth scroller of the rewards carousel (ApiCallTask 28, speed factor 400), created on
     * first use and reused by every AutoScrollRunnable step.
     */
    @JvmField
    val lazyDelegate: Lazy<Any?> = lazy(ApiCallTask(this, 28))

    /**
     * The timer exists only when useCountdown is true; onDestroy cancels it and drops the
     * reference.
     */
    private var countDownTimer: MultiPurposeCountDownTimer? = null

    /**
     * This holds the scroll task currently posted on offeringRv, so it can be removed before a new
     * one is posted, when the rewards turn out empty, and in onDestroy.
     */
    private var autoScrollRunnable: AutoScrollRunnable? = null

    override fun getPageAlias(): String = "RegistrationResult"

    @JvmField
    var couponResp: RegisterCouponResp? = null

    @JvmField
    var finishOnResume = false

    /**
     * No layout id is given here; the page's views come from AcActivitySignUpSuccessBinding,
     * inflated in initViewBinding.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun getCoroutineScope(): LifecycleCoroutineScope = lifecycleScope

    /**
     * Injection runs first so that autowired fields such as useCountdown are filled. The back icon
     * and the coupon area then get click codes 0 and 1.
     */
    override fun setupView() {
        ARouter.getInstance().inject(this)
        requestLayoutFullScreen()
        binding?.run {
            ivBack.setOnClickListener(
                SignUpSuccessClickListener(
                    this@SignUpSuccessActivity,
                    0
                )
            )
            layoutCoupon.setOnClickListener(
                SignUpSuccessClickListener(
                    this@SignUpSuccessActivity,
                    1
                )
            )
        }
    }

    private val taTaManager by lazy {
        StatisticsUtil.getInstance()
    }

    override fun initStatusBar() {
        // Passing true and then light mode makes the status bar icons dark over the full-screen
        // background.
        initStatusBar(true)
        BarUtils.setStatusBarLightMode(this, true)
    }

    override fun initData() {
        // Back presses go to ResultCallback2 with code 0x11 instead of the default finish. The
        // callback is bound to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, onBackPressed = { ResultCallback2(this@SignUpSuccessActivity, 0x11)(this) })
        CommonUtils.loadImageRes(binding?.ivBg, DrawableRes2.ac_sign_success_coupon)
        binding?.run {
            // Code 2 is only the default action. handleRegisterCoupon replaces it with code 11
            // when the response has an androidLinkUrl.
            tvUseNow.setOnClickListener(
                SignUpSuccessClickListener(this@SignUpSuccessActivity, 2)
            )
        }
    }

    override fun createPresenter(): IBasePresenter<*> {
        return SignUpPresenter()
    }


    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        val binding = AcActivitySignUpSuccessBinding.inflate(layoutInflater)
        this.binding = binding
        return binding
    }

    /**
     * layoutCoupon is shown whatever the outcome. On failure, only the header is shown and any
     * respMsg appears in a toast dialog.
     */
    override fun handleRegisterCoupon(resp: CommonBeanResult<RegisterCouponResp?>?) {
        binding?.run {
            layoutCoupon.setVisibleOrGone(true)
        }
        if (resp?.isSuccess == true) {
            // The response is stored before the liveness check, so openTopUpPage can read its link
            // later.
            val couponResp = resp.data ?: return
            this.couponResp = couponResp
            // A page that is no longer alive gets no view updates from this result.
            if (!AppCommonUtils.isActivityAlive(this@SignUpSuccessActivity)) {
                return
            }
            val dataList = mutableListOf<RegisterCouponBean>()
            val couponList = couponResp.couponDtoList
            if (!couponList.isNullOrEmpty()) {
                dataList.addAll(couponList)
            }
            // This is posted 100 ms later on tvUseNow, whether or not any coupon came back.
            binding?.tvUseNow?.postDelayed(DispatchRunnable(this, 16), 100)
            if (dataList.isNotEmpty()) {
                StatisticsUtil.getInstance().trackClick("registration_result_page_element_show")
                binding?.ivCouponBg2?.visible()
                binding?.ivCouponBg3?.gone()
                binding?.couponView?.visible()
                binding?.couponView?.removeAllViews()
                // A single coupon uses the large item layout with default params. With two or
                // more, the small layout is used at width 0 and weight 1, so three coupons each
                // take a third of the row, with dp6 margins on both sides.
                dataList.forEachIndexed { index, bean ->
                    val itemView = LayoutInflater.from(this).inflate(
                        if (dataList.size == 1)
                            LayoutIds.ac_register_coupon_item_layout
                        else
                            LayoutIds.ac_register_coupon_item_small_layout,
                        null
                    )
                    val tvType: TextView = itemView.findViewById(ResourceIds.text1)
                    val tvPrice: TextView = itemView.findViewById(ResourceIds.text2)
                    val tvExpireTime: TextView = itemView.findViewById(ResourceIds.tvExpireTime)
                    tvType.text = bean.couponName
                    CommonUtils.applyFontByName(tvPrice, "fonts/JalreVoNum-Bold.ttf")
                    tvPrice.text = CommonUtils.formatCurrencyNoDecimals(bean.nominaValue,true)
                    tvExpireTime.text = bean.desc

                    // Each card's listener carries its own coupon bean under code 12.
                    itemView.setOnClickListener(
                        SwitchClickListener(
                            12,
                            bean,
                            this@SignUpSuccessActivity
                        )
                    )
                    if (dataList.size > 1) {
                        val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT)
                        params.weight = 1f
                        params.leftMargin = resources.getDimensionPixelOffset(DimenResources.dp6)
                        params.rightMargin = resources.getDimensionPixelOffset(DimenResources.dp6)
                        binding?.couponView?.addView(itemView, params)
                    } else {
                        binding?.couponView?.addView(itemView)
                    }

                }
            } else {
                binding?.ivCouponBg2?.invisible()
            }

            // The header view is shown in both branches. A remote titleImage is loaded only when
            // there are coupons and the URL is non-empty.
            if (!dataList.isNullOrEmpty()) {
                val promptBgImg = couponResp.titleImage
                binding?.ivHeaderTitle?.setVisibleOrGone(true)
                if (!promptBgImg.isNullOrEmpty()) {
                    CommonUtils.loadRemoteImage(binding?.ivHeaderTitle, promptBgImg)
                }
            } else {
                binding?.ivHeaderTitle?.setVisibleOrGone(true)
            }
            val subTitle = couponResp.actionImage
            val title: CharSequence? = this.title
            // ivMiddle is shown only when actionImage, the image it loads, is non-empty.
            if (!subTitle.isNullOrEmpty()) {
                binding?.ivMiddle?.visibility = View.VISIBLE
                CommonUtils.loadRemoteImage(binding?.ivMiddle, subTitle)
            }

            var guidePicUrl: String? = couponResp.bottomPicLinkUrl
            // An empty link is turned into null, so an empty link and a missing one reach
            // loadRemoteImage the same way.
            if (guidePicUrl != null && TextUtils.isEmpty(guidePicUrl)) {
                guidePicUrl = null
            }
            CommonUtils.loadRemoteImage(binding?.ivHowTo, guidePicUrl)
            // The guide image gets click code 3, whether or not it has a URL.
            binding?.ivHowTo?.setOnClickListener(
                SignUpSuccessClickListener(
                    this@SignUpSuccessActivity,
                    3
                )
            )

            //邀请人信息不为空，弹出弹窗
            if (!TextUtils.isEmpty(couponResp.fatherMemberName)
                && !TextUtils.isEmpty(couponResp.memberName)
                && !TextUtils.isEmpty(couponResp.content)
                && !dataList.isNullOrEmpty()
            ) {
                // The dialog gets the first coupon's androidLinkUrl and a jumper bound to this
                // page.
                SignUpInviteSuccDialog(
                    this@SignUpSuccessActivity,
                    couponResp.memberName,
                    couponResp.fatherMemberName,
                    couponResp.content,
                    dataList[0]?.androidLinkUrl,
                    SignUpInviteCouponJumper(this@SignUpSuccessActivity)
                ).show()
            }

            // bounsOuterFrame is loaded over the local rewards-title drawable, which acts as the
            // placeholder.
            CommonUtils.loadImageWithPlaceholder(
                binding?.ivTitle,
                couponResp.bounsOuterFrame,
                DrawableRes2.ac_sign_up_rewards_title
            )

            binding?.tvRewardTitle?.text = couponResp.bounsSubtitle

            //操作按钮
            if (!TextUtils.isEmpty(couponResp.button)) {
                // The button keeps its layout text unless the response gives non-empty button
                // text.
                binding?.tvUseNow?.text = couponResp.button
            }
            if (!TextUtils.isEmpty(couponResp.androidLinkUrl)) {
                binding?.tvUseNow?.setOnClickListener(
                    SwitchClickListener(
                        11,
                        this@SignUpSuccessActivity,
                        couponResp
                    )
                )
            }

            //填充瀑布流数据
            if (!TextUtils.isEmpty(couponResp.bounsDetails)) {
                // bounsDetails is a JSON string parsed into SignUpCouponItem. A null result or an
                // empty data list hides the rewards section, removes any pending scroll and leaves
                // the method.
                val couponItem =
                    HandlerWrapper.fromJson2(
                        couponResp.bounsDetails,
                        SignUpCouponItem::class.java
                    ) as SignUpCouponItem?
                if (couponItem?.data == null || couponItem.data?.isEmpty() == true) {
                    binding?.offeringRv?.removeCallbacks(autoScrollRunnable)
                    binding?.layoutRewards?.gone()
                    return
                }
                binding?.layoutRewards?.visible()
                // Nested scrolling is turned off so that the horizontal list does not pass scroll
                // events to its parent.
                binding?.offeringRv?.isNestedScrollingEnabled = false
                binding?.offeringRv?.layoutManager = LinearLayoutManager(
                    this@SignUpSuccessActivity,
                    LinearLayoutManager.HORIZONTAL, false
                )
                val adapter = SignUpRewordsV2Adapter()
                adapter.setNewInstance(couponItem.data)
                binding?.offeringRv?.adapter = adapter

                adapter.setOnItemClickListener(
                    MultiTypeListener(
                        this@SignUpSuccessActivity,
                        19
                    )
                )

                // The divider is a transparent 12dp gap with 4dp on the left and right, and none
                // is drawn after the last item.
                val color = colorInt(ColorIds.transparent, this@SignUpSuccessActivity)
                val width = 12f.getDp()
                val left = 4f.getDp()
                val right = 4f.getDp()
                val decoration = DividerDecoration(color, width, left, right)
                decoration.drawLastItem = false

                binding?.offeringRv?.addItemDecoration(decoration)

                // Any earlier task is removed first so that only one scroll chain runs. The new
                // chain starts from index 0 after 2000 ms.
                binding?.offeringRv?.removeCallbacks(autoScrollRunnable)
                carouselIndex = DEFAULT_INDEX
                val scrollTask = AutoScrollRunnable(
                    this@SignUpSuccessActivity
                )
                autoScrollRunnable = scrollTask
                binding?.offeringRv?.postDelayed(
                    scrollTask, 2 * 1000
                )
            }
        } else {

            binding?.ivHeaderTitle?.setVisibleOrGone(true)
            resp?.respMsg?.run {
                showToastDialog(this)
            }
        }
    }

    /**
     * A null or empty androidLinkUrl falls back to the fixed airtime top-up route. Otherwise an
     * intent is built from the link. The flag set afterwards makes the return to this page go
     * home.
     */
    fun openTopUpPage() {
        if (TextUtils.isEmpty(couponResp?.androidLinkUrl)) {
            AppUtils2.jumpToPath("/airtime/top_up_airtime")
        } else {
            ActivityUtils.startActivity(
                IntentFactory.createIntent(
                    this@SignUpSuccessActivity,
                    couponResp?.androidLinkUrl
                )
            )
        }
        finishOnResume = true
    }

    override fun onDestroy() {
        // The countdown, the pending scroll task and the button animation are all stopped before
        // the activity is destroyed, so none of them touches a dead page.
        countDownTimer?.cancel()
        countDownTimer = null
        binding?.offeringRv?.removeCallbacks(autoScrollRunnable)
        autoScrollRunnable = null
        binding?.tvUseNow?.clearAnimation()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The flag is set just before the user leaves, so the first resume after coming back goes
        // home and finishes this page.
        if (finishOnResume) {
            AppCommonUtils.gotoHome(null)
            finish()
        }
    }

    /**
     * Of the navigation callbacks, only onArrival acts; this one, onLost and onInterrupt do
     * nothing.
     */
    override fun onFound(postcard: Postcard?) {

    }

    override fun onLost(postcard: Postcard?) {
    }

    override fun onInterrupt(postcard: Postcard?) {
    }

    /**
     * A route opened with this page as callback has arrived; as after openTopUpPage, coming back
     * then goes home instead of showing this page again.
     */
    override fun onArrival(postcard: Postcard?) {
        finishOnResume = true
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // either run the countdown first or query the coupons right away
        if (useCountdown) {
            // The timer is built with this page and started at once.
            countDownTimer = MultiPurposeCountDownTimer(this).apply {
                start()
            }
        } else {
            // The presenter is asked with an empty SignUpSuccessCouponReq, and the page receives
            // the coupon result through handleRegisterCoupon.
            presenter?.queryRegisterCoupon(SignUpSuccessCouponReq())
        }
    }
}
