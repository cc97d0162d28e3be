package com.galviza.jalrevo.core.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Build
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.callback.ResultCallback2
import app.cashier.payment.FlexiOneClickOpenFn
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.cashier.FlexiOneClickOpenReq
import com.galviza.jalrevo.util.AppUtils
import com.galviza.jalrevo.util.DeviceUtils
import com.google.firebase.crashlytics.internal.concurrency.b_2
import kotlinx.coroutines.launch

/**
 * Opens Flexi Pay in one step from the cashier preview: asks for the phone-state and location
 * permissions, sends the device and location facts the open request carries, and returns the
 * outcome to the cashier ("flexi_pay_open_result": 1 opened, 2 failed, 0 cancelled).
 */
class FlexiPayOneClickOpenActivity : BaseActivity() {

    // The permission answers come back through b_2 (ActivityResultCallback).
    @Suppress("UNCHECKED_CAST")
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        b_2(this, 21) as ActivityResultCallback<Map<String, Boolean>>
    )

    // The screen has no views of its own: only the loading dialog shows while the request runs.
    override fun getLayoutId(): Int = 0

    override fun setupView() {
        showLoadingDialog(true)
    }

    override fun initData() {
        permissionLauncher.launch(
            arrayOf(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    /**
     * The permissions are granted: the open request goes out, and ResultCallback2 kind 22 reports
     * its answer and closes the screen.
     */
    fun onPermissionGranted() {
        val request = FlexiOneClickOpenReq(buildDevice(), buildLocationInfo())
        val callback = ResultCallback2(this, 22)
        lifecycleScope.launch {
            try {
                callback.invoke(SuccessResult(FlexiOneClickOpenFn(request)()))
            } catch (e: Exception) {
                callback.invoke(ErrorResult(e.message ?: ""))
            }
        }
    }

    private fun buildDevice(): FlexiOneClickOpenReq.Device {
        val location = lastLocation()
        return FlexiOneClickOpenReq.Device().apply {
            os_version = Build.VERSION.RELEASE
            operationSystem = "android"
            app_version = AppUtils.getAppVersionCode()
            deviceID = DeviceUtils.getAndroidID()
            phone_brand = Build.BRAND
            phone_model = Build.MODEL
            cpu_architecture = Build.SUPPORTED_ABIS.firstOrNull()
            device_root = if (DeviceUtils.isDeviceRooted()) 1 else 0
            is_gps_permission_opened = 1
            is_gps_switch_opened = if (DeviceStateCheck(this@FlexiPayOneClickOpenActivity, this@FlexiPayOneClickOpenActivity, 0)() == true) 1 else 0
            is_phone_charge = if (DeviceStateCheck(this@FlexiPayOneClickOpenActivity, this@FlexiPayOneClickOpenActivity, 1)() == true) 1 else 0
            if (location != null) {
                latitude = location.latitude
                longitude = location.longitude
                isMockLocation = location.isFromMockProvider
            }
        }
    }

    private fun buildLocationInfo(): FlexiOneClickOpenReq.LocationInfo {
        val location = lastLocation()
        return FlexiOneClickOpenReq.LocationInfo().apply {
            latitude = location?.latitude?.toString()
            longitude = location?.longitude?.toString()
        }
    }

    // The newest last-known fix of the enabled providers; null when none is known.
    @SuppressLint("MissingPermission")
    private fun lastLocation(): Location? {
        val manager = getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return null
        return try {
            manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        } catch (e: SecurityException) {
            null
        }
    }

    companion object {
        /** A denied permission ends the screen with [result] (0: the cashier treats it as cancelled). */
        @JvmStatic
        fun onPermissionDenied(activity: FlexiPayOneClickOpenActivity, result: Int) {
            activity.showLoadingDialog(false)
            finishWithResult(activity, result)
        }

        @JvmStatic
        fun finishWithResult(activity: FlexiPayOneClickOpenActivity, result: Int) {
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("flexi_pay_open_result", result))
            activity.finish()
        }
    }
}
