package com.galviza.jalrevo.credit.ui.activity.okcard

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.view.View
import app.cache.CreditRepository
import app.credit.callback2.OcAuthCallback
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.sendmoney.ui.ClickDispatcher
import app.update.LocationManager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.PermissionUtils
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.credit.bean.req.OcLocationInfoReq
import com.galviza.jalrevo.credit.service.OkCardCollectDeviceInfoService
import com.galviza.jalrevo.util.CameraUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * OK Card data authorisation. The authorise button (ClickDispatcher kind 25) asks for the location,
 * storage, contacts and camera permissions still missing (request code 1000), then uploads the
 * applicant's data: device info, app list and contacts through the OK Card collection service,
 * and the camera and (when permitted) location info as tracked requests (OcAuthCallback modes 1
 * and 0). Once every tracked request has answered the page returns RESULT_OK to its caller; a
 * failed request ends the submission with its message.
 */
@Route(path = "/credit_score/oc_auth_activity")
class OcAuthActivity : BaseActivity() {

    companion object {
        /** Default request code, as the sibling pages' companion defaults (0). */
        const val REQUEST_CODE_DEFAULT = 0
    }

    /** Tracked upload requests not yet answered. */
    @JvmField
    var pendingRequests = 0

    /** True from the start of an upload until it completes or a request fails. */
    @JvmField
    var isSubmitting = false

    override fun getLayoutId(): Int = LayoutIds.cs_oc_auth_layout

    override fun setupView() {
        findViewById<View>(ViewIds.btn_oc_auth_confirm).setOnClickListener(ClickDispatcher(this, 25))
    }

    override fun initData() {
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    /** Uploads whatever the granted permissions allow; a submission already running is not repeated. */
    fun uploadAllInfo() {
        if (isSubmitting) return
        isSubmitting = true
        showLoadingDialog(true)
        OkCardCollectDeviceInfoService.enqueueWork(this, true, true, true, false, false, null)
        val service = CreditRepository.getInstance().service
        pendingRequests = 1
        service.uploadCameraInfo(CameraUtils.getOcCameraInfo(BaseApplication.get()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OcAuthCallback(this, 1))
        if (PermissionUtils.isGranted(AppConfig.getLocationPermission()) ||
            PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            val location = LocationManager2.getInstance().getLastLocation()
            pendingRequests++
            service.uploadLocationInfo(
                OcLocationInfoReq(
                    latitude = location?.latitude,
                    longitude = location?.longitude,
                    uploadNode = "flexi",
                    uploadNodeDetail = "credit"
                )
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OcAuthCallback(this, 0))
        }
    }

    /** Called after each tracked request; the last one of a running submission closes the page. */
    fun onRequestFinished() {
        if (pendingRequests > 0 || !isSubmitting) return
        isSubmitting = false
        showLoadingDialog(false)
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1000) {
            uploadAllInfo()
        }
    }
}
