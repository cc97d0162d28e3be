/*
 * Renders the finance home screen from a LoanHomeDataInfo: an outstanding-bill card, main and
 * "other" loan product lists, an activity list and bottom info read from LoanConfigParser, a
 * notice view and two ad slots. Data reaches handleLoanHomeData first from the fragment arguments
 * in initData and later from EventBus events, so that method runs many times and sets visibility,
 * text and listeners again on each pass. onApplyClick sends a product tap to a credit service, an
 * activity or a protocol screen through ARouter. Push messages start a config query or a
 * credit-increase dialog, and permission results go to the view model. The fragment gets events
 * only while registered on EventBus, between onAttach and onDetach.
 */
package com.galviza.jalrevo.credit.ui.fragment

import app.text.ClickDispatcher
import app.drawee.AppUtils2
import app.callback.AdClickListener
import app.callback.ProviderCompanion as CallbackDispatcher2
import app.callback.HomeFinanceResultHandler
import app.callback.HomeSnackBarCallback
import app.callback.MultiActionClickListener
import app.agreement.LoanAgreementHelper
import app.credit.OutstandingClickListener
import app.credit.loan.CalcReturnSendCoupon
import app.credit.loan.PermissionResultUpload
import logging.Logger2
import ads.DrawableUtils
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.adsdk.widgets.banner.BannerAdView
import com.galviza.adsdk.widgets.snackbar.SnackBarAdView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.bean.JumpLinkInfo
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.message.PushMessage
import com.galviza.jalrevo.core.bean.style_config.CornerRadius
import com.galviza.jalrevo.core.interfaces.ILoanCreditService
import com.galviza.jalrevo.credit.bean.CLPromoteData
import com.galviza.jalrevo.credit.bean.KingKongContentInfo
import com.galviza.jalrevo.credit.bean.LoanHomeDataInfo
import com.galviza.jalrevo.credit.bean.ProductContentInfo
import com.galviza.jalrevo.credit.bean.req.CLCalcReturnSendCouponReq
import com.galviza.jalrevo.credit.bean.req.CLPermissionInfo
import com.galviza.jalrevo.credit.bean.req.PermissionReq
import com.galviza.jalrevo.credit.databinding.CsFragmentHomeFinanceBinding
import com.galviza.jalrevo.credit.databinding.CsLayoutHomeOtherLoansBinding
import com.galviza.jalrevo.credit.ui.adapter.OutstandingDetailAdapter
import com.galviza.jalrevo.credit.ui.dialog.CLIncreaseAmountDialogFragment
import com.galviza.jalrevo.credit.ui.view.NotifyInfoView
import com.galviza.jalrevo.credit.view.KingKongContentInfoView
import com.galviza.jalrevo.credit.view.LoanHomeBottomInfoView
import com.galviza.jalrevo.credit.view.ProductContentListAdapter
import com.galviza.jalrevo.credit.view.ProductContentListView
import com.galviza.jalrevo.credit.view.TotalOutstandingView
import com.galviza.jalrevo.credit.viewmodel.OcHomeFinanceViewModel
import com.galviza.jalrevo.custom_view.ReboundScrollView
import com.galviza.jalrevo.util.SPUtils
import com.blankj.utilcode.util.SizeUtils
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils
import app.util.HandlerWrapper
import app.view.gone
import app.view.setDebouncedClickListener
import app.view.setHtmlText
import app.view.setVisible
import credit.router.OcApplyRouter
import app.config.LoanConfigParser
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * ARouter route path under which other code builds this fragment; callers must pass this exact
 * string to ARouter build().
 */
