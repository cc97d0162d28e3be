package com.galviza.jalrevo.credit.ui.activity.vellelix

import app.agreement.LiveDataBus
import app.cache.CreditRepository
import com.galviza.jalrevo.credit.bean.req.OcRouterDetail
import app.vellelix.CLOpenAccountObserver
import app.vellelix.VelleLixKeyObserver
import app.certification.ContactUploadTask
import app.deviceinfo.ConstantsHolder
import app.drawee.AppUtils2
import logging.Logger2
import app.update.LocationManager2
import app.util.AmountParser
import app.util.HandlerWrapper

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.core.app.ActivityCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.service.CollectDeviceInfoService
import com.galviza.jalrevo.credit.bean.req.CLInitReq
import com.galviza.jalrevo.credit.bean.req.CLPermissionInfo
import com.galviza.jalrevo.credit.bean.req.OcApplyData
import com.galviza.jalrevo.credit.bean.req.OcLocationInfoReq
import com.galviza.jalrevo.credit.bean.req.PermissionReq
import com.galviza.jalrevo.credit.bean.resp.CLInitData
import com.blankj.utilcode.util.PermissionUtils
import com.galviza.jalrevo.util.SPUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Base for the cash-loan account-opening pages. It holds the apply state that navigateToPage
 * passes to the next routed page. It registers with EventBus in setupView and unregisters in
 * onDestroy.
 */
abstract class CLOpenAccountBaseActivity : BaseActivity() {

    var applyPhone: String? = null
    var userId: String? = null
    var initResult: CLInitData? = null
    var routerIndex = 0 //待业务类型使用

    //额外的参数
    var channelCode: String? = null

    //业务类型相关
    var isInstallment = false

    /** Phone lock status sent with the route request: -1 unknown (as OpenAccountBaseFragment.status). */
    val routeType: Int? = -1
    /**
     * The first denied permission is always reported as state 2. Later denials are classified
     * using shouldShowRequestPermissionRationale.
     */
    protected var firstPermissionRequest = true//记录系统权限弹框的首次申请

    val otherPendingItems = ArrayList<OcRouterDetail>()
    val otherCompleteItems = ArrayList<String>()
    protected val NO_NEED_SIGN_TYPE: Int? = -1
    var loanProductType = "CASH_LOAN"
    protected var totalState: Int? = 9
    var applyEnterPoint: String = "OTHER"
    /**
     * Starts at -1, meaning no sign step. querySignAndNavigate overwrites it from the server
     * response.
     */
    var keySignType: Int? = NO_NEED_SIGN_TYPE

    /** An application id handed in by the opening page ("cl_external_apply_id"), sent as the route tag. */
    var externalApplyId: String? = null

    /** The archive the application comes from ("cl_archive_id"), sent with the open-account request. */
    var archiveId: String? = null

    /** The product sub id posted on "cs_cl_key_product_sub_id" (VelleLixKeyObserver kind 1). */
    var productSubId: String? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Removed in onDestroy so it cannot run after the activity is gone.
     */
    private val timeoutTask = Runnable {
        Logger2.log(TAG, 3, "开始拉回登录页面")
    }

    final override fun initData() {

    }

    override fun setupView() {
        // Subclasses overriding setupView must call super, or they get no MessageEvent and miss
        // the intent defaults below.
        EventBus.getDefault().register(this)
        LiveDataBus.INSTANCE.getOrCreateChannel("cs_cl_key_sign_type")
            .observe(this, VelleLixKeyObserver(this, 0))
        LiveDataBus.INSTANCE.getOrCreateChannel("cs_cl_key_product_sub_id")
            .observe(this, VelleLixKeyObserver(this, 1))
        loanProductType = intent.getStringExtra("cl_loan_product_type") ?: "CASH_LOAN"
        isInstallment = intent.getBooleanExtra("cl_is_installment", false)
        applyEnterPoint = intent.getStringExtra("cl_apply_enter_point") ?: "OTHER"
        externalApplyId = intent.getStringExtra("cl_external_apply_id")
        archiveId = intent.getStringExtra("cl_archive_id")
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    /**
     * 判断用户是否签了弹窗协议
     */
    fun querySignAndNavigate() {
        // Only these three product types query the sign status. Every other type goes to
        // installmentRaiseAmountV2 instead.
        if (loanProductType == "CASH_LOAN" || loanProductType == "CASH_INSTANT_LOAN" || loanProductType == "INSTALLMENT_LOAN") {
            val observable = CreditRepository.getInstance().service
                .querySignStatus(loanProductType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { response ->
                    keySignType = response.data?.type ?: NO_NEED_SIGN_TYPE
                    Observable.just(response)
                }
            observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    CLOpenAccountObserver(this, 2)
                )
        } else {
            val observable = CreditRepository.getInstance().service
                .installmentRaiseAmountV2(userId, null, loanProductType)
            observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    CLOpenAccountObserver(this, 3)
                )
        }
    }

