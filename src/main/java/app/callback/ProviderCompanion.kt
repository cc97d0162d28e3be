package app.callback

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Size
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.resolutionselector.ResolutionFilter
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.facebook.react.modules.network.OkHttpClientFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalrevo.lib.bridge.BaseBridge
import com.jalrevo.lib.obtero.bean.CodeBean
import com.jalrevo.lib.ui.edit.PpAmountEditText
import com.galviza.jalrevo.betting.ui.activity.BettingHistoryActivity
import com.galviza.jalrevo.betting.ui.activity.BettingHomeActivity
import com.galviza.jalrevo.betting.ui.fragment.BettingHistoryFragment
import com.galviza.jalrevo.betting.ui.fragment.BettingWithdrawHomeFragment
import com.galviza.jalrevo.common.export.bean.ScanCodeRsp
import com.galviza.jalrevo.common.export.bean.req.AuthorizationTokenReq
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.rsp.HomeMenuBean
import com.galviza.jalrevo.core.callback.Argument2Callback
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.fendenex.ReactNativeInitTask
import com.galviza.jalrevo.core.fendenex.bridge.AuthorizationBridge
import com.galviza.jalrevo.core.fendenex.bridge.PickLocationBridge
import com.galviza.jalrevo.core.fendenex.bridge.ScanCodeBridge
import com.galviza.jalrevo.core.service.CollectDeviceInfoService
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.credit.bean.OutstandingAccount
import com.galviza.jalrevo.credit.bean.other.CLNoPermissionBean
import com.galviza.jalrevo.credit.bean.req.MultiMediaReq
import com.galviza.jalrevo.credit.bean.req.OcLocationInfoReq
import com.galviza.jalrevo.credit.bean.resp.mobile_Installment.CLPhoneInstallmentMainData
import com.galviza.jalrevo.credit.ui.dialog.CLNoPermissionDialog
import com.galviza.jalrevo.credit.ui.dialog.CreditApplicationDialogFragment
import com.galviza.jalrevo.credit.ui.fragment.LoanCreditFaceRecFragment
import com.galviza.jalrevo.credit.ui.fragment.LoanCreditFragment
import com.galviza.jalrevo.credit.ui.fragment.LoanProductListFragment
import com.galviza.jalrevo.credit.ui.fragment.LoanRepaymentListFragment
import com.galviza.jalrevo.credit.ui.fragment.OcHomeLoanTabFragment
import com.galviza.jalrevo.credit.ui.fragment.OcHomeMobileInstalmentTabFragment
import com.galviza.jalrevo.credit.ui.fragment.OcMainFragment
import com.galviza.jalrevo.credit.ui.fragment.OpenAccountBaseFragment
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLBorrowBaseFragment
import com.galviza.jalrevo.credit.view.TotalOutstandingView
import com.galviza.jalrevo.custom_view.AmountEditText
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView
import com.galviza.jalrevo.main.export.bean.rsp.HomeCouponRewardsItems
import com.galviza.jalrevo.main.export.bean.rsp.HomeSlideMenuBean
import com.galviza.jalrevo.valrebex.bean.resp.GetBeforeOrderResp
import com.galviza.jalrevo.valrebex.ui.dialog.PickStateDialogFragment
import com.galviza.jalrevo.teller.bean.resp.BillerHistoryItemBean
import com.galviza.jalrevo.teller.ui.adapter.BillerHistoryAdapter
import com.galviza.jalrevo.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SizeUtils
import app.ad.ContainerRef
import app.util.IntentFactory
import app.util.StatisticsUtil
import app.credit.vellelix.BinaryOperationDispatcher
import app.click.RewardsCouponsHolder
import app.update.LocationManager2
import app.certification.ContactUploadTask
import app.deviceinfo.ConstantsHolder
import app.resources2.LayoutRes
import app.credit.MobileInstallmentTabHolder
import app.credit.loan.CreateDownPaymentOrder
import app.credit.loan.TemporaryUnlock
import app.callback3.ResultObserver
import app.drawee.AppUtils2
import app.cache.CreditRepository
import app.theme.ColorRes2
import app.resources7.DrawableIds
import app.resources7.ViewIds
import app.resources12.ViewIds as ViewIds12
import icons.jalrevo.IconResources
import app.drawable.DrawableUtils
import logging.Logger2
import credit.router.CreditBindFunction
import credit.router.CreditRouterManager
import callbacks.ResultCallback2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import kotlin.Pair
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.EventBus

