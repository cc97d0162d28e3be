/*
 * Shows the loan product list as a child of a loan home screen, with binding of the home data left
 * to the parent LoanHomeFragment. The parent is asked to bind data at three points: arguments read
 * in initData, MessageEvent 563, and each onResume. A product tap is routed in onApplyClick by
 * link first, then by status and product type. While started, the fragment listens on EventBus for
 * data events and push messages, which trigger refreshes, an increase dialog or toasts. It also
 * uploads the results of permission request 1001 and swaps the content for an inflated error view
 * when the network is offline.
 */
package com.galviza.jalrevo.credit.ui.fragment

import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.callback.ProviderCompanion as CallbackDispatcher2
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.bean.JumpLinkInfo
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.message.PushMessage
import com.galviza.jalrevo.core.interfaces.ILoanCreditService
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.CLPromoteData
import com.galviza.jalrevo.credit.bean.LoanHomeDataInfoV2
import com.galviza.jalrevo.credit.bean.ProductContentInfo
import com.galviza.jalrevo.credit.bean.req.CLPermissionInfo
import com.galviza.jalrevo.credit.bean.req.PermissionReq
import com.galviza.jalrevo.credit.databinding.CsFragmentLoanProductListBinding
import com.galviza.jalrevo.credit.ui.dialog.CLIncreaseAmountDialogFragment
import com.galviza.jalrevo.credit.view.LoanHomeBottomInfoView
import com.galviza.jalrevo.credit.view.LoanOutstandingSummaryView
import com.galviza.jalrevo.credit.view.ProductContentListAdapter
import com.galviza.jalrevo.credit.view.ProductContentListView
import com.galviza.jalrevo.credit.viewmodel.OcHomeFinanceViewModel
import com.galviza.jalrevo.custom_view.ReboundScrollView
import com.galviza.jalrevo.custom_view.dialog.LoadingDialog
import com.galviza.jalrevo.custom_view.dialog.LoadingDialogBuilder
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.util.SPUtils
import app.util.CommonUtils
import app.util.HandlerWrapper
import app.util.IntentFactory
import app.view.setMargins
import app.view.showFragmentToast
import app.text.ClickDispatcher
import app.log.Logger
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import app.credit.loan.PermissionResultUpload
import app.drawee.AppUtils2 as AppUtils
import credit.router.OcApplyRouter

/**
 * Description:贷超列表
 */