@Route(path = "/credit_score/oc_home_finance_fragment")
class OcHomeFinanceFragment :
    BaseMvvmVBFragment<OcHomeFinanceViewModel, CsFragmentHomeFinanceBinding>(),
    ProductContentListAdapter.OnApplyClickListener {

    /**
     * Set to true at the end of the first onResume, so the config query in onResume runs only on
     * later resumes.
     */
    var hasResumed = false
    /**
     * Bound the first time a non-empty other-loan list arrives and never cleared afterwards; its
     * non-null value is what stops the ViewStub from being inflated a second time.
     */
    var otherLoansBinding: CsLayoutHomeOtherLoansBinding? = null

    companion object {}

    /**
     * Besides returning 0, this subscribes to three view-model LiveData with the fragment as
     * lifecycle owner. Home data goes to handleLoanHomeData, and config and coupon results go to
     * HomeFinanceResultHandler with selectors 0 and 1. The type-565 request in onMessageEvent
     * writes to sendCouponLiveData, so this must have run for that result to be handled. It also
     * preloads two dialog background images ahead of use.
     */
    override fun getLayoutId(): Int {
        viewModel?.loanHomeData?.observe(this, Observer { handleLoanHomeData(it) })
        viewModel?.configLiveData?.observe(this, Observer(HomeFinanceResultHandler(this, 0)))
        viewModel?.sendCouponLiveData?.observe(this, Observer(HomeFinanceResultHandler(this, 1)))
        Logger2.log(TAG, 3, "preloadDialogBg >>>")
        CommonUtils.preloadImage(context,"https://static.cdn.example/images/img_amin291d9f5e-6620-4e.png")
        CommonUtils.preloadImage(context,"https://static.cdn.example/images/dialog_bg_business_loanc75d1430-c83f-4d.png")
        return 0
    }

    override fun getLayoutId4(): Int = 0

    override fun initData() {
        // Parses the JSON stored under "home_loan_data" in the arguments. If this yields null,
        // handleLoanHomeData only logs, and the screen keeps its initial layout state until event
        // 563 supplies data.
        handleLoanHomeData(HandlerWrapper.
            fromJson2(arguments?.getString("home_loan_data"), LoanHomeDataInfo::class.java))
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()
        // The snack bar ad is built only while the fragment is added, because getString needs a
        // context. Any exception from building or showing it is printed and does not stop setup.
        // The apply listener below is set in every case.
        if (isAdded) {
            try {
                val snackBarAdView = SnackBarAdView(
                    getString(ResourceIds.oc_finance_tab_snack_slot_id),
                    AdClickListener(3))
                activity?.let {
                    snackBarAdView.show(it, HomeSnackBarCallback(it, 0))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Routes taps on main product cards to onApplyClick. The other-loans list gets the same
        // listener when its stub is inflated in handleLoanHomeData.
        binding?.viewProductContentList?.setOnApplyClickListener(this)
        return 0
    }

    /**
     * Branch order matters: status "canBorrow" starts the default borrow flow for any product
     * before the product checks run. Otherwise INSTALLMENT_LOAN, OK_CARD and every other product
     * each take their own path. Both service branches cast the navigation result directly, so the
     * route must resolve to an ILoanCreditService.
     */
    override fun onApplyClick(contentInfo: ProductContentInfo) {
        Logger2.log(TAG, 3, "loanProduct=${contentInfo.loanProduct}, status=${contentInfo.status}")
        if (TextUtils.equals(contentInfo.status, "canBorrow")) {
            (ARouter.getInstance()
                .build("/credit_score/loan_credit_service")
                .navigation() as ILoanCreditService)
                .startBorrowDefault(
                    childFragmentManager, contentInfo.loanProduct, contentInfo.amount,
                    JumpLinkInfo(contentInfo.jumpPath, contentInfo.jumpType, contentInfo.jumpParams)
                )
        } else if (contentInfo.loanProduct == "INSTALLMENT_LOAN"){
            // Example: status "declined" fails this test and goes to startCredit, and so does
            // "needApply" with style "extraWithButtonV2". "needApply" with any other style opens
            // the upgrade activity.
            if (!contentInfo.status.equals("declined")
                && !(contentInfo.status.equals("needApply")
                        && contentInfo.style.equals("extraWithButtonV2"))
            ){
                AppUtils2.jumpToPath("/credit_score/ol_upgrade_installment_activity")
            } else {
                Logger2.log(TAG, 3, "apply declined = $contentInfo")
                ARouter.getInstance()
                    .build("/credit_score/loan_credit_service")
                    .navigation().let {
                        (it as ILoanCreditService)
                            .startCredit(
                                childFragmentManager, contentInfo.loanProduct,
                                "OTHER", contentInfo.applyId
                            )
                    }
            }
        } else if (contentInfo.loanProduct == "OK_CARD"){
            // OK_CARD opens the protocol screen with entry point "OTHER", the same entry value the
            // credit branches pass to startCredit.
            ARouter.getInstance()
                .build("/credit_score/oc_protocol_activity")
                .withString("oc_apply_enter_point","OTHER")
                .navigation(context)
        } else {
            (ARouter.getInstance()
                .build("/credit_score/loan_credit_service")
                .navigation() as ILoanCreditService)
                .startCredit(
                    childFragmentManager,
                    contentInfo.loanProduct,
                    "OTHER",
                    contentInfo.applyId
                )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // EventBus throws if the same subscriber is registered twice, so registration is skipped
        // when it is already present.
        if (!EventBus.getDefault().isRegistered(this@OcHomeFinanceFragment)) {
            EventBus.getDefault().register(this@OcHomeFinanceFragment)
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with onAttach. After this call, no MessageEvent or PushMessage reaches the
        // fragment.
        EventBus.getDefault().unregister(this@OcHomeFinanceFragment)
    }


    /**
     * Delivered on the main thread, so both branches may touch views and LiveData directly. Only
     * event types 563 and 565 are handled, and all other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when(event.eventType){
            563 -> {
                // Type 563 carries a full LoanHomeDataInfo JSON and redraws the whole screen with
                // it, through the same path as the initial arguments.
                handleLoanHomeData(HandlerWrapper.
                fromJson2(event.eventContent, LoanHomeDataInfo::class.java))
            }
            565 ->{
                // Type 565 reads NativeMap.loanProduct and asks for a coupon calculation, and
                // runCatching swallows any JSON error. Example: {"NativeMap":{"loanProduct":"X"}}
                // builds a request for "X". With no NativeMap object, the request gets null. The
                // result lands in sendCouponLiveData, which is observed by the handler registered
                // in getLayoutId.
                kotlin.runCatching {
                    val eventContent = event.eventContent
                    if (eventContent != null) {
                        Logger2.log(TAG, 3, "eventContent = $eventContent")
                        val loanProduct =
                            JSONObject(eventContent).optJSONObject("NativeMap")
                                ?.optString("loanProduct")
                        val req = CLCalcReturnSendCouponReq(loanProduct)
                        viewModel?.let {
                            AppToolkit.runRequest(it, CalcReturnSendCoupon(req, null), it.sendCouponLiveData, 0L, false, false)
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(message: PushMessage?) {
        // Returns early when either the message or its content is null, so the branches below read
        // content without further checks.
        message?.content?: return
        // The first group of message types is compared ignoring case and only refreshes
        // MAIN_LOAN_ACTIVITY_CONFIG, the same query onResume repeats. M0008 and M0320 are compared
        // exactly and may open the increase dialog.
        when {
            "5023".equals(message.content.messageType, ignoreCase = true)
                    ||"5032".equals(message.content.messageType, ignoreCase = true)
                    ||"5055".equals(message.content.messageType, ignoreCase = true)
                    ||"5065".equals(message.content.messageType, ignoreCase = true)
                    ||"5066".equals(message.content.messageType, ignoreCase = true)
                    ||"5067".equals(message.content.messageType, ignoreCase = true)
                    ||"3069".equals(message.content.messageType, ignoreCase = true)
                    ||"M0539".equals(message.content.messageType, ignoreCase = true) -> {
                viewModel?.queryConfigs(listOf("MAIN_LOAN_ACTIVITY_CONFIG"))
            }
            TextUtils.equals("M0008", message.content.messageType)
            || TextUtils.equals("M0320",message.content.messageType)-> {
                try {
                    // getInt, getLong and getDouble throw when a key is missing or not numeric.
                    // The catch below then drops the whole message, so the dialog is never built
                    // from partial data.
                    val jsonObject = JSONObject(message.content.businessInfo)
                    val calculateType = jsonObject.getInt("calculateType")
                    // --- flexi push   分期产品提额推送
                    if (calculateType == 20) {
                        val creditQuota = jsonObject.getLong("creditQuota")
                        val term = jsonObject.getInt("term")
                        val maxLoanDays = jsonObject.getInt("maxLoanDays")
                        val interestRatio = jsonObject.getDouble("interestRatio")
                        val loanAmount = jsonObject.getLong("loanAmount")
                        val dailyInterest = jsonObject.getLong("dailyInterest")
                        val mPromoteData =
                            CLPromoteData(
                                calculateType,
                                creditQuota,
                                term,
                                maxLoanDays,
                                interestRatio,
                                loanAmount,
                                dailyInterest
                            )
                        // The flag key is prefixed with the current memberId, so the stored
                        // setting is kept per account. The dialog shows only when this read
                        // returns true.
                        val canShowIncreaseDialog =
                            SPUtils.get().getBoolean(BaseApplication.get().user.memberId + "show_installment_increase_dialog")
                        if (canShowIncreaseDialog){
                            CLIncreaseAmountDialogFragment
                                .newInstance(mPromoteData)
                                .show(childFragmentManager, "showCLIncreaseAmountDialog")
                        }

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Returns without handling if the fragment has no activity, because the rationale check
        // below needs one.
        val activity = activity ?: return
        when (requestCode) {
            1001 -> {
                val permissionList: MutableList<CLPermissionInfo> = ArrayList()
                // Builds one CLPermissionInfo per requested permission, index-aligned with
                // grantResults. Example: two permissions, the first granted and the second denied,
                // give states [1, 2]. If the user chose not to be asked again,
                // shouldShowRequestPermissionRationale returns false and the second gets 3
                // instead.
                for (i in grantResults.indices){
                    val p = CLPermissionInfo()
                    p.name = permissions[i]
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED){
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                            //doNotAskAgain
                            p.state = 3
                        } else {
                            //denied
                            p.state = 2
                        }
                    } else {
                        //authorized
                        p.state = 1
                    }
                    permissionList.add(p)
                }
                // The two timestamps are read separately from the clock, so they can differ by a
                // millisecond.
                val req = PermissionReq(
                    "flexi cash",
                    "trade",
                    System.currentTimeMillis(),
                    System.currentTimeMillis(),
                    permissionList
                )
                viewModel?.let {
                    // The permission states are sent through the view model first. The user info
                    // upload below then runs whatever was granted.
                    AppToolkit.runRequest(it, PermissionResultUpload(req, null), it.permissionUploadLiveData, 0L, false, false)
                }
                //upload
                OcApplyRouter.getInstance().uploadUserInfo()
            }
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Example: the first resume after creation skips the query. On a later resume, hasResumed
        // is already true and the configs are fetched again.
        if (hasResumed) {
            viewModel?.queryConfigs(listOf("MAIN_LOAN_ACTIVITY_CONFIG"))
        }
        hasResumed = true
    }

    /**
     * Builds the binding by hand. Each required child is looked up, and a missing one throws
     * NullPointerException naming the resource. The layout is inflated without attaching to the
     * parent, and its root must be a ReboundScrollView or the cast throws.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): CsFragmentHomeFinanceBinding {
        val view = inflater.inflate(LayoutIds.cs_fragment_home_finance, parent, false)
        val adViewTop = ViewBindings.findChildViewById<SingleAdView>(view, ViewIds.adViewTop)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.adViewTop)))

        val adviewBottom = ViewBindings.findChildViewById<BannerAdView>(view, ViewIds.adviewBottom)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.adviewBottom)))

        val rootView = view as ReboundScrollView

        val otherLoansStub = ViewBindings.findChildViewById<ViewStub>(view, ViewIds.otherLoansStub)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.otherLoansStub)))

        // viewContainer is only checked for presence. It is not passed into the binding.
        ViewBindings.findChildViewById<LinearLayout>(view, ViewIds.viewContainer)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.viewContainer)))

        val viewKingKongContentInfo = ViewBindings.findChildViewById<KingKongContentInfoView>(view, ViewIds.viewKingKongContentInfo)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.viewKingKongContentInfo)))

        val loanHomeBottomInfoView = ViewBindings.findChildViewById<LoanHomeBottomInfoView>(view, ViewIds.viewLoanHomeBottomInfo)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.viewLoanHomeBottomInfo)))

        val notifyInfoView = ViewBindings.findChildViewById<NotifyInfoView>(view, ViewIds.viewNotifyInfo)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.viewNotifyInfo)))

        val viewProductContentList = ViewBindings.findChildViewById<ProductContentListView>(view, ViewIds.viewProductContentList)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.viewProductContentList)))

        val totalOutstandingView = ViewBindings.findChildViewById<TotalOutstandingView>(view, ViewIds.viewTotalOutstanding)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(ViewIds.viewTotalOutstanding)))

        return CsFragmentHomeFinanceBinding(
            rootView,
            adViewTop,
            adviewBottom,
            otherLoansStub,
            viewKingKongContentInfo,
            loanHomeBottomInfoView,
            notifyInfoView,
            viewProductContentList,
            totalOutstandingView
        )
    }

    /**
     * Renders one LoanHomeDataInfo, and a null input only logs. Each call sets most visibility,
     * text and listeners again, so it can run repeatedly. Theme values that are absent from later
     * data keep what an earlier call applied.
     */
    fun handleLoanHomeData(info: LoanHomeDataInfo?) {
        Log.e("-------","进来了-----------handleLoanHomeDataInfo")
        info?.apply {
            // Runs before any field is read, so all rendering below sees the data after this call.
            normalizeHirePurchaseAboutRepayment()
        }
        info?.let { nnInfo ->
            DrawableUtils.prepareView(binding?.adViewTop)
            // The top ad slot id comes from the data, and prepareView runs on the view before the
            // slot is set.
            binding?.adViewTop?.setSlotId(nnInfo.topAdvertisementId)
            //totalOutstanding
            binding?.viewTotalOutstanding?.apply outstandingView@{
                val outstandingContentInfo = nnInfo.outstandingContentInfo
                // The whole card hides when there is no outstanding content, and in that case
                // nothing inside it is updated.
                isVisible = outstandingContentInfo != null
                outstandingContentInfo?.apply {
                    // update position
                    val cSet = ConstraintSet()
                    cSet.clone(binding?.rootOutstandingView)
                    if(TextUtils.equals("delay", this.style)){
                        cSet.connect(ViewIds.tvSubtitle, ConstraintSet.LEFT, ViewIds.tvRepaymentDate, ConstraintSet.LEFT, 0)
                        cSet.connect(ViewIds.tvSubtitle, ConstraintSet.TOP, ViewIds.tvRepaymentDate, ConstraintSet.BOTTOM, 0)
                    } else {
                        cSet.connect(ViewIds.tvSubtitle, ConstraintSet.LEFT, ViewIds.tvRepaymentDate, ConstraintSet.RIGHT, SizeUtils.dp2px(8f))
                        cSet.connect(ViewIds.tvSubtitle, ConstraintSet.TOP, ViewIds.tvRepaymentDate, ConstraintSet.TOP, 0)
                    }
                    cSet.applyTo(binding?.rootOutstandingView)
                    binding?.tvTitle?.run {
                        text = this@apply.title
                    }
                    binding?.tvCouponAmount?.run {
                        text = this@apply.coupon
                    }
                    binding?.tvCouponAmount?.run {
                        this.setVisible(!TextUtils.isEmpty(this@apply.coupon))
                    }
                    binding?.ivTitleIcon?.run {
                        // The title icon shows only for style "currentSettled".
                        this.setVisible(TextUtils.equals(this@apply.style, "currentSettled"))
                    }
                    // When amount is null, the amount text and icon are hidden, yet the text is
                    // still set to the formatted value of 0.
                    binding?.tvOutstandingAmount?.run {
                        this.setVisible(this@apply.amount != null)
                    }
                    binding?.ivAmountIcon?.run {
                        this.setVisible(this@apply.amount != null)
                    }
                    binding?.tvOutstandingAmount?.run {
                        text = CommonUtils.formatCurrency(this@apply.amount ?: 0L, true)
                    }
                    // Dark mode picks iconDark and light mode picks icon. The view is hidden when
                    // the chosen URL is empty.
                    if (isDarkMode()){
                        CommonUtils.loadRemoteImage(binding?.tvRepaymentIcon, this.iconDark)
                        binding?.tvRepaymentIcon?.run {
                            this.setVisible(!TextUtils.isEmpty(this@apply.iconDark))
                        }
                    } else {
                        CommonUtils.loadRemoteImage(binding?.tvRepaymentIcon, this.icon)
                        binding?.tvRepaymentIcon?.run {
                            this.setVisible(!TextUtils.isEmpty(this@apply.icon))
                        }
                    }
                    binding?.tvRepaymentDate?.run {
                        text = this@apply.subTitle
                    }
                    // subTitle2 is rendered as HTML. If that throws, the exception is ignored and
                    // the subtitle keeps its previous visibility.
                    if (!TextUtils.isEmpty(this.subTitle2)){
                        try {
                            binding?.tvSubtitle?.run {
                                this.setHtmlText(this@apply.subTitle2)
                            }

                            binding?.tvSubtitle?.run {
                                this.setVisible(true)
                            }
                        } catch (e: Exception) {
                        }
                    } else {
                        binding?.tvSubtitle?.run {
                            this.setVisible(false)
                        }
                    }
                    // Example: two or more outstanding accounts switch to multi-bill mode, which
                    // shows the divider and the detail list. Zero or one account, or a null list,
                    // hides both.
                    val isMultiBill = (outstandingAccounts?.size?:0) > 1

                    binding?.divideLine?.run {
                        this.setVisible(isMultiBill)
                    }
                    binding?.rvOutstandingDetail?.run {
                        this.setVisible(isMultiBill)
                    }
                    if (isMultiBill){
                        // remove subTitle
                        Logger2.log("TotalOutstandingView", 3, "handle outstanding detail >>>")
                        // In multi-bill mode the subtitle text is cleared, while its visibility
                        // stays as set above.
                        binding?.tvSubtitle?.run {
                            text = null
                        }
                        val adapter = OutstandingDetailAdapter(context)
                        // Example: 5 accounts with outstandingMaxCount 3 show 3 rows. A max of 0
                        // or null shows all 5.
                        val maxCount = this.outstandingMaxCount?:0
                        val tempList = if (maxCount > 0){
                            outstandingAccounts?.take(maxCount)
                        } else {
                            outstandingAccounts
                        }
                        adapter.data = tempList
                        binding?.rvOutstandingDetail?.layoutManager =
                            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        // A new adapter and layout manager are attached on every call, so the rows
                        // always come from this call's list.
                        binding?.rvOutstandingDetail?.adapter = adapter
                        adapter.itemClickListener = CallbackDispatcher2(this@outstandingView, 25)
                    }
                    binding?.repayBtn?.text = this.button
                    // Only an enable value equal to 1 after toInt() enables the button and its
                    // container. A null enable disables both.
                    binding?.repayBtn?.isEnabled = this.enable?.toInt() == 1
                    binding?.repayBtnContainer?.isEnabled = this.enable?.toInt() == 1
                    binding?.repayBtnContainer?.run {
                        this.setVisible(!TextUtils.isEmpty(this@apply.button))
                    }
                    // The accounts are captured from this call, so the repay click acts on the
                    // list currently shown.
                    val accounts = outstandingAccounts
                    binding?.repayBtnContainer?.run {
                        setDebouncedClickListener(MultiActionClickListener(18, this@outstandingView, accounts), this)
                    }
                    binding?.ivAmountIcon?.run {
                        setDebouncedClickListener(OutstandingClickListener(this@apply, this@outstandingView, 0), this)
                    }

                    binding?.tvOutstandingAmount?.run {
                        setDebouncedClickListener(OutstandingClickListener(this@apply, this@outstandingView, 1), this)
                    }

                    binding?.tvSubtitle?.run {
                        setDebouncedClickListener(ClickDispatcher(this@apply, 26), this)
                    }
                    // The theme for the current style is optional. With no theme, the card keeps
                    // whatever theme a previous call applied.
                    findOutstandingThemeInfo(style)?.let {
                        binding?.topLine?.let { v ->
                            val lParams = v.layoutParams as LinearLayout.LayoutParams
                            // The line color is applied only when a height is also set, because
                            // the color lookup sits inside the height check.
                            it.topLine?.height?.let { height ->
                                lParams.height = SizeUtils.dp2px(height.toFloat())
                                it.topLine?.color?.let { color ->
                                    binding?.topLine?.background = LoanAgreementHelper.createStateDrawable(listOf(color), CornerRadius().apply {
                                        topLeft = Int.MAX_VALUE
                                        topRight = Int.MAX_VALUE
                                        bottomLeft = Int.MAX_VALUE
                                        bottomRight = Int.MAX_VALUE
                                    }, 0, -1)
                                }
                            }
                            CommonUtils.loadImageIntoView(binding?.tvCouponAmount, it.tag?.bgImage)
                            CommonUtils.loadImageIntoView(binding?.ivTitleIcon, it.tag?.bgImage)
                            // A card background image takes priority, and applyBackground runs
                            // only when that URL is empty.
                            if (!TextUtils.isEmpty(it.card?.bgImage)){
                                CommonUtils.loadImageIntoView(binding?.rootOutstandingView, it.card?.bgImage)
                            } else {
                                it.card?.applyBackground(binding?.rootOutstandingView)
                            }
                            it.text?.let { text ->
                                text.titleColor?.let { color ->
                                    binding?.tvTitle?.setTextColor(Color.parseColor(color))
                                }
                                text.titleFont?.applyTheme(binding?.tvTitle)

                                text.amountFont?.run {
                                    fontSize?.let { size ->
                                        binding?.tvOutstandingAmount?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.toFloat())
                                    }
                                }
                                text.amountColor?.let { color ->
                                    binding?.tvOutstandingAmount?.setTextColor(Color.parseColor(color))
                                }
                                text.amountIconUrl?.let { url ->
                                    CommonUtils.loadRemoteImage(binding?.ivAmountIcon, url)
                                }

                                text.subTitleFont?.applyTheme(binding?.tvRepaymentDate)
                                text.subTitleColor?.let { color ->
                                    if ((outstandingAccounts?.size?:0) > 1) {
                                        binding?.tvRepaymentDate?.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextNormal))
                                    } else {
                                        binding?.tvRepaymentDate?.setTextColor(Color.parseColor(color))
                                    }
                                }
                            }

                            it.button?.applyTheme(binding?.repayBtn)
                            // The params are set back on the view so the height change made above
                            // takes effect.
                            v.layoutParams = lParams
                        }

                    }
                }

            }
            //other product
            val productContentInfoList = nnInfo.productContentInfo
                ?.filter { it.isOtherLoan != true } ?: emptyList()

            // Main products are those with isOtherLoan false or null, and only an explicit true
            // moves an item into this list. Example: flags [null, true, false] put items 1 and 3
            // in the main list and item 2 here.
            val otherLoanProductList = nnInfo.productContentInfo
                ?.filter { it.isOtherLoan == true } ?: emptyList()

            binding?.viewProductContentList?.setProductList(productContentInfoList)
            // An empty other-loan list hides any section shown earlier.
            if(otherLoanProductList.isNotEmpty()){
                if (otherLoansBinding == null){
                    // A ViewStub can be inflated only once, so this runs only while
                    // otherLoansBinding is still null. Missing required views in the inflated
                    // layout throw NullPointerException naming the resource.
                    binding?.otherLoansStub?.inflate()?.let { stubView ->
                        val tvOtherLoan = ViewBindings.findChildViewById<TextView>(stubView, ViewIds.tvOtherLoan)
                            ?: throw NullPointerException("Missing required view with ID: ".plus(stubView.resources.getResourceName(ViewIds.tvOtherLoan)))
                        val viewOtherProductContentList = ViewBindings.findChildViewById<ProductContentListView>(stubView, ViewIds.viewOtherProductContentList)
                            ?: throw NullPointerException("Missing required view with ID: ".plus(stubView.resources.getResourceName(ViewIds.viewOtherProductContentList)))
                        otherLoansBinding = CsLayoutHomeOtherLoansBinding(stubView as LinearLayout, tvOtherLoan, viewOtherProductContentList)
                    }
                    // Other-loan cards share onApplyClick with the main list. The listener is set
                    // once, when the stub is inflated.
                    otherLoansBinding?.viewOtherProductContentList?.setOnApplyClickListener(this)
                }
                // With no main products, the "other loans" header is hidden. Otherwise it takes
                // the groupTitle of the first other-loan item, if that title is non-empty. A later
                // call with main products shows the header again.
                if(productContentInfoList.isEmpty()){
                    otherLoansBinding?.tvOtherLoan?.let { gone(it) }
                }else{
                    otherLoansBinding?.tvOtherLoan?.isVisible = true
                    if(!TextUtils.isEmpty(otherLoanProductList[0].groupTitle)){
                        otherLoansBinding?.tvOtherLoan?.text = otherLoanProductList[0].groupTitle
                    }
                }
                otherLoansBinding?.viewOtherProductContentList?.setProductList(otherLoanProductList)
                // The section root is set visible on each non-empty pass, so a section hidden by
                // an earlier empty list comes back.
                otherLoansBinding?.root?.isVisible = true
            } else {
                otherLoansBinding?.root?.isVisible = false
            }
            //king kong
            binding?.viewKingKongContentInfo?.setInfoList(LoanConfigParser.getInstance().activityConfigs as List<KingKongContentInfo>?)
            //loanHomeBottomInfo
            binding?.viewLoanHomeBottomInfo?.bind(LoanConfigParser.getInstance().bottomInfo, null, null)
            //bottom
            DrawableUtils.prepareView(binding?.adviewBottom)
            // The activity list and bottom info above come from LoanConfigParser, not from nnInfo,
            // so they show whatever that parser currently holds. Unlike the top slot, the bottom
            // ad's setSlotId gets an extra true argument.
            binding?.adviewBottom?.setSlotId(nnInfo.bottomAdvertisementId, true)

            // notifyInfo is passed to the notice view as it is, including when it is null.
            binding?.viewNotifyInfo?.updateInfo(nnInfo.notifyInfo)
        }

    }

}
