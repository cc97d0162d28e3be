package com.galviza.jalrevo.credit.ui.activity.okcard

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.text.TextUtils
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import app.credit.callback2.InstallmentNoPermissionListener
import androidx.core.content.ContextCompat
import app.view.setDebouncedClickListener
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.google.gson.Gson
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.other.CLNoPermissionBean
import com.galviza.jalrevo.credit.bean.req.MultiMediaReq
import com.galviza.jalrevo.credit.bean.req.OcApplyData
import com.galviza.jalrevo.credit.bean.req.OcLocationInfoReq
import com.galviza.jalrevo.credit.ui.dialog.CLNoPermissionDialog
import com.blankj.utilcode.util.PermissionUtils
import app.deviceinfo.ConstantsHolder
import graphics.DrawableUtils
import icons.jalrevo.IconResources
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.update.LocationManager2
import app.cache.CreditRepository
import app.theme.ColorRes2
import app.util.CommonUtils
import app.util.HandlerWrapper

/**
 * Screen that asks for location, contacts and camera permissions, uploads location, device and
 * media data for the current order, and then opens the start-apply screen.
 */
class OcGetInstallmentCreditActivity : OcApplyBaseActivity() {

    companion object {
        const val DEFAULT_VALUE13:Int = 0
    }
    private val noValue: Int? = -1
    val privacyLinkTextView: TextView by lazy {
        findViewById(R.id.privacy_link_text_view)
    }
    private val agreeTextView: TextView by lazy {
        findViewById(R.id.agree_text_view)
    }
    private val agreeCheckBox: CheckBox by lazy {
        findViewById(R.id.agree_check_box)
    }
    private val offlineImageView: ImageView by lazy {
        findViewById(R.id.offline_image_view)
    }
    private var source: String? = null
    var orderNo: String? = null
    override fun getLayoutId(): Int {
        return R.layout.cs_activity_oc_get_installment_credit
    }

    override fun processLogic(bundle: Bundle?) {
        viewModel.queryApplyDocs()
    }

    override fun initData() {
        super.initData()
        CommonUtils.loadRemoteImage(
            offlineImageView,
            CommonUtils.buildIconUrl("oc_offline_installment_img.webp")
        )
        // Ticking the box mirrors its state onto agreeTextView's selected state and asks the view
        // model to re-check whether applying is allowed.
        agreeCheckBox.setOnCheckedChangeListener { _, isChecked ->
            agreeTextView.isSelected = isChecked
            viewModel.changeApplyState()
        }
        setDebouncedClickListener({
            viewModel.getProtocolType()?.let {
                navigationToWebPage(it)
            }
        }, privacyLinkTextView)
        setDebouncedClickListener({ }, agreeTextView)
        // orderNo comes from the first document only. source ends up as the extField of the last
        // entry with a non-empty pointName, because later matches overwrite earlier ones. The
        // permission check runs again on every emission.
        viewModel.applyDocList.observe(this) { dataList ->
            this.orderNo = dataList?.getOrNull(0)?.orderNo

            dataList?.forEach {
                if (!TextUtils.isEmpty(it?.pointName)) {
                    this.source = it?.extField
                }
            }
            // 检查权限
            requestRequiredPermissions()
        }
        viewModel.applyNotice?.observe(this) { navigateToApply() }
        // fromHtml renders the markup held in the string resource.
        agreeTextView.setText(Html.fromHtml(getString(R.string.cs_i_agree_to_2)))
    }
    /**
     * Opens an OK card protocol page as the OK card's protocol dialog does (jump2ProtoPageDetail):
     * 1 the terms and conditions, 2 the privacy policy, both with type "okc"; other numbers open
     * nothing.
     */
    private fun navigationToWebPage(protocolType: Int) {
        val page = when (protocolType) {
            1 -> "TermsAndConditions"
            2 -> "PrivacyPolicy"
            else -> return
        }
        val routerParams = Bundle()
        routerParams.putString("type", "okc")
        app.drawee.AppUtils2.goToRnPage(routerParams, page)
    }

    /** Customer tag of the last route response (ResultHandler kind 21). */
    @JvmField var customerTag: String? = null

    /** 1 when the first route is the permission route, else 0 (ResultHandler kind 21). */
    @JvmField var routeType: Int = 0

    /** The permission route: request the missing permissions (the uploads and the apply step follow). */
    fun openPermissionPage() {
        requestRequiredPermissions()
    }

    /** Any other first route: go on to the apply flow with routeList. */
    fun openNextRoute() {
        navigateToApply()
    }

    private var firstPermissionRequest: Boolean = true

