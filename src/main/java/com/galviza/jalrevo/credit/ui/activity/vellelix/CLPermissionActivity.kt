package com.galviza.jalrevo.credit.ui.activity.vellelix

import app.view.setDebouncedClickListener

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.credit.R
import com.blankj.utilcode.util.PermissionUtils

/**
 * Shows one row per permission group still missing. Tapping a row opens the app settings page
 * instead of requesting the permission again.
 */
@Route(path = "/credit_score/cl_permission_tips_activity", name = "Credit权限提示页")
class CLPermissionActivity : BaseActivity() {

    private val confirmButton by lazy { findViewById<Button>(R.id.bt_confirm) }
    private val cameraLayout by lazy { findViewById<ConstraintLayout>(R.id.cl_camera) }
    private val contactsLayout by lazy { findViewById<ConstraintLayout>(R.id.cl_contacts) }
    private val locationLayout by lazy { findViewById<ConstraintLayout>(R.id.cl_location) }
    private val backImageView by lazy { findViewById<ImageView>(R.id.iv_back) }

    override fun getLayoutId(): Int {
        return R.layout.cs_cl_permission_layout
    }

    override fun initData() {

    }

    /**
     * Row visibility is set only here, so the rows reflect the permissions at the time the page
     * was opened.
     */
    override fun setupView() {

        initStatusBar(
            ContextCompat.getColor(
                this,
                com.galviza.jalrevo.core.R.color.ppColorBackgroundLight
            )
        )

        // The location row is hidden only when both coarse location and the AppConfig location
        // permission are granted.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) && PermissionUtils.isGranted(AppConfig.getLocationPermission())) {
            locationLayout.visibility = View.GONE
        } else {
            locationLayout.visibility = View.VISIBLE
        }
        if (!(PermissionUtils.isGranted(Manifest.permission.READ_CONTACTS))) {
            contactsLayout.visibility = View.VISIBLE
        } else {
            contactsLayout.visibility = View.GONE
        }
        if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            cameraLayout.visibility = View.VISIBLE
        } else {
            cameraLayout.visibility = View.GONE
        }
        backImageView.setDebouncedClickListener {
            finish()
        }
        locationLayout.setDebouncedClickListener {
            PermissionUtils.launchAppDetailsSettings()
        }
        contactsLayout.setDebouncedClickListener {
            PermissionUtils.launchAppDetailsSettings()
        }
        cameraLayout.setDebouncedClickListener {
            PermissionUtils.launchAppDetailsSettings()
        }
        // Confirm does the same as back: it only closes the page.
        confirmButton.setDebouncedClickListener {
            finish()
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }

}
