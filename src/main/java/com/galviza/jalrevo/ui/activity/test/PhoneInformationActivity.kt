/*
 * Builds a plain-text device and app report in setupView and shows it in one TextView. It covers
 * app version, maker and model, device id, WebView version, storage, the logged-in user and the
 * build fingerprint. Each section is guarded separately, so one failing lookup does not stop the
 * rest of the report.
 */
package com.galviza.jalrevo.ui.activity.test

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.util.DeviceUtils
import com.galviza.jalrevo.util.PhoneUtils
import com.galviza.jalrevo.util.SDCardUtils
import app.resources12.LayoutIds
import app.resources12.ViewIds

class PhoneInformationActivity : BaseActivity() {

    override fun getLayoutId() = LayoutIds.main_activity_phone_information

    /**
     * Uses a white status bar on this screen.
     */
    override fun initStatusBar() {
        initStatusBar(Color.WHITE)
    }

    override fun initData() {
    }

    override fun setupView() {
        val info = findViewById<TextView>(ViewIds.tvDebugInfo)
        val builder = StringBuilder()
        // The label is appended before the value is computed, so if the value throws, the output
        // keeps "App version: " followed by a bare newline. The same holds for the sections below.
        try {
            builder.append("App version: ")
                .append("${BaseApplication.get().versionName}/${BaseApplication.get().versionCode}")
                .append("\n")
        } catch (e: Exception) {
            builder.append("\n")
        }
        try {
            builder.append("Phone info: ")
                .append("${DeviceUtils.getManufacturer()}/${DeviceUtils.getModel()}")
                .append("\n")
        } catch (e: Exception) {
            builder.append("\n")
        }
        try {
            builder.append("Device ID: ")
                .append(PhoneUtils.getUniqueId())
                .append("\n")
        } catch (e: Exception) {
            builder.append("\n")
        }
        builder.append("WebView: ")
        // Looks up the installed system WebView package; a missing package throws, and the label
        // is then followed by an empty value.
        val webViewVersion = try {
            val manager: PackageManager? = packageManager
            if (manager != null) {
                val packageInfo: PackageInfo = manager.getPackageInfo("com.google.android.webview", 0)
                "${packageInfo.versionName}/${packageInfo.versionCode}"
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }
        builder.append(webViewVersion).append("\n")
        try {
            builder.append("Storage: ")
                .append("${SDCardUtils.getSDFreeSize()}/${SDCardUtils.getSDTotalSize()}")
                .append("\n")
        } catch (e: Exception) {
            builder.append("\n")
        }
        // The user line appears only when logged in with a non-null user; otherwise it is left out
        // entirely, with no blank line.
        if (BaseApplication.hasLogin()) {
            BaseApplication.get().user?.let {
                builder.append("User: ")
                    .append("${it.phoneNumber}/${it.memberId}/${it.userLevel}")
                    .append("\n")
            }
        }
        // A failure here adds no newline, leaving the label as the last text.
        try {
            builder.append("Device Fingerprint: ")
                .append(Build.FINGERPRINT)
                .append("\n")
        } catch (e: Exception) {
        }
        info.text = builder.toString()
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

}