    //region -------------------------------------------------------------------------------------------------注册
    protected fun uploadDeviceInfo() {
        // Location goes first and is skipped silently when no location permission is granted.
        uploadLocationInfo()
        val deviceParams = ConstantsHolder.getOcDeviceInfo(userId, "flexi cash", "credit")
        CreditRepository.getInstance().service
            .uploadDeviceInfoNew(deviceParams)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                CLOpenAccountObserver(this, 4)
            )
        // A null userId becomes "" so the !! on the next line cannot throw.
        userId = if (TextUtils.isEmpty(userId)) "" else userId
        ContactUploadTask.uploader.upload(userId!!, "4", "flexi cash")
        //上送设备信息
        CollectDeviceInfoService.enqueueWork(
            context = this,
            needDeviceInfo = true,
            needContactInfo = true,
            needOptionalDeviceInfo = false,
            uid = userId,
            productSubId = "flexi cash",
            bizCode = "credit"
        )
        // The flow continues right away without waiting for any of the uploads above to finish.
        continueAfterPermissions()
    }

    protected fun uploadLocationInfo() {
        // Returns unless at least one of the two location permissions is granted.
        if (!PermissionUtils.isGranted(AppConfig.getLocationPermission()) && !PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return
        }
        // 9999 is out of range for both latitude and longitude. It stays when no last location is
        // known.
        var longitude = 9999.0
        var latitude = 9999.0
        LocationManager2.getInstance().getLastLocation()?.run {
            longitude = this.longitude
            latitude = this.latitude
        }
        val locationReq = OcLocationInfoReq(
            latitude = latitude,
            longitude = longitude,
            uploadNode = "flexi cash",
            uploadNodeDetail = "credit"
        )
        CreditRepository.getInstance().service
            .uploadLocationInfo(locationReq)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                CLOpenAccountObserver(this, 5)
            )
    }

    final override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1001 matches the request code used in checkAndRequestPermissions.
        if (requestCode == 1001) {
            val permissionInfoList = ArrayList<CLPermissionInfo>()
            // States: 1 granted, 2 denied but rationale still shown, 3 denied with rationale
            // suppressed. The first-request flag is cleared by the first denied entry, so within
            // one batch only that entry gets an automatic 2.
            grantResults.forEachIndexed { index, result ->
                val info = CLPermissionInfo()
                info.name = permissions[index]
                if (result == PackageManager.PERMISSION_GRANTED) {
                    info.state = 1
                } else {
                    if (firstPermissionRequest) {
                        info.state = 2
                        firstPermissionRequest = false
                    } else {
                        when {
                            !ActivityCompat.shouldShowRequestPermissionRationale(
                                this@CLOpenAccountBaseActivity,
                                permissions[index]
                            ) -> {
                                showLoadingDialog(false)
                                info.state = 3
                            }

                            grantResults[index] != PackageManager.PERMISSION_GRANTED -> {
                                info.state = 2
                            }
                        }
                    }
                }
                permissionInfoList.add(info)
            }
            val params = PermissionReq(
                "flexi cash", "trade",
                System.currentTimeMillis(), System.currentTimeMillis(), permissionInfoList
            )
            CreditRepository.getInstance().service
                .uploadPermissionResult(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CLOpenAccountObserver(this, 6))
            //上送设备信息
            uploadDeviceInfo()
        }
    }

    fun continueAfterPermissions() {
        // While routerIndex still points into otherPendingItems, the intermediate page is shown
        // before anything else.
        if (otherPendingItems.isNotEmpty() && routerIndex < otherPendingItems.size) {
            //中间页
            showLoadingDialog(false)
            navigateToPage("/credit_score/oc_start_apply_activity")
        } else if (TextUtils.equals("LOAN_WITHDRAW", loanProductType)) {
            //跳转到新的首页
            if (keySignType == 1) {
                navigateToPage("/credit_score/cl_last_protocol_activity")
                return
            }
            val bundle = Bundle().apply {
                // A null totalState is sent as 9.
                putInt("accountType", totalState ?: 9)
            }
            AppUtils2.goToRnPage(
                bundle,
                "LoanBorrowHome")
        } else {
            querySignAndNavigate()
        }
    }

    fun navigateToPage(routePath: String) {
        val box = ARouter
            .getInstance()
            .build(routePath)
            .withInt("oc_current_router_index", routerIndex)
            .withString("oc_business_type", loanProductType)
        // The apply state is serialized with Gson so the next page can rebuild it. A null
        // keySignType is passed as -1.
        box.withString(
            "oc_apply_data",
            HandlerWrapper
                .getInstance()
                .gson
                .toJson(
                    OcApplyData(
                        applyEnterPoint,
                        2,
                        userId,
                        applyPhone,
                        initResult?.sceneType,
                        false,
                        false,
                        channelCode,
                        loanProductType,
                        otherPendingItems,
                        otherCompleteItems
                    )
                )
        )
            .withInt("key_need_sign_type", keySignType ?: -1)
            .navigation()
    }

    //endregion -------------------------------------------------------------------------------------------------注册
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessageEvent(messageEvent: MessageEvent) {
        // 308 is login success, 338 retries the location upload, and 361, 368 and 369 close this
        // page.
        when (messageEvent.eventType) {
            308 -> {
                onLoginSuccessEvent()
            }

            338 -> {
                uploadLocationInfo()
            }

            361, 368, 369 -> {
                finish()
            }
        }
    }

    open fun onLoginSuccessEvent() {
        Logger2.log(TAG, 3, "onLoginSuccessEvent >>>")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        mainHandler.removeCallbacks(timeoutTask)
    }

    companion object {

        fun checkAndRequestPermissions(activity: CLOpenAccountBaseActivity) {
            // Permissions are requested only when Firebase is initialized and the remote flag is
            // on. Otherwise the flow continues without uploading device info.
            val isRemoteConfigInitialized =
                BaseApplication.isFirebaseInitialized() && FirebaseRemoteConfig.getInstance().getBoolean("featureOpenPermission")
            if (!isRemoteConfigInitialized) {
                activity.continueAfterPermissions()
            } else {
                // Only permissions not yet granted are requested. When none are missing, the
                // upload runs directly, the same path the permission callback takes.
                var permissions = ArrayList<String>()
                if (!PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE)) {
                    permissions.add(Manifest.permission.READ_PHONE_STATE)
                }
                if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
                }
                if (!PermissionUtils.isGranted(AppConfig.getLocationPermission())) {
                    permissions.add(AppConfig.getLocationPermission())
                }
                if (permissions.size == 0) {
                    activity.uploadDeviceInfo()
                } else {
                    ActivityCompat.requestPermissions(activity, permissions.toTypedArray(), 1001)
                }
            }
        }

        fun getCreditBindTimes(): Int {
            // Expects a value in the form "a_b" and returns the part after the first underscore as
            // an int, so "x_3" gives 3. Without an underscore the result is 0.
            val times = SPUtils.get().getString("credit_bind_times")
            return if (times.contains("_")) {
                val timeArr = TextUtils.split(times, "_")
                AmountParser.parseInt(timeArr[1])
            } else {
                0
            }
        }

        fun loadClInit(activity: CLOpenAccountBaseActivity, loanProductType: String?) {
            // A null type defaults to INSTALLMENT_LOAN here, while setupView defaults to
            // CASH_LOAN. totalState is reset to 9 before the request.
            activity.loanProductType = loanProductType ?: "INSTALLMENT_LOAN"
            activity.totalState = 9
            CreditRepository.getInstance().service
                .clInitApply(
                    CLInitReq(
                        activity.applyEnterPoint,
                        activity.loanProductType,
                        2,
                        null,
                        false
                    )
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    CLOpenAccountObserver(
                        activity,
                        1
                    )
                )
        }
    }

}