/**
 * Shared implementation of many callback interfaces; [kind] selects which behaviour
 * applies to [target] in the callbacks that serve more than one caller.
 */
class ProviderCompanion(val target: Any, val kind: Int) : ActivityResultCallback<Any>, SwipeRefreshLayout.OnRefreshListener,
    NestedScrollView.OnScrollChangeListener, BaseRecyclerViewAdapter.ItemViewOnClickListener<Any?>, ImageAnalysis.Analyzer,
    ResolutionFilter, AmountEditText.OnTextInputListener, BiFunction<Any, Any, Any>, NavigationBarView.OnItemSelectedListener, OnItemChildClickListener,
    TabLayoutMediator.TabConfigurationStrategy, OnSuccessListener<Any>, OnItemClickListener,
    PpAmountEditText.OnTextInputListener, OkHttpClientFactory, WheelView.OnWheelItemClickListener<Any?>, Argument2Callback<Any?, Any?> {

    private fun logOutstandingItemClick(position: Int, account: OutstandingAccount?): Unit {
        Logger2.log(
            "TotalOutstandingView",
            3,
            androidx.camera.core.impl.StringHelpers.joinAroundNumber(
                position,
                "OutstandingDetailItem >>> click, position=",
                ", loanProduct=",
                account?.loanProduct
            )
        )
    }

    /**
     * Any result other than a Pair from the dispatcher fails the cast here with
     * ClassCastException.
     */
    override fun apply(a: Any, b: Any): Any = (target as BinaryOperationDispatcher).invoke(a, b) as Pair<*, *>

    /**
     * Handles two kinds of caller: kind 8 is the side-menu list, where o is a HomeSlideMenuBean;
     * any other kind is the outstanding-loan list, where o is an OutstandingAccount, possibly
     * null.
     */
    override fun OnItemViewOnClick(view: View, o: Any?, holder: RecyclerView.ViewHolder) {
        val target = target
        when (kind) {
            8 -> {
                val bean: HomeMenuBean = o as HomeSlideMenuBean
                // Known menu ids get their own fixed event name. Any other id falls back to one
                // shared event that carries the menu name as module_name.
                when (bean.menuId) {
                    6 -> StatisticsUtil.getInstance().trackClick("JalreVo_Me_Banks_Cards_Click")
                    26 -> StatisticsUtil.getInstance().trackClick("JalreVo_Me_Help_One_Click")
                    47 -> StatisticsUtil.getInstance().trackClick("JalreVo_Me_Invitation_Click")
                    50 -> StatisticsUtil.getInstance().trackClick("JalreVo_Me_Palm_Official_Click")
                    56 -> StatisticsUtil.getInstance().trackClick("JalreVo_Me_MyAssets_Click")
                    68 -> StatisticsUtil.getInstance().trackClick("JalreVo_Me_Report_Scam_Click")
                    else -> StatisticsUtil.getInstance().trackClickEvent(
                        ClickEvent("JalreVo_Me_Click").add("module_name", bean.menuName)
                    )
                }
                val jumpPath = bean.jumpPath
                if (jumpPath != null && jumpPath.startsWith("arouter://", false)) {
                    // The activity is held weakly. If it has already been collected, the tap is
                    // tracked but nothing is opened.
                    val activity = (target as ContainerRef).activityRef.get() as Activity?
                    if (activity != null) {
                        ActivityUtils.startActivity(IntentFactory.buildIntent(activity, bean.jumpPath))
                    }
                } else {
                    IntentFactory.handleMenuJump(bean)
                }
            }

            else -> {
                val account = o as OutstandingAccount?
                logOutstandingItemClick(holder.layoutPosition, account)
                // A missing account or billId is reported as billId "0" rather than being left
                // out.
                StatisticsUtil.getInstance().trackClickEvent(
                    ClickEvent("outstanding_loan_item_click").add(
                        "loanProduct",
                        account?.loanProduct
                    ).add("billId", (account?.billId ?: 0L).toString())
                )
                // Type 6 opens the repay screen by card number, type 13 opens the account detail,
                // and every other type, including a null account, opens the bill detail. In that
                // last case a missing billId is sent as 0.
                if (account?.accountType == 6) {
                    ARouter.getInstance().build("/credit_score/oc_repay_activity")
                        .withString("oc_repay_card_no", account.cardNo)
                        .navigation((target as TotalOutstandingView).context)
                    return
                }
                if (account?.accountType == 13) {
                    TotalOutstandingView.navigateToJalreVoCardOverview(account)
                    return
                }
                ARouter.getInstance().build("/credit_score/cl_bill_detail_activity")
                    .withLong("cl_bill_id", account?.billId ?: 0L).navigation()
            }
        }
    }

    /**
     * Kind 12 is the cash-loan borrow screen. Any other kind only refreshes the betting withdraw
     * confirm button.
     */
    override fun OnTextInput(p0: String?) {
        val target = target
        when (kind) {
            12 -> {
                target as CLBorrowBaseFragment
                target.isVisibleFlag = false
                target.couponLayout.visibility = View.GONE
                target.tvAmountLabel.value.visibility = View.GONE

                // Calculate isFullyBorrowing
                val canBorrowData = target.canBorrowData
                // The amount counts as fully borrowed only when it exactly equals maxLoanAmt. For
                // example, with a max of 50000, an input of 50000 is full and 49999 is not. If
                // either canBorrowData or maxLoanAmt is null, the result is false.
                val isFullyBorrowing = if (canBorrowData != null) {
                    val currentAmount = target.amountEditText.long
                    val maxAmount = canBorrowData.maxLoanAmt
                    maxAmount != null && currentAmount == maxAmount
                } else {
                    false
                }

                // Update UI
                target.tvDiscountEntry.value.visibility = if (isFullyBorrowing) View.GONE else View.VISIBLE
                target.savingBadgeView.visibility = if (isFullyBorrowing) View.GONE else View.VISIBLE
                target.ivSavingIcon.value.visibility = if (isFullyBorrowing) View.GONE else View.VISIBLE

                // Full state resets
                target.getCurrentPlanData()?.coupon = null
                if (target.getCurrentPlanData()?.productSubId == 2) {
                    target.allDiscountConfig = null
                    target.hasRequestBorrowAllDiscountConfigInstall = false
                }
                // Both repayment plans are cleared before refreshData, so the refresh never shows
                // plans computed for the previous amount.
                target.repaymentPlanData = null
                target.alternateRepaymentPlanData = null

                target.refreshData()

                // The borrow config is reloaded only while the keyboard is showing and the amount
                // is below the maximum.
                if (!target.isFullyBorrowing && target.keyboardView.visibility == View.VISIBLE) {
                    target.loadBorrowConfig()
                }
            }

            else -> {
                target as BettingWithdrawHomeFragment
                target.updateConfirmButton()
            }
        }
    }

    override fun analyze(p0: ImageProxy) {
        target as ImageAnalysis.Analyzer
        target.analyze(p0)
    }

    /**
     * The React Native network client of ReactNativeInitTask: a 200 MiB cache, the validation
     * header interceptor and the task's network-error interceptor.
     */
    override fun createNewNetworkModuleClient(): OkHttpClient {
        Logger2.j("InitTask", 3, "createNewNetworkModuleClient: ")
        return com.facebook.react.modules.network.OkHttpClientProvider.createClientBuilder(
            com.galviza.jalrevo.core.base.BaseApplication.get(),
            209715200
        )
            .addInterceptor(app.startup.ValidationHeaderInterceptor())
            .addNetworkInterceptor(app.startup.NetworkErrorInterceptor(target as ReactNativeInitTask))
            .build()
    }

    override fun filter(
        sizes: List<Size>,
        rotationDegrees: Int
    ): List<Size> {
        // The filter works on a copy, so the caller's list is not altered. The target size is
        // moved to the front and the other sizes keep their order. For example, [A, B, C] with
        // target B becomes [B, A, C]. If the target is absent, the copy comes back unchanged.
        val modifiableSizes = ArrayList(sizes)
        val targetSize: Size = target as android.util.Size
        if (modifiableSizes.contains(targetSize)) {
            modifiableSizes.remove(targetSize)
            modifiableSizes.add(0, targetSize)
        }
        return modifiableSizes
    }

    override fun invoke(
        code: Any?,
        data: Any?
    ) {
        // code must be an Int result code, and data may be null. For all three bridges, RESULT_OK
        // means success, RESULT_CANCELED means cancel, and any other code is reported as an error.
        val resultCode = code as Int
        val intent = data as Intent?
        when (kind) {
            27 -> {
                val bridge = target as AuthorizationBridge
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // A missing extra still reports success, with a null token.
                        val token = intent?.getStringExtra("extra_data")
                        val map = AuthorizationTokenReq()
                        map.token = token
                        BaseBridge.callbackSuccess(bridge, map)
                    }

                    Activity.RESULT_CANCELED -> BaseBridge.callbackCancel(bridge)

                    else -> bridge.callbackError("Something wrong")
                }
            }

            28 -> {
                val bridge = target as PickLocationBridge
                when (resultCode) {
                    Activity.RESULT_OK -> BaseBridge.callbackSuccess(bridge, intent?.getParcelableExtra<LatLng>("extra_data"))

                    Activity.RESULT_CANCELED -> BaseBridge.callbackCancel(bridge)

                    else -> bridge.callbackError("Something wrong")
                }
            }

            else -> {
                val bridge = target as ScanCodeBridge
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val codeBean =
                            intent?.getParcelableExtra<CodeBean>("scan_code_key")
                        Logger2.log("ScanCodeBridge", 3, "onHandle: ${codeBean?.codeString}")
                        // A successful result that carries no CodeBean is reported as an exception
                        // rather than as success.
                        if (codeBean == null) {
                            bridge.callbackException(Exception("No code found"))
                        } else {
                            val rsp = ScanCodeRsp()
                            rsp.code = codeBean.codeString
                            rsp.codeType = codeBean.format
                            BaseBridge.callbackSuccess(bridge, rsp)
                        }
                    }

                    Activity.RESULT_CANCELED -> BaseBridge.callbackCancel(bridge)

                    else -> bridge.callbackError("Something wrong")
                }
            }
        }
    }

    /**
     * Kinds 0, 1, 4, 5 and 7 re-check permissions when returning from a permission or settings
     * screen, and ignore result. The remaining kind expects an ActivityResult from the betting
     * customer picker.
     */
    override fun onActivityResult(result: Any) {
        val target = target
        when (kind) {
            0 -> {
                target as LoanCreditFaceRecFragment
                target.showLoadingDialog(false)
                val list = ArrayList<String>()
                // Face recognition starts only once the camera permission is granted. Otherwise
                // only a log line is written.
                if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                    list.add(Manifest.permission.CAMERA)
                }
                if (list.isEmpty()) {
                    target.startFaceRec()
                } else {
                    Logger2.log(target.TAG, 3, "showNoPermissionDialog >>>")
                }
            }
            1 -> {
                target as LoanCreditFragment
                target.showLoadingDialog(false)
                val list = ArrayList<String>()
                if (!PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE)) {
                    list.add(Manifest.permission.READ_PHONE_STATE)
                }
                if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    list.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                }

                // This path runs only when both phone-state and coarse location are granted. It
                // then uploads the location, device info and contacts, queues device-info collection, and then
                // routes.
                if (list.size == 0) {
                    val manager = CreditRouterManager.Companion.getInstance()
                    manager.uploadLocationInfo()

                    val deviceInfo = ConstantsHolder.getOcDeviceInfo(
                        manager.applyId,
                        if (TextUtils.equals(
                                manager.loanProduct,
                                "OK_CARD"
                            )
                        ) "flexi" else "flexi cash",
                        if (TextUtils.equals(
                                manager.loanProduct,
                                "LOAN_WITHDRAW"
                            )
                        ) "trade" else "credit"
                    )
                    CreditRepository.Companion.getInstance().api.uploadDeviceInfoNew(deviceInfo)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ResultObserver(4))

                    // A null or empty applyId is stored back as "", so the upload below always
                    // receives a non-null id.
                    val applyId = if (TextUtils.isEmpty(manager.applyId)) "" else manager.applyId
                    manager.applyId = applyId
                    ContactUploadTask.uploader.upload(
                        applyId!!,
                        "4",
                        "flexi cash"
                    )
                    CollectDeviceInfoService.Companion.enqueueWork(
                        ActivityUtils.getTopActivity()!!,
                        true,
                        false,
                        true,
                        false,
                        manager.applyId,
                        if (TextUtils.equals(
                                manager.loanProduct,
                                "OK_CARD"
                            )
                        ) "flexi" else "flexi cash",
                        if (TextUtils.equals(
                                manager.loanProduct,
                                "LOAN_WITHDRAW"
                            )
                        ) "trade" else "credit"
                    )
                    val manager2 = CreditRouterManager.Companion.getInstance()
                    Logger2.log("CreditRouterManager", 3, "permissionGranted >>>")
                    // A loan withdrawal always goes straight to the next step without the
                    // application dialog.
                    if (TextUtils.equals(
                            manager2.loanProduct,
                            "LOAN_WITHDRAW"
                        )
                    ) {
                        CreditRouterManager.resumeRouterNext(manager2)
                    } else {
                        val dList = manager2.routerInfoList
                        val size = dList?.size ?: 0
                        // The step dialog is shown only when there are more steps than the fixed
                        // ones. With an extra step that means more than 2 details, otherwise more
                        // than 1. For example, 2 details with an extra step route directly.
                        val shouldShow = if (manager2.isPermissionRouterFirst()) {
                            size > 2
                        } else {
                            size > 1
                        }

                        if (shouldShow) {
                            val fragment = manager2.mLoanCreditFragmentRef.get()
                            val fragmentManager = fragment?.parentFragmentManager
                            if (fragmentManager != null) {
                                // The permission step itself is left out of the list shown in the
                                // dialog.
                                val filteredList =
                                    manager2.routerInfoList?.filterNotNull()?.filter { it.routePath != "oc_permission_router" }
                                val dialog = CreditApplicationDialogFragment.Companion.newInstance(
                                    filteredList
                                )
                                dialog.countDownListener = CreditBindFunction(manager2, 1)
                                dialog.show(
                                    fragmentManager,
                                    "CreditApplicationDialogFragment"
                                )
                            }
                        } else {
                            CreditRouterManager.resumeRouterNext(manager2)
                        }
                    }
                } else {
                    val activity = target.context
                    if (activity != null) {
                        target.showLoadingDialog(false)
                        // The dialog lists only the items that are still missing. The location row
                        // appears when either coarse location or the configured location
                        // permission is missing.
                        val data = ArrayList<CLNoPermissionBean>()
                        if (!PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE)) {
                            data.add(
                                CLNoPermissionBean(
                                    ContextCompat.getDrawable(
                                        activity,
                                        DrawableIds.cs_device_info_icon
                                    ), "Device Information"
                                )
                            )
                        }
                        if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) || !PermissionUtils.isGranted(
                                AppConfig.getLocationPermission()
                            )
                        ) {
                            data.add(
                                CLNoPermissionBean(
                                    DrawableUtils.createIconDrawable(
                                        activity,
                                        IconResources.pay_Position,
                                        null,
                                        ColorRes2.ppColorTextPrimary,
                                        24f,
                                        0f), "Local Information"
                                )
                            )
                        }
                        val dialog = CLNoPermissionDialog(activity, data)
                        dialog.setListener(ContextNoPermissionListener(activity))
                        dialog.show()
                    }
                }
            }
            4 -> {
                val granted = ArrayList<String>()
                // Only the configured location permission decides this kind. Coarse location is
                // checked only to build the dialog row.
                if (!PermissionUtils.isGranted(AppConfig.getLocationPermission())) granted.add(AppConfig.getLocationPermission())

                target as OcHomeLoanTabFragment
                if (granted.size == 0) {
                    // Event 577 is posted before the fragment loads its home data (its granted
                    // path).
                    EventBus.getDefault().post(MessageEvent(577));
                    target.loadHomeData();
                } else {
                    val data = ArrayList<CLNoPermissionBean>()
                    if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) || !PermissionUtils.isGranted(AppConfig.getLocationPermission())) {
                        data.add(CLNoPermissionBean(
                            target.context?.let { DrawableUtils.createIconDrawable(it, IconResources.pay_Position, null, ColorRes2.ppColorTextPrimary, 24f, 0f) },
                            "Local Information"
                        ))
                    }
                    val context = target.context
                    if (context != null) {
                        val dialog = CLNoPermissionDialog(context, data)
                        dialog.setListener(NoPermissionDialogHandler(target))
                        dialog.show()
                    }
                }
            }

            5 -> {
                target as OcHomeMobileInstalmentTabFragment
                // If the dialog cannot be shown right now, pendingPermissionDialog is left true
                // for the fragment to act on later. It is cleared whenever the dialog is shown or
                // the permission is granted.
                if (!PermissionUtils.isGranted(AppConfig.getLocationPermission())) {
                    if (target.isActivityValid()) {
                        target.pendingPermissionDialog = false
                        target.showPermissionDialog()
                    } else {
                        target.pendingPermissionDialog = true
                    }
                } else {
                    target.pendingPermissionDialog = false
                    target.refreshLocationData()
                }
            }

            7 -> {
                target as OpenAccountBaseFragment
                target.showLoadingDialog(false)
                val permissions = ArrayList<String>()
                if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                }
                if (!PermissionUtils.isGranted(AppConfig.getLocationPermission())) {
                    permissions.add(AppConfig.getLocationPermission())
                }
                // Both coarse location and the configured location permission must be granted
                // before any upload.
                if (permissions.size == 0) {
                    val location = LocationManager2.getInstance().getLastLocation()
                    // When no last location is known, 9999.0 is sent for both coordinates.
                    val lat = location?.latitude ?: 9999.0
                    val lng = location?.longitude ?: 9999.0
                    val locationReq = OcLocationInfoReq(lat, lng, null, null, "flexi cash", "credit")
                    // The location, device and multimedia uploads run independently of each other.
                    // goNextStep is called right away without waiting for any of them.
                    CreditRepository.Companion.getInstance().api.uploadLocationInfo(locationReq)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(OpenAccountObserver(target, 5))

                    val deviceInfo = ConstantsHolder.getOcDeviceInfo(
                        target.applyId,
                        target.getProductLabel(),
                        "credit"
                    )
                    CreditRepository.Companion.getInstance().api.uploadDeviceInfoNew(deviceInfo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(OpenAccountObserver(target, 4))

                    val pair = AppToolkit.countPicturesAndVideos(target.getActivity())
                    val multiMediaReq = MultiMediaReq(
                        target.getProductLabel(),
                        target.applyId,
                        (pair.first as Number).toInt(),
                        (pair.second as Number).toInt(),
                        0,
                        "credit"
                    )
                    CreditRepository.Companion.getInstance().api.uploadMultiMediaInfo(multiMediaReq)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(OpenAccountObserver(target, 6))

                    val applyId = target.applyId
                    if (applyId != null) {
                        // Contacts and device details are collected only when an applyId exists
                        // and the route list includes the permission step.
                        val needCollect = target.routerList.any { it?.routePath == "oc_permission_router" }
                        if (needCollect) {
                            ContactUploadTask.uploader.upload(
                                applyId,
                                "4",
                                target.getProductLabel()
                            )
                            CollectDeviceInfoService.Companion.enqueueWork(
                                target.requireContext(),
                                true,
                                false,
                                true,
                                false,
                                target.applyId,
                                target.getProductLabel(),
                                "credit"
                            )
                        }
                    }
                    target.proceedToApply()
                } else {
                    target.showLoadingDialog(false)
                    val data = ArrayList<CLNoPermissionBean>()
                    if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) || !PermissionUtils.isGranted(AppConfig.getLocationPermission())) {
                        val bean = CLNoPermissionBean(
                            DrawableUtils.createIconDrawable(target.requireContext(), IconResources.pay_Position, null, ColorRes2.ppColorTextPrimary, 24f, 0f),
                            "Local Information"
                        )
                        data.add(bean)
                    }
                    val dialog = CLNoPermissionDialog(target.requireContext(), data)
                    dialog.setListener(OpenAccountSettingsListener(target))
                    dialog.show()
                }
            }

            else -> {
                result as ActivityResult
                // Only RESULT_OK with a non-null Intent reaches the activity. type and cardId may
                // still be null.
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    if (intent != null) {
                        val type = intent.getStringExtra("extra_data_1")
                        val cardId = intent.getStringExtra("customerId")
                        (target as BettingHomeActivity).restoreHistoryBiller(type, cardId)
                    }
                }
            }
        }
    }

    override fun onConfigureTab(
        tab: TabLayout.Tab,
        position: Int
    ) {
        val target = target as BettingHistoryActivity;
        val view: View
        // Position 1 gets the withdraw tab view and every other position gets the deposit view.
        // Both are 50dp high.
        if (position == 1) {
            view =
                LayoutInflater.from(target).inflate(LayoutRes.qt_layout_betting_tab_view_withdraw, null);
            view.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getDp(50)
            );
        } else {
            view =
                LayoutInflater.from(target).inflate(LayoutRes.qt_layout_betting_tab_view_desposit, null);
            view.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getDp(50)
            );
        }
        tab.customView = view;
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        val target = target
        when (kind) {
            15 -> {
                val id = view.id
                target as RewardsCouponsHolder
                // A position with no item does nothing, not even tracking.
                val data = target.adapter?.getItem(position) as HomeCouponRewardsItems?
                if (data != null) {
                    val statisticsUtil = StatisticsUtil.getInstance()
                    val event = ClickEvent("new_reward_hub_click")
                    event.add("reward_type", if (data.claimType == "combo") "coupons_combo" else "coupon")
                    event.add("reward_title", data.couponName)
                    event.add("reward_value", data.nominalValue.toString())
                    event.add("id", data.couponId.toString())
                    // priority is the adapter position, so it starts at 0.
                    event.add("priority", position.toString())

                    // The item is marked loading before the claim listener runs. A click on any
                    // other child view is still tracked, but without a button value.
                    if (id == ViewIds12.btnClaim) {
                        event.add("button", "Claim")
                        data.isLoading = true
                        target.setItemLoading(position, true)
                        target.claimListener.invoke(data, position)
                    } else if (id == ViewIds12.btnUse) {
                        event.add("button", "Use")
                        // Without an Android link, "Use" falls back to the RN Coupon page.
                        if (TextUtils.isEmpty(data.androidLinkUrl)) {
                            AppUtils2.goToRnPage(null, "Coupon")
                        } else {
                            ActivityUtils.startActivity(IntentFactory.buildIntent(target.context, data.androidLinkUrl))
                        }
                    }
                    statisticsUtil.trackClickEvent(event)
                }
            }
            else -> {
                val item = adapter.getItem(position) as CLPhoneInstallmentMainData
                val itemLayoutType = item.itemLayoutType
                target as MobileInstallmentTabHolder

                // Only layout types 0, 3 and 5 react to child clicks. All other types are ignored.
                when (itemLayoutType) {
                    0 -> {
                        val card = item.mobileInstallmentCardData
                        val id = view.id
                        if (id == ViewIds.ivRefreshLockTime || id == ViewIds.tvDeviceActiveTime) {
                            target.viewModel?.showLoading()
                        } else if (id == ViewIds.btnRepay) {
                            AppUtils2.goToRnPage(null, "MobileInstallmentRepaymentHome")
                        } else if (id == ViewIds.btnUnlock) {
                            val fragment = target.fragmentRef?.get() as OcHomeMobileInstalmentTabFragment?
                            if (fragment != null) {
                                // loanNo may be null when the card data is missing, and it is
                                // passed on as is.
                                val loanNo = card?.loanNo
                                val model = fragment.viewModelLazy.value
                                if (model != null) {
                                    AppToolkit.runRequest(model, TemporaryUnlock(loanNo, null), model.unlockResult, 0L, false, false, 28)
                                }
                            }
                        } else if (id == ViewIds.llTotalOutstanding) {
                             val cardData = item.mobileInstallmentCardData
                             if (cardData != null) {
                                 val bundle = Bundle()
                                 // A null loanNo is sent as "".
                                 bundle.putString("loanNo", cardData.loanNo ?: "")
                                 bundle.putString("loanProduct", "HIRE_PURCHASE")
                                 AppUtils2.goToRnPage(bundle, "MobileInstallmentOverview")
                             }
                        }
                    }
                    3 -> {
                        val card = item.hirePurchaseDownPayCardData
                        // Down payment starts only for status 6 and only from the confirm button.
                        if (view.id == ViewIds.btnConfirmPay && card != null && card.repaymentStatus == 6) {
                            val model = target.viewModel
                            if (model != null) {
                                AppToolkit.runRequest(model, CreateDownPaymentOrder(card.orderNo, null), model.downPayOrderResult, 0L, false, false, 28)
                            }
                        }
                    }
                    5 -> {
                        val product = item.productInfoChangeData
                        if (product != null) {
                             IntentFactory.handleJump(product.jumpPath, product.jumpType, product.jumpParams)
                        }
                    }
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val target = target
        target as BettingHistoryFragment
        val historyAdapter = target.historyAdapter as BillerHistoryAdapter
        val itemBean = historyAdapter.data.get(position) as BillerHistoryItemBean
        // Only items of type 1 open a detail page. Category "8" maps to extra type "96", and every
        // other category maps to "p2".
        if (itemBean.itemType == 1) {
            val type = if ("8" == itemBean.categoryId) "96" else "p2"
            ARouter.getInstance().build("/quick_teller/bill_detail")
                .withString("orderNo", itemBean.orderNo)
                .withString("extra_type", type)
                .navigation()
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean =
        NavigationUI.onNavDestinationSelected(item, target as NavController)

    override fun onRefresh() {
        val target = target
        when (kind) {
            2 -> {
                target as LoanProductListFragment
                target.refreshLoanHome()
            }
            else -> {
                target as LoanRepaymentListFragment
                target.loadRepayments(false)
            }
        }
    }

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // The header becomes opaque only past 12dp of scroll; at density 3 that is 36px. At or
        // below the threshold it is transparent with white icons in both themes.
        val threshold = SizeUtils.dp2px(12f)
        val target = target as OcMainFragment

        if (scrollY > threshold) {
            if (target.isDarkMode()) {
                target.cardBannerView.setBackgroundColor(
                    ContextCompat.getColor(target.requireContext(), ColorIds.cv_color_121212)
                )
                target.backIconView.setImageResource(DrawableIds.cs_oc_back_icon_white)
                target.settingsIconView.setColorFilter(Color.WHITE)
                target.titleTextView.setTextColor(Color.WHITE)
            } else {
                target.cardBannerView.setBackgroundColor(
                    ContextCompat.getColor(target.requireContext(), ColorIds.cv_color_ffffff)
                )
                target.backIconView.setImageResource(DrawableIds.cs_oc_back_icon_black)
                val color = colorInt(ColorRes2.ppColorTextPrimary, target.context)
                target.settingsIconView.setColorFilter(color)
                target.titleTextView.setTextColor(color)
            }
        } else {
            target.cardBannerView.setBackgroundColor(
                ContextCompat.getColor(target.requireContext(), ColorIds.transparent)
            )
            target.backIconView.setImageResource(DrawableIds.cs_oc_back_icon_white)
            target.settingsIconView.setColorFilter(Color.WHITE)
            target.titleTextView.setTextColor(Color.WHITE)
        }
    }

    override fun onSuccess(t: Any?) {
        val target = target
        when (kind) {
            // Kind 18 forwards to a ResultCallback2 and every other kind to a UiResultHandler.
            18 -> (target as ResultCallback2).invoke(t)
            else -> (target as UiResultHandler).invoke(t)
        }
    }

    override fun onItemClick(selectedIndex: Int, data: Any?) {
        // data must be non-null when a listener is set, because the listener receives item!!.
        // Without a listener the dialog stays open.
        val item = data as GetBeforeOrderResp.StateInfo?
        val target = target
        target as PickStateDialogFragment
        val listener = target.listener
        if (listener != null) {
            listener.onAreaSelected(item!!)
            target.dismissAllowingStateLoss()
        }
    }

}
