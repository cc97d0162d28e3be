package com.galviza.jalrevo.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.IntentUtils as IntentInfo

/**
 * 常用的系统 Intent。返回 null 表示没有可处理它的应用。
 */
object IntentUtils {

    /** 用浏览器等外部应用打开链接。 */
    @JvmStatic
    fun getOpenUrlIntent(url: String?, isNewTask: Boolean): Intent? {
        if (url.isNullOrBlank()) return null
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()))
        if (isNewTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent.takeIf { IntentInfo.isIntentAvailable(it) }
    }

    @JvmStatic
    fun getDialIntent(phoneNumber: String?): Intent =
        Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phoneNumber.orEmpty())))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

    @JvmStatic
    fun getSendEmailIntent(email: String?, isNewTask: Boolean): Intent {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email.orEmpty()))
        if (isNewTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    @JvmStatic
    fun getLaunchAppIntent(packageName: String?, isNewTask: Boolean): Intent? {
        if (packageName.isNullOrEmpty()) return null
        val intent = Utils.getApp().packageManager.getLaunchIntentForPackage(packageName) ?: return null
        if (isNewTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    @JvmStatic
    fun getLaunchAppDetailsSettingsIntent(packageName: String?): Intent =
        IntentInfo.getLaunchAppDetailsSettingsIntent(packageName.orEmpty(), true)

    /** 包名对应的应用是否已安装。 */
    @JvmStatic
    fun checkAppInstalled(context: Context?, packageName: String?): Boolean {
        if (context == null || packageName.isNullOrEmpty()) return false
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
