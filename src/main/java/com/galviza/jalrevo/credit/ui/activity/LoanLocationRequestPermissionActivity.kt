/*
 * Shows no screen of its own. On every creation it asks for coarse location plus whatever
 * permission AppConfig.getLocationPermission() returns, then passes the result map to a
 * ListenerDispatcher bound to this activity. A recreated activity therefore asks again.
 */
package com.galviza.jalrevo.credit.ui.activity

import android.Manifest
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.config.AppConfig
import airtime.ListenerDispatcher

/**
 * Credit Request Permission
 *
 */
@Route(path = "/credit_score/location_request_permission_activity")
class LoanLocationRequestPermissionActivity : AppCompatActivity() {

    /**
     * Registered as a field initializer so registration happens before the activity starts, which
     * the result API requires. The callback receives a map from each permission name to whether it
     * was granted.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            ListenerDispatcher(this, 3).onActivityResult(it)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val permissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            AppConfig.getLocationPermission()
        )
        permissionLauncher.launch(permissions)
    }

    companion object {

        const val ZERO = 0
    }

}
