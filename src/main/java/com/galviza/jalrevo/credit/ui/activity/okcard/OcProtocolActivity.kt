package com.galviza.jalrevo.credit.ui.activity.okcard

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.cache.CreditRepository
import app.credit.callback2.ProtocolRequestCallback
import app.credit.callback2.ProtocolUpdateRunnable
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.interfaces.ILoanCreditService
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.other.CLNoPermissionBean
import com.galviza.jalrevo.credit.bean.req.OcRouterDetail
import com.galviza.jalrevo.credit.bean.req.MultiMediaReq
import com.galviza.jalrevo.credit.bean.req.OcApplyData
import com.galviza.jalrevo.credit.bean.req.OcLocationInfoReq
import com.galviza.jalrevo.credit.ui.dialog.OcNoPermissionDialog
import com.galviza.jalrevo.credit.ui.fragment.OcProtocolNoLockFragment
import com.blankj.utilcode.util.PermissionUtils
import app.util.GsonHolder
import app.deviceinfo.ConstantsHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.location.LocationUpdateCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.update.LocationManager2
import com.jalrevo.lib.ui.R as UiR

/**
 * Callers reach this page through this route path, so the string must not change on its own.
 */
@Route(path = "/credit_score/oc_protocol_activity", name = "Credit OC授信协议教育页")
class OcProtocolActivity : BaseActivity() {
    private var protocolFragment: OcProtocolNoLockFragment? = null

    var needLoadingOnResume = false
    private val titleBar by lazy { findViewById<PpTitleBar>(R.id.credit_title_bar) }

    var needResumeReset = false

    private val applyItems = ArrayList<OcRouterDetail>()
    private val extraItems = ArrayList<String>()

    // 记录入口参数
    private var applySource: Int = 2
    private var enterPoint: String = "OTHER"
    private var firstPermissionRequest: Boolean = true

    /**
     * Both timeout runnables are posted to this main-thread handler, so they run on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Posted from onResume with a 6 s delay and removed in onDestroy.
     */
    private val timeoutTask = ProtocolUpdateRunnable(this, 0)

    // 位置定位
    private var locationClient: FusedLocationProviderClient? = null
    private var locationCallback: LocationUpdateCallback? = null
    /**
     * Posted 5 s after a location request starts in handleLocation.
     */
    val locationTimeoutTask = ProtocolUpdateRunnable(this, 1)

    companion object {
    }

