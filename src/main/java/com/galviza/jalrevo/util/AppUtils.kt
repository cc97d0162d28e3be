package com.galviza.jalrevo.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.Signature
import android.net.Uri
import android.os.Build
import android.provider.Settings
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.launch
import java.security.MessageDigest
import com.blankj.utilcode.util.AppUtils as AppInfo

/**
 * 应用信息工具。包名、版本、签名等由 utilcode 读取。
 */
object AppUtils {

    /**
     * Opens the cash box interest rates page (the same page the cash box home's rate links open).
     */
    @JvmStatic
    fun startRateWebPage(context: Context?) {
        if (context is Activity && context.isFinishing) {
            return
        }
        app.util.AppCommonUtils.openUrl("/cashbox/interest-rates-overview.html")
    }

    @JvmStatic
    fun getAppPackageName(): String = AppInfo.getAppPackageName()

    @JvmStatic
    fun getAppName(): String = AppInfo.getAppName()

    @JvmStatic
    fun getAppVersionName(): String = AppInfo.getAppVersionName()

    @JvmStatic
    fun getAppVersionCode(): Int = AppInfo.getAppVersionCode()

    @JvmStatic
    fun isAppInstalled(pkgName: String?): Boolean {
        if (pkgName.isNullOrEmpty()) return false
        return AppInfo.isAppInstalled(pkgName)
    }

    @JvmStatic
    fun isAppForeground(): Boolean = AppInfo.isAppForeground()

    @JvmStatic
    fun exitApp() {
        AppInfo.exitApp()
    }

    @JvmStatic
    fun getAppSignature(): Array<Signature>? = AppInfo.getAppSignatures()

    /**
     * 字符串按 UTF-8 取 SHA-256，返回小写十六进制。
     */
    @JvmStatic
    fun getSHA256StrJava(str: String?): String {
        val digest = MessageDigest.getInstance("SHA-256")
            .digest((str ?: "").toByteArray(StandardCharsets.UTF_8))
        val sb = StringBuilder(digest.size * 2)
        for (b in digest) {
            sb.append(String.format("%02x", b.toInt() and 0xff))
        }
        return sb.toString()
    }

    /**
     * 打开本应用的通知设置页；8.0 以下打开应用详情页。
     */
    @JvmStatic
    fun gotoNotificationSettingPage(context: Context?) {
        val ctx = context ?: com.blankj.utilcode.util.Utils.getApp()
        val packageName = ctx.packageName
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.parse("package:$packageName"))
        }
        if (ctx !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            ctx.startActivity(intent)
        } catch (e: Exception) {
            ctx.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.parse("package:$packageName"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /**
     * Fires the tracking pixel of a transaction link's pay data once a page ([source], its class
     * name) has received it; pay data without a pixel address sends nothing. A failed pixel is
     * dropped, as the page goes on either way.
     */
    @JvmStatic
    fun notifyObserverPixelData(source: String, payData: com.galviza.jalrevo.teller.bean.TransactionLinkResp.PayData) {
        val pixelUrl = payData.pixelUrl
        if (pixelUrl.isNullOrEmpty()) return
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            runCatching { teller.api.TellerApiHolder.apiClient.service.notifyObserverPixelData(pixelUrl, source).close() }
        }
    }
}
