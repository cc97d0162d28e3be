package com.galviza.jalrevo.core.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.callback.ResultCallback2
import app.cashier.payment.FlexiOneClickOpenFn
import app.resources9.LayoutIds
import app.resources9.ResourceIds
import com.blankj.utilcode.util.PermissionUtils
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.cashier.FlexiOneClickOpenReq
import com.galviza.jalrevo.core.ui.mvvm.FlexiPayOneClickOpenViewModel
import com.galviza.jalrevo.util.AppUtils
import com.galviza.jalrevo.util.PhoneUtils
import com.galviza.jalrevo.util.ToastUtils
import com.google.firebase.crashlytics.internal.concurrency.ListenerDispatcher
import kotlinx.coroutines.launch

/**
 * Opens Flexi Pay in one step from the cashier preview: it asks for the phone-state and location
 * permissions, sends the device and location info to the one-click open call, and hands the
 * outcome back to the cashier as the activity result ("flexi_pay_open_result": 1 = opened,
 * 2 = failed, 0 = permissions denied; "flexi_pay_account_id", "flexi_pay_error_text").
 */
class FlexiPayOneClickOpenActivity : BaseMvvmActivity<FlexiPayOneClickOpenViewModel>() {

    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    override fun getLayoutId(): Int = LayoutIds.core_activity_flexi_pay_one_click_open

    override fun setupView() {
        super.setupView()
        // The permission answer goes to the shared listener, which calls back onPermissionGranted
        // or onPermissionDenied.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            ListenerDispatcher(this, 0).onActivityResult(it)
        }
        mViewModel.openResultLiveData.observe(this, Observer { ResultCallback2(this, this, 22).invoke(it) })
    }

    override fun initData() {
        super.initData()
        permissionLauncher.launch(PERMISSIONS)
    }

    /** Builds the request from this device and sends the one-click open call. */
    fun onPermissionGranted() {
        showLoadingDialog(true)
        val req = FlexiOneClickOpenReq(buildDevice(), buildLocation())
        val model = mViewModel
        model.viewModelScope.launch {
            model.openResultLiveData.value = LoadingState
            model.openResultLiveData.value = try {
                val rsp = FlexiOneClickOpenFn(req).invoke()
                if (rsp != null) SuccessResult(rsp) else ErrorResult("")
            } catch (e: Exception) {
                ErrorResult(e.message ?: "")
            }
        }
    }

    private fun buildDevice(): FlexiOneClickOpenReq.Device {
        val device = FlexiOneClickOpenReq.Device()
        device.os_version = Build.VERSION.RELEASE
        device.app_version = AppUtils.getAppVersionCode()
        device.phone_brand = Build.BRAND
        device.phone_model = Build.MODEL
        device.deviceID = PhoneUtils.getUniqueId()
        device.is_gps_permission_opened = if (hasLocationPermission()) 1 else 0
        device.is_gps_switch_opened = if (DeviceStateCheck(this, this, 0).invoke() == true) 1 else 0
        device.is_phone_charge = if (DeviceStateCheck(this, this, 1).invoke() == true) 1 else 0
        val location = lastLocation()
        if (location != null) {
            device.latitude = location.latitude
            device.longitude = location.longitude
            device.isMockLocation = if (Build.VERSION.SDK_INT >= 31) location.isMock else location.isFromMockProvider
        }
        return device
    }

    private fun buildLocation(): FlexiOneClickOpenReq.LocationInfo {
        val info = FlexiOneClickOpenReq.LocationInfo()
        val location = lastLocation()
        if (location != null) {
            info.latitude = location.latitude.toString()
            info.longitude = location.longitude.toString()
        }
        return info
    }

    private fun hasLocationPermission(): Boolean =
        PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION) ||
            PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)

    /** The newest last-known fix of the enabled providers, or null. */
    @Suppress("MissingPermission")
    private fun lastLocation(): Location? {
        if (!hasLocationPermission()) return null
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var best: Location? = null
        for (provider in manager.getProviders(true)) {
            val location = try {
                manager.getLastKnownLocation(provider)
            } catch (e: SecurityException) {
                null
            } ?: continue
            if (best == null || location.time > best.time) {
                best = location
            }
        }
        return best
    }

    companion object {
        private val PERMISSIONS = arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )

        /** Hands [openResult] back to the cashier and closes the screen. */
        @JvmStatic
        fun finishWithResult(activity: FlexiPayOneClickOpenActivity, openResult: Int) {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("flexi_pay_open_result", openResult))
            activity.finish()
        }

        /** Tells the user the permissions are needed, then ends with [openResult]. */
        @JvmStatic
        fun onPermissionDenied(activity: FlexiPayOneClickOpenActivity, openResult: Int) {
            ToastUtils.showLong(activity.getString(ResourceIds.core_flexi_pay_permission_denied))
            finishWithResult(activity, openResult)
        }
    }
}