    override fun processLogic(savedInstanceState: Bundle?) {}

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.cs_oc_protocol_layout
    }

    override fun initData() {}

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, UiR.color.ppColorBackgroundLight))
        // Registered here and unregistered in onDestroy. EventBus throws if the same subscriber
        // registers twice, so setupView must run once per instance.
        EventBus.getDefault().register(this)
        titleBar.setTitle(getString(R.string.cs_start_overdraft_service_no_lock))
        protocolFragment = OcProtocolNoLockFragment()
        // commitAllowingStateLoss does not throw after the state is saved, but the fragment can
        // then be missing after a restore.
        supportFragmentManager.beginTransaction()
            .replace(R.id.protocol_detail_fl, protocolFragment!!)
            .commitAllowingStateLoss()
        // The defaults match the field initializers, so a missing extra leaves the values
        // unchanged.
        applySource =
            intent.getIntExtra(
                "oc_apply_source",
                2
            )

        enterPoint =
            intent.getStringExtra("oc_apply_enter_point")
                ?: "OTHER"

        val installmentSnNo = intent.getStringExtra("oc_installment_sn_no")

        titleBar.setBackButtonClickListener {
            finish()
        }
    }

    /**
     * Back from the plugin download: the wait for the install ends and the page's state is loaded
     * again.
     */
    fun checkPlugin() {
        handler.removeCallbacks(timeoutTask)
        showLoadingDialog(false)
        protocolFragment?.loadData()
    }

    fun showCreditServiceDialog() {
        val creditService =
            ARouter.getInstance().build("/credit_score/loan_credit_service").navigation() as ILoanCreditService
        creditService.startCreditDefault(
            supportFragmentManager,
            "OK_CARD",
        )
    }

    private fun openAppSettings() {
        val intent = android.content.Intent()
        intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = android.net.Uri.parse("package:" + packageName)
        startActivity(intent)
        // The page closes once settings open, so returning from settings does not land back here.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        handler.removeCallbacks(timeoutTask)
        stopLocationUpdates()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.eventType) {
            340 -> {}

            341 -> {}

            // Only event 344 closes this page. Every other event type is ignored.
            344 -> finish()

            else -> {}
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1001 is handled. Results for other codes go to super alone.
        if (requestCode == 1001) {
            var isAllAllow = true
            // return@breaking leaves the loop at the first denied permission, so one result opens
            // at most one dialog or the settings screen.
            run breaking@{
                grantResults.forEachIndexed { index, result ->
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        isAllAllow = false
                        // The first denial always shows the dialog and clears the flag. After
                        // that, a false rationale means the user chose not to be asked again, so
                        // the only way forward is app settings.
                        if (!firstPermissionRequest) {
                            //询问是否勾选不在询问
                            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                                    this,
                                    permissions[index]
                                )
                            ) {
                                openAppSettings()
                            } else if (result != PackageManager.PERMISSION_GRANTED) {
                                showNoPermissionDialog()
                            }
                        } else {
                            showNoPermissionDialog()
                            firstPermissionRequest = false
                        }
                        // Hides the loading dialog on every denial path before leaving the loop.
                        showLoadingDialog(false)
                        return@breaking
                    }
                }
            }
            if (isAllAllow) {
                // Starts location updates and arms the 5 s location timeout. The uploads below are
                // fire-and-forget, and navigation does not wait for them.
                handleLocation(true)
                //申请过程中上传设备信息、地理位置信息、相册图信息
                val obtainOcDeviceInfo =
                    ConstantsHolder.getOcDeviceInfo(null, "flexi", "credit")
                CreditRepository.getInstance().api.uploadDeviceInfoNew(obtainOcDeviceInfo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ProtocolRequestCallback(this, 0))
                val (pictNum, videoNum) = AppToolkit.countPicturesAndVideos(this)
                val multiMediaParam = MultiMediaReq(
                    "flexi",
                    applyId = null,
                    pictNum = pictNum,
                    videoNum = videoNum,
                    uploadNodeDetail = "credit",
                )
                CreditRepository.getInstance().api.uploadMultiMediaInfo(multiMediaParam)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ProtocolRequestCallback(this, 2))
                // With apply items present the flow goes to the start-apply page, otherwise to the
                // last protocol page.
                if (applyItems.isNotEmpty() && applyItems.size > 0) {
                    showLoadingDialog(false)
                    navigateWithApplyData(
                        "/credit_score/oc_start_apply_activity"
                    )
                } else {
                    showLoadingDialog(false)
                    navigateWithApplyData(
                        "/credit_score/oc_last_protocol_activity"
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (needResumeReset) {
            needResumeReset = false
        }
        // The flag is cleared before posting, so the loading dialog and 6 s timeout fire once per
        // request, not on every resume.
        if (needLoadingOnResume) {
            showLoadingDialog(true)
            needLoadingOnResume = false
            handler.postDelayed(timeoutTask, 6000L)
        }
    }

    /**
     * The apply state travels as a JSON string under oc_apply_data, with the router index reset to
     * 0.
     */
    private fun navigateWithApplyData(path: String) {
        ARouter.getInstance()
            .build(path)
            .withInt("oc_current_router_index", 0)
            .withString("oc_business_type", "OK_CARD")
            .withString(
                "oc_apply_data",
                GsonHolder.getInstance().gson.toJson(
                    OcApplyData(
                        enterPoint,
                        applySource,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                        "OK_CARD",
                        applyItems,
                        extraItems,
                    )
                )
            )
            .navigation()
    }

    /**
     * Only the callback created in handleLocation is removed. Exceptions are swallowed so
     * onDestroy still completes.
     */
    fun stopLocationUpdates() {
        try {
            val callback = locationCallback
            if (callback != null) {
                locationClient?.removeLocationUpdates(callback)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The dialog lists only permissions still missing. Location counts as missing if either the
     * coarse permission or AppConfig's location permission is not granted.
     */
    private fun showNoPermissionDialog() {
        val permissions = ArrayList<CLNoPermissionBean?>()
        if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            permissions.add(
                CLNoPermissionBean(
                    ContextCompat.getDrawable(this, R.drawable.cs_device_info_icon),
                    "Camera permissions"
                )
            )
        }
        if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) ||
            !PermissionUtils.isGranted(AppConfig.getLocationPermission())
        ) {
            permissions.add(
                CLNoPermissionBean(
                    ContextCompat.getDrawable(this, R.drawable.cs_oc_camera_icon),
                    "Local Information"
                )
            )
        }
        if (!PermissionUtils.isGranted(Manifest.permission.READ_SMS)) {
            permissions.add(
                CLNoPermissionBean(
                    ContextCompat.getDrawable(this, R.drawable.cs_contact_icon),
                    "SMS reading & writing"
                )
            )
        }
        val noPermissionDialog = OcNoPermissionDialog(this, permissions)
        noPermissionDialog.setOnSetPermissionClickListener() {

        }
        noPermissionDialog.setOnSetCountdownListener() {

        }
        noPermissionDialog.show()
    }

    /**
     * With result true, updates are requested and a timeout is posted. With result false, the last
     * known location is uploaded, with isTimeOut passed through.
     */
    fun handleLocation(result: Boolean, isTimeOut: Boolean = false) {
        if (result) {
            if (ContextCompat.checkSelfPermission(
                    this, AppConfig.getLocationPermission()
                ) == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                //精确权限或者粗略权限打开
                try {
                    // Client and callback are created once and reused, so stopLocationUpdates
                    // removes the same callback that was registered.
                    if (locationClient == null) {
                        locationClient =
                            LocationServices.getFusedLocationProviderClient(this)
                    }
                    if (locationCallback == null) {
                        locationCallback = LocationUpdateCallback(this)
                    }
                    locationClient?.let { client ->
                        val request = LocationRequest().apply {
                            // 300000 ms is 5 minutes between updates. fastestInterval allows
                            // faster delivery, down to every 5 s.
                            interval = 300000L
                            fastestInterval = 5000L
                            priority =
                                LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
                        }
                        // Results arrive on the calling thread's looper. That is the main looper
                        // when called from onRequestPermissionsResult.
                        client.requestLocationUpdates(
                            request, locationCallback!!, Looper.myLooper()
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Posted even when no location permission is granted or the request threw.
            handler.postDelayed(locationTimeoutTask, 5000L)
        } else {
            val location =
                LocationManager2.getInstance().getLastLocation()
            val locationReq = if (location != null) {
                OcLocationInfoReq(
                    location.getLatitude(),
                    location.getLongitude(),
                    null,
                    isTimeOut,
                    "flexi",
                    "credit"
                )
            } else {
                // When no last location is known, the upload still happens, with 9999.0 for both
                // latitude and longitude.
                OcLocationInfoReq(
                    9999.0,
                    9999.0,
                    null,
                    isTimeOut,
                    "flexi",
                    "credit"
                )
            }
            CreditRepository.getInstance().api.uploadLocationInfo(locationReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProtocolRequestCallback(this, 1))
        }
    }
}
