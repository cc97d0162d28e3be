package com.galviza.jalrevo.util

import android.app.Activity
import android.content.IntentSender
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Google Play 应用内更新。优先立即更新，不允许时退为灵活更新；已下载完的灵活更新直接安装。
 */
object GooglePlayInnerAppHelper {

    private const val TAG = "GooglePlayInnerApp"
    const val REQUEST_CODE_UPDATE = 0x6701

    /** 查询 Play 上的新版本，有则在 [activity] 上拉起更新流程。 */
    @JvmStatic
    fun innerAppSmartUpdate(activity: Activity) {
        val manager = AppUpdateManagerFactory.create(activity.applicationContext)
        manager.appUpdateInfo
            .addOnSuccessListener { info -> handleUpdateInfo(manager, activity, info) }
            .addOnFailureListener { error -> logQueryFailure(error) }
    }

    /** 已下载完成的灵活更新：安装并重启应用。 */
    @JvmStatic
    fun handleUpdateInfo(manager: AppUpdateManager, info: AppUpdateInfo?) {
        if (info?.installStatus() == InstallStatus.DOWNLOADED) {
            manager.completeUpdate().addOnFailureListener { error -> logUpdateFailure(error) }
        }
    }

    @JvmStatic
    fun handleUpdateInfo(manager: AppUpdateManager, activity: Activity, info: AppUpdateInfo?) {
        info ?: return
        if (info.installStatus() == InstallStatus.DOWNLOADED) {
            handleUpdateInfo(manager, info)
            return
        }
        val availability = info.updateAvailability()
        if (availability != UpdateAvailability.UPDATE_AVAILABLE &&
            availability != UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
        ) {
            return
        }
        val type = when {
            info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> AppUpdateType.IMMEDIATE
            info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> AppUpdateType.FLEXIBLE
            else -> return
        }
        if (activity.isFinishing || activity.isDestroyed) return
        try {
            manager.startUpdateFlowForResult(info, activity, AppUpdateOptions.defaultOptions(type), REQUEST_CODE_UPDATE)
        } catch (error: IntentSender.SendIntentException) {
            logUpdateFailure(error)
        }
    }

    /** 成功回调转给各回调对象。 */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun onTransformSuccess(target: Function1<*, *>, result: Any?) {
        (target as (Any?) -> Any?).invoke(result)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun onCallbackSuccess(target: Function1<*, *>, result: Any?) {
        (target as (Any?) -> Any?).invoke(result)
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun onDispatcherSuccess(target: Function1<*, *>, result: Any?) {
        (target as (Any?) -> Any?).invoke(result)
    }

    /** 查询更新信息失败。 */
    @JvmStatic
    fun logQueryFailure(e: Exception) {
        Log.e(TAG, "query update info failed", e)
    }

    /** 更新流程或安装失败。 */
    @JvmStatic
    fun logUpdateFailure(e: Exception) {
        Log.e(TAG, "update flow failed", e)
    }

    /** 更新流程结束。 */
    @JvmStatic
    fun logUpdateFlowComplete(task: Task<*>) {
        Log.i(TAG, "update flow complete, success=" + task.isSuccessful)
    }

    /** 安装结束。 */
    @JvmStatic
    fun logInstallComplete(task: Task<*>) {
        Log.i(TAG, "install complete, success=" + task.isSuccessful)
    }
}