class LoanProductListFragment : BaseMvvmVBFragment<OcHomeFinanceViewModel,CsFragmentLoanProductListBinding>(),
    ProductContentListAdapter.OnApplyClickListener{
     /**
      * No arguments are set here, so initData finds no home_loan_data unless the caller adds a
      * Bundle after creating the fragment.
      */
     companion object {
         fun newInstance(): LoanProductListFragment {
             val fragment = LoanProductListFragment()
             return fragment
         }
    }

    /**
     * Holds the view inflated from emptyViewStub; it stays null until the first offline display
     * and is cleared in onDestroyView, so each new view hierarchy inflates its own copy.
     */
    var errorView:View?= null

    override fun createLoadingDialog(): LoadingDialog {
        // The loading dialog plays the cs_cash_loading raw animation instead of the builder's
        // default.
        return LoadingDialogBuilder(requireContext()).apply { animationId = R.raw.cs_cash_loading }.build()
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getLayoutId4(): Int {
        return 0
    }

    override fun initData() {
        // Warms the image cache with the two dialog backgrounds so they are ready when the dialogs
        // open.
        Logger.log(TAG, 3, "preloadDialogBg >>>")
        //预加载图片
        CommonUtils.preloadImage(context,"https://static.assets.example/images/img_amin291d9f5e-6620-4e.png")
        CommonUtils.preloadImage(context,"https://static.assets.example/images/dialog_bg_business_loanc75d1430-c83f-4d.png")
        // The page data arrives as a JSON string argument; a missing or blank value skips binding,
        // so the page waits for onResume or event 563 to fill it.
        arguments?.getString("home_loan_data")?.let {
            //解析贷超数据信息
            if (it.isNotBlank()){
                // The parsed result is cast to a nullable LoanHomeDataInfoV2, so a null result is
                // still passed to bindLoanHomeData; nothing is bound here when the parent is not a
                // LoanHomeFragment.
                val data = ScreenHelpers.parseJson(
                    LoanHomeDataInfoV2::class.java, it
                ) as LoanHomeDataInfoV2?
                val loanHomeFragment = parentFragment as? LoanHomeFragment
                loanHomeFragment?.run {
                    bindLoanHomeData(data)
                }
            }
        }

    }

    override fun setupViewModel(): Int {
        // The base call creates the page's OcHomeFinanceViewModel and stores it in viewModel.
        super.setupViewModel()

        // Pulling the list down goes through the refresh listener; refreshLoanHome is the path
        // that later stops the spinner when no refresh host exists.
        binding?.srlRefresh?.setOnRefreshListener(
            CallbackDispatcher2(
                this, 2
            )
        )

        // The list view reports taps on a product's apply button back to onApplyClick below.
        binding?.viewProductContentList?.setOnApplyClickListener(this)

        return 0
    }

     /**
      * A non-empty androidLink always wins and is opened directly. Otherwise "canBorrow" or
      * "borrowed" starts borrowing, while any other status starts a credit or upgrade flow chosen
      * by product. For example, INSTALLMENT_LOAN with status "declined" and no link calls
      * startCredit with entry "OTHER".
      */
     override fun onApplyClick(contentInfo: ProductContentInfo) {
        Logger.log(TAG, 3, "loanProduct=${contentInfo.loanProduct}, status=${contentInfo.status}")
        if(!TextUtils.isEmpty(contentInfo.androidLink)) {
            IntentFactory.jumpToLink(contentInfo.androidLink, null, null)
        } else {
            val isCanBorrow = TextUtils.equals(contentInfo.status, "canBorrow")
                    || TextUtils.equals(contentInfo.status, "borrowed")
            if(isCanBorrow){
                //可借款
                val loanCreditService = ScreenHelpers.navigateNonNull(
                    "/credit_score/loan_credit_service",
                    "null cannot be cast to non-null type com.galviza.jalrevo.core.interfaces.ILoanCreditService"
                ) as ILoanCreditService
                // The literal 2 and a JumpLinkInfo built from the item's jump fields are handed to
                // startBorrow along with product and amount.
                loanCreditService.startBorrow(childFragmentManager,contentInfo.loanProduct,contentInfo.amount,2, JumpLinkInfo(contentInfo.jumpPath,contentInfo.jumpType,contentInfo.jumpParams,contentInfo.androidLink))
            }else{
                if(TextUtils.equals(contentInfo.loanProduct,"INSTALLMENT_LOAN")){
                    // Installment loans only restart the credit application when the previous one
                    // was declined or never made; every other status opens the upgrade screen.
                    val isToCredit = TextUtils.equals("declined", contentInfo.status) ||
                            TextUtils.equals("needApply", contentInfo.status)
                    if (isToCredit){
                        (ScreenHelpers.navigateNonNull(
                            "/credit_score/loan_credit_service",
                            "null cannot be cast to non-null type com.galviza.jalrevo.core.interfaces.ILoanCreditService"
                        ) as ILoanCreditService).startCredit(childFragmentManager,contentInfo.loanProduct,"OTHER",contentInfo.applyId)
                    }else{
                        AppUtils.jumpToPath("/credit_score/ol_upgrade_installment_activity")
                    }
                }else if(TextUtils.equals(contentInfo.loanProduct,"OK_CARD")) {
                    // The fragment's context, not a fragment manager, is what the ARouter
                    // navigation receives despite the variable name.
                    val supportFragmentManager = context
                    ARouter.getInstance()
                        .build("/credit_score/oc_protocol_activity")
                        .withString("oc_apply_enter_point", "OTHER")
                        .navigation(supportFragmentManager)
                }else{
                    (ScreenHelpers.navigateNonNull(
                        "/credit_score/loan_credit_service",
                        "null cannot be cast to non-null type com.galviza.jalrevo.core.interfaces.ILoanCreditService"
                    ) as ILoanCreditService).startCredit(childFragmentManager,contentInfo.loanProduct,"OTHER",contentInfo.applyId)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cleared before super so the old error view is not reused after the hierarchy is rebuilt.
        errorView = null
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only event type 563 is handled; its content is parsed as home data and passed through
        // the parent exactly like the initData path.
        if (event.eventType == 563) {
            val homeData = HandlerWrapper.fromJson2(
                event.eventContent,
                LoanHomeDataInfoV2::class.java
            ) as LoanHomeDataInfoV2?
            val loanHomeFragment = parentFragment as? LoanHomeFragment
            loanHomeFragment?.run {
                bindLoanHomeData(homeData)
            }
        }
    }

     @Subscribe(threadMode = ThreadMode.MAIN)
     fun onReceivePushMessage(pushMessage: PushMessage?) {
         // Null messages or messages without content or type are ignored before any matching.
         if (pushMessage == null||pushMessage.content==null) {
             return
         }
         val messageType: String = pushMessage.content.messageType ?:return
         Logger.e("pushMessage = $messageType")

         // Each of these message types only triggers refreshLoanHome; the checks are independent
         // ifs, but since the strings differ a message can match at most one.
         if (TextUtils.equals("5023", messageType)) {
            refreshLoanHome()
         }

         if (TextUtils.equals("5032", messageType)) {
             refreshLoanHome()
         }
         if (TextUtils.equals("5055", messageType)) {
             refreshLoanHome()
         }
         if (TextUtils.equals("5065", messageType)) {
             refreshLoanHome()
         }
         if (TextUtils.equals("5066", messageType)) {
             refreshLoanHome()
         }
         if (TextUtils.equals("5067", messageType)) {
             refreshLoanHome()
         }
         if (TextUtils.equals("3069", messageType)) {
             refreshLoanHome()
         }
         if (TextUtils.equals("M0539", messageType)) {
             refreshLoanHome()
         }
         if (TextUtils.equals("M0008", messageType) || TextUtils.equals(
                 "M0320",
                 messageType
             )
         ) {
             //是否使用额度提升成功弹窗
             val businessInfo = pushMessage.content.businessInfo;
             try {
                 // A null businessInfo becomes "", which JSONObject rejects; that exception, like
                 // a missing required key, lands in the catch below and only gets logged.
                 val businessJson = JSONObject(businessInfo ?: "")
                 val calculateType: Int = businessJson.getInt("calculateType")
                 // The dialog shows only when calculateType is 20 and a per-user flag stored under
                 // memberId + "show_installment_increase_dialog" is true; any other calculateType
                 // does nothing.
                 if (calculateType == 20 && SPUtils.get().getBoolean(
                         BaseApplication.get()
                             .getUser().memberId + "show_installment_increase_dialog"
                     )
                 ) {
                     // Required fields use getX and abort on absence, while termSpan and
                     // termSpanUnit use optX, so their absence yields 0 and an empty string.
                     CLIncreaseAmountDialogFragment.newInstance(
                         CLPromoteData(
                             calculateType, businessJson.getLong("creditQuota"),
                             businessJson.getInt("term"), businessJson.getInt("maxLoanDays"),
                             businessJson.getDouble("interestRatio"),
                             businessJson.getLong("loanAmount"), businessJson.getLong("dailyInterest"),
                             businessJson.optInt("termSpan"), businessJson.optString("termSpanUnit")
                         )
                     ).show(childFragmentManager, "showCLIncreaseAmountDialog")
                 }
             } catch (e: Throwable) {
                 Logger.e(TAG, e)
             }
         }

         // These two types show a limit toast and can coincide with no other branch above.
         if ("M0398" == messageType) {
             showFragmentToast(getString(R.string.cs_finance_okcard_increase_task_limit))
         } else if ("M0399" == messageType) {
             showFragmentToast(getString(R.string.cs_finance_cash_increase_task_limit))
         }

    }

    /**
     * 系统权限申请流程回调
     * @param requestCode Int
     * @param permissions Array<out String>
     * @param grantResults IntArray
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only request code 1001 is handled; other codes just pass to super.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without an attached activity the rationale check is impossible, so nothing is uploaded
        // and onPermissionsHandled is not called.
        val activity = activity?:return
        when (requestCode) {
            1001 -> {
                val permissionDataList = ArrayList<CLPermissionInfo>()
                grantResults?.size.let {
                    // Each grant result becomes one CLPermissionInfo; a result with no matching
                    // permission name gets an empty name.
                    for (i in grantResults.indices) {
                        val clPermissionInfo = CLPermissionInfo()
                        clPermissionInfo.name = if(i in permissions.indices) permissions[i] else ""
                        // State 1 means granted, 2 denied with a rationale to show, 3 denied
                        // without one. For example, grants [GRANTED, DENIED] with rationale true
                        // give states [1, 2].
                        clPermissionInfo.state =
                            //通过
                            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                1
                            } else {
                                //不通过弹窗
                                if (ActivityCompat.shouldShowRequestPermissionRationale(activity ,permissions[i])) {
                                    2
                                } else {
                                    //不通过,不弹窗
                                    3
                                }
                            }
                        permissionDataList.add(clPermissionInfo)
                    }
                    // 权限列表
                    val requestPermissionPicReq = PermissionReq(
                        "flexi cash",
                        "trade",
                        System.currentTimeMillis(),
                        System.currentTimeMillis(), permissionDataList
                    )
                    (viewModel as? OcHomeFinanceViewModel)?.run {
                        // The upload runs through the view model and reports failures via its
                        // repaymentError; nothing is sent when viewModel is not an
                        // OcHomeFinanceViewModel.
                        AppToolkit.runRequest(
                            this,
                            PermissionResultUpload(
                                requestPermissionPicReq,
                                null
                            ),
                            repaymentError
                        )
                    }
                }
                // Called after the upload is started, whether or not any result was present, so
                // the apply flow can continue.
                OcApplyRouter.getInstance().onPermissionsHandled()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Offline status is checked on every resume, so returning to the page while offline shows
        // the error view; the view is never hidden again here when the network returns.
        if(NQEManager.isNetworkOffline()){
            showNetworkErrorView()
        }
        val loanHomeFragment = parentFragment as? LoanHomeFragment
        loanHomeFragment?.run {
            // Rebinding the parent's stored loanHomeData on each resume keeps this list in step
            // with data loaded while it was hidden.
            bindLoanHomeData(loanHomeData)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is tied to onStart and onStop, so events and push messages posted while the
        // fragment is stopped are not received; the isRegistered guard avoids EventBus rejecting a
        // double registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CsFragmentLoanProductListBinding {
        // The child views are bound by hand in a fixed chain; missingId is advanced before each
        // lookup so that it always names the first view that was not found.
        val view = inflater.inflate(R.layout.cs_fragment_loan_product_list, container, false)
        // Bind the required child views; the id of the first missing one is reported
        var missingId = R.id.contentRsvMain
        val contentRsvMain = ViewBindings.findChildViewById<ReboundScrollView>(view, missingId)
        if (contentRsvMain != null) {
            missingId = R.id.emptyViewStub
            val emptyViewStub = ViewBindings.findChildViewById<ViewStub>(view, missingId)
            if (emptyViewStub != null) {
                missingId = R.id.srlRefresh
                val srlRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, missingId)
                if (srlRefresh != null) {
                    missingId = R.id.viewLoanHomeBottomInfo
                    val viewLoanHomeBottomInfo =
                        ViewBindings.findChildViewById<LoanHomeBottomInfoView>(view, missingId)
                    if (viewLoanHomeBottomInfo != null) {
                        missingId = R.id.viewOutstandingSummary
                        val viewOutstandingSummary =
                            ViewBindings.findChildViewById<LoanOutstandingSummaryView>(view, missingId)
                        if (viewOutstandingSummary != null) {
                            missingId = R.id.viewProductContentList
                            val viewProductContentList =
                                ViewBindings.findChildViewById<ProductContentListView>(view, missingId)
                            if (viewProductContentList != null) {
                                // The root is cast to ConstraintLayout, so the layout's root must
                                // be that type.
                                return CsFragmentLoanProductListBinding(
                                    view as ConstraintLayout,
                                    contentRsvMain, emptyViewStub, srlRefresh,
                                    viewLoanHomeBottomInfo, viewOutstandingSummary, viewProductContentList
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries that view's resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    //请求刷新首页
    fun refreshLoanHome() {
        // When the parent is a LoanHomeRefreshHost, the refresh is delegated with false and the
        // early return leaves the spinner and dialog to the host.
        var refreshHost = parentFragment as? LoanHomeRefreshHost
        refreshHost?.run {
            refreshLoanHomeData(false)
            return;
        }
        // Without a host nothing reloads, so the pull-to-refresh spinner is stopped and
        // showLoadingDialog(false) is called.
        binding?.srlRefresh?.isRefreshing = false
        showLoadingDialog(false)
    }

    fun showNetworkErrorView() {
        // The main scroll content is hidden so only the error view remains visible.
        binding?.contentRsvMain?.visibility = View.GONE
        // A ViewStub can be inflated only once, so the inflated view is cached in errorView and
        // later calls just make it visible again.
        if (null == errorView) {
            val view = binding?.emptyViewStub?.inflate()
            view?.run {
                setBackgroundResource(com.galviza.jalrevo.custom_view.R.drawable.cv_shape_rect_corner_12_bg_white)
                // The error card gets 16dp on three sides and 96dp on the last.
                setMargins(this, 16F.getDp(), 16F.getDp(), 16F.getDp(), 96F.getDp())
                // The refresh button inside the error view reports clicks through the dispatcher
                // with the literal 2.
                findViewById<View>(R.id.rtvRefresh)?.setOnClickListener(ClickDispatcher(this@LoanProductListFragment, 2))
            }
            errorView = view
        }
        errorView?.visibility = View.VISIBLE
    }
}
