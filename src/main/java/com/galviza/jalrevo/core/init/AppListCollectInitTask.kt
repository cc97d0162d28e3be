package com.galviza.jalrevo.core.init

import android.app.Application
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import app.bridge.NetworkClients
import com.alibaba.android.alpha.Task
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.req.AppListCollectUpload
import com.galviza.jalrevo.core.bean.req.AppListCollectUploadBean
import com.galviza.jalrevo.core.bean.req.UploadAppListV2Req
import com.galviza.jalrevo.core.bean.rsp.AppListCollectConfigBean
import com.google.gson.Gson
import com.jalrevo.init.annotation.InitTask
import kotlinx.coroutines.runBlocking
import logging.Logger2

/**
 * Asks the server whether this device's installed-app list is collected ("/api/device/app/channel/
 * check" with the brand and model) and, when the answer allows it, uploads the list the answer asks
 * for: system apps only when includeSystemApp, only the white-listed packages when a white list is
 * given, at most maxCount entries, in one last page under the answer's applyId.
 */
@InitTask(
    name = AppListCollectInitTask.TASK_NAME,
    depends = ["Late_Task_1"],
    group = "late_init",
    background = true,
)
class AppListCollectInitTask : BaseInitTask() {

    override fun getTaskName(): String = TASK_NAME

    override fun getTask(application: Application): Task {
        return object : Task(taskName) {
            override fun run() {
                beginSection()
                try {
                    runBlocking { collect(application) }
                } catch (e: Exception) {
                    Logger2.e(TAG, "app list collect: ", e)
                }
                endSection()
            }
        }
    }

    private suspend fun collect(application: Application) {
        val service = NetworkClients.instance.payApiService
        val result = service.checkAppListCollectConfig(AppListCollectUpload(Build.BRAND, Build.MODEL))
        val config = result?.takeIf { it.isSuccess }?.data ?: return
        if (config.uploadAble != true) {
            return
        }
        val apps = installedApps(application.packageManager, config)
        val upload = AppListCollectUploadBean().apply {
            applyId = config.applyId
            info = Gson().toJson(apps)
            memberId = BaseApplication.getInstance().user?.memberId
            lastPageFlag = true
        }
        val answer = service.uploadAppListCollect(upload)
        if (answer == null || !answer.isSuccess) {
            Logger2.e(TAG, "app list upload failed: " + answer?.respMsg)
        }
    }

    private fun installedApps(
        packageManager: PackageManager,
        config: AppListCollectConfigBean
    ): List<UploadAppListV2Req.AppListBean> {
        val whiteList = config.appWhiteList.orEmpty().toSet()
        val maxCount = config.maxCount ?: 400
        val apps = ArrayList<UploadAppListV2Req.AppListBean>()
        for (info in packageManager.getInstalledPackages(0)) {
            if (apps.size >= maxCount) {
                break
            }
            val appInfo = info.applicationInfo ?: continue
            val isSystem = (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
            if (isSystem && config.includeSystemApp != true) {
                continue
            }
            if (whiteList.isNotEmpty() && appInfo.packageName !in whiteList) {
                continue
            }
            apps.add(UploadAppListV2Req.AppListBean().apply {
                appName = appInfo.loadLabel(packageManager).toString()
                appPackageName = appInfo.packageName
                appType = if (isSystem) 1 else 0
                appCreateTime = info.firstInstallTime
                appUpdateTime = info.lastUpdateTime
            })
        }
        return apps
    }

    companion object {
        const val TASK_NAME = "Late_Task_15"
        private const val TAG = "AppListCollectInitTask"
    }
}