    /**
     * Requests only the permissions that are still missing. When none are missing, it uploads
     * straight away; otherwise the outcome arrives in onRequestPermissionsResult.
     */
    fun requestRequiredPermissions() {
        val permission = mutableListOf<String>()
        //定位
        if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            permission.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        if (!PermissionUtils.isGranted(AppConfig.getLocationPermission())) {
            permission.add(AppConfig.getLocationPermission())
        }
        //联系人
        if (!PermissionUtils.isGranted(Manifest.permission.READ_CONTACTS)) {
            permission.add(Manifest.permission.READ_CONTACTS)
        }
        //相机
        if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            permission.add(Manifest.permission.CAMERA)
        }
        if (permission.size == 0) {
            uploadApplyInfo()
        } else {
            // 1001 must match the request code checked in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(
                this,
                permission.toTypedArray(),
                1001
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Stops at the first denied entry, so the uploads run only when no entry was denied.
        if (requestCode == 1001) {
            for (i in grantResults.indices) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // The first denial only shows the dialog and clears the flag. A later denial
                    // shows the dialog again if a rationale may still be shown. If the system will
                    // no longer prompt, it opens this app's settings page and closes the screen.
                    if (!firstPermissionRequest) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(
                                this,
                                permissions[i]
                            )
                        ) {
                            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                                showNoPermissionDialog()
                            }
                        } else {
                            // 用户选择了拒绝并且不再提示【权限】之后，返回false
                            // 跳转到系统【设置】界面（应用详情界面）
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            // The "package:" scheme makes the settings page show this app's
                            // details.
                            val uri = Uri.parse("package:" + packageName)
                            intent.data = uri
                            startActivity(intent)
                            finish()
                        }
                    } else {
                        showNoPermissionDialog()
                        firstPermissionRequest = false
                    }
                    // Handles a single denied permission per result, so the user sees only one
                    // dialog or one settings jump.
                    return
                }
            }
            uploadApplyInfo()
        }
    }

    /**
     * Lists only the groups still not granted, with location shown once if either location
     * permission is missing. Retrying from the dialog repeats the whole permission request.
     */
    private fun showNoPermissionDialog() {
        val list = ArrayList<CLNoPermissionBean>()
        if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) || !PermissionUtils.isGranted(AppConfig.getLocationPermission())) {
            list.add(
                CLNoPermissionBean(
                    DrawableUtils.createIconDrawable(this, IconResources.pay_Position, null, ColorRes2.ppColorTextPrimary,24f,0f),
                    "Local Information"
                )
            )
        }
        if (!PermissionUtils.isGranted(Manifest.permission.READ_CONTACTS)) {
            list.add(
                CLNoPermissionBean(
                    ContextCompat.getDrawable(this, R.drawable.cs_contact_icon),
                    "Phone contact list"
                )
            )
        }
        if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            list.add(
                CLNoPermissionBean(
                    ContextCompat.getDrawable(this, R.drawable.cs_device_info_icon),
                    "Device Camera and photos"
                )
            )
        }
        CLNoPermissionDialog(this, list).apply {
            setListener(InstallmentNoPermissionListener(this@OcGetInstallmentCreditActivity))
            show()
        }
    }

    /**
     * 上传设备信息
     */
    private fun uploadApplyInfo() {
        // 上传定位信息
        val lastLocation = LocationManager2.getInstance().getLastLocation()
        // 9999.0 is sent for both coordinates when no last location is available.
        var lat = lastLocation?.latitude ?: 9999.0
        var lng = lastLocation?.longitude ?: 9999.0
        val param = OcLocationInfoReq(
            lat, lng, uploadNode = "flexi", uploadNodeDetail = "credit"
        )
        // The three uploads are not awaited and their errors are ignored. Navigation below happens
        // whatever their outcome.
        CreditRepository.getInstance().apiService.uploadLocationInfo(param)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: Any) {}
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
        // 上传设备信息
        val param2 = ConstantsHolder.getOcDeviceInfo(orderNo, "flexi", "credit")
        CreditRepository.getInstance().apiService.uploadDeviceInfoNew(param2)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: Any) {}
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
        uploadCameraInfo()
        val pair = AppToolkit.countPicturesAndVideos(this)
        val param4 = MultiMediaReq("flexi", orderNo, pair.first, pair.second, uploadNodeDetail = "credit")
        CreditRepository.getInstance().apiService.uploadMultiMediaInfo(param4)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(t: Any) {}
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
        // applyNotice also calls navigateToApply, so this step can be reached without any uploads.
        navigateToApply()
    }

    private fun navigateToApply() {
        val list = routeList
        val orderNo = orderNo
        // Without a route list or an order number there is nothing to pass on, so it returns
        // without navigating.
        if (list.isEmpty() || TextUtils.isEmpty(orderNo)) {
            return
        }
        ARouter.getInstance()
            .build("/credit_score/oc_start_apply_activity")
            .withInt("oc_current_router_index", currentRouterIndex)
            .withString("oc_business_type", "INSTALLMENT_RAISE_AMOUNT")
            .withString(
                "oc_apply_data",
                (HandlerWrapper.getInstance().gson as Gson).toJson(
                    OcApplyData(
                        "OTHER",
                        7,
                        orderNo,
                        "",
                        applyData?.sceneType,
                        false,
                        false,
                        source,
                        "INSTALLMENT_RAISE_AMOUNT",
                        list.filterNotNull(),
                        applyData?.routeList
                    )
                )
            )
            .navigation()
    }

}
