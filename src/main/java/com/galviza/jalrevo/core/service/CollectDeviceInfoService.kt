package com.galviza.jalrevo.core.service

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.SafeJobIntentService
import app.background.DeviceInfoUploader
import app.bridge.NetworkClients
import app.certification.ContactUploadTask
import app.update.LocationManager2
import app.util.DeviceInfoCollector
import com.galviza.jalrevo.core.bean.req.UploadAppListV2Req
import logging.Logger2

/**
 * Uploads what a flow asked for in the background: the device information, the installed apps
 * (in pages of 50) and the contacts, each tagged with the node and detail of the flow.
 */
class CollectDeviceInfoService : SafeJobIntentService() {

    override fun onHandleWork(intent: Intent) {
        val uploadDeviceInfo = intent.getBooleanExtra("uploadDeviceInfo", false)
        val uploadAppList = intent.getBooleanExtra("uploadAppList", false)
        val uploadContact = intent.getBooleanExtra("uploadContact", false)
        val applyId = intent.getStringExtra("apply_id")
        val uploadNode = intent.getStringExtra("uploadNode")
        val uploadNodeDetail = intent.getStringExtra("uploadNodeDetail")

        if (uploadDeviceInfo) {
            try {
                val result = NetworkClients.payApiService.uploadDeviceInfo(DeviceInfoCollector.buildDeviceInfo())
                    .blockingSingle()
                Logger2.log(TAG, 3, "uploadDeviceInfo: ${result.isSuccess}")
            } catch (e: Exception) {
                Logger2.e(TAG, "uploadDeviceInfo: ", e)
            }
        }

        if (uploadAppList) {
            try {
                uploadApps(applyId, uploadNode, uploadNodeDetail)
            } catch (e: Exception) {
                Logger2.e(TAG, "uploadAppList: ", e)
            }
        }

        if (uploadContact) {
            try {
                ContactUploadTask.uploader.upload(applyId ?: "", "4", uploadNodeDetail ?: "")
            } catch (e: Exception) {
                Logger2.e(TAG, "uploadContact: ", e)
            }
        }
    }

    private fun uploadApps(applyId: String?, uploadNode: String?, uploadNodeDetail: String?) {
        val now = System.currentTimeMillis()
        var offset = 0
        var batchNo = 1
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val apps = DeviceInfoCollector.getInstalledApps(offset) as List<UploadAppListV2Req.AppListBean>
            if (apps.isEmpty()) {
                return
            }
            val req = UploadAppListV2Req().apply {
                mobileVersion = Build.VERSION.SDK_INT
                memberId = LocationManager2.getInstance().getMemberId()
                this.applyId = applyId
                createTime = now
                updateTime = now
                this.uploadNode = uploadNode
                this.uploadNodeDetail = uploadNodeDetail
                this.batchNo = batchNo
                appNum = apps.size
                appList = apps
            }
            val result = NetworkClients.payApiService.uploadAppList(req).blockingSingle()
            Logger2.log(TAG, 3, "uploadAppList batch $batchNo: ${result.isSuccess}")
            if (!result.isSuccess || apps.size < PAGE_SIZE) {
                return
            }
            offset += apps.size
            batchNo++
        }
    }

    companion object {
        private const val TAG = "CollectDeviceInfoService"
        private const val PAGE_SIZE = 50

        /**
         * uid is the application the upload belongs to, bizCode the node of the flow and
         * productSubId its detail. The optional device information goes out with the device
         * information.
         */
        @JvmStatic
        fun enqueueWork(
            context: Context,
            needDeviceInfo: Boolean,
            needContactInfo: Boolean,
            needAppList: Boolean = false,
            needOptionalDeviceInfo: Boolean = false,
            uid: String? = null,
            productSubId: String? = null,
            bizCode: String? = null
        ) {
            DeviceInfoUploader.enqueueWork(
                context,
                uploadDeviceInfo = needDeviceInfo || needOptionalDeviceInfo,
                uploadAppList = needAppList,
                uploadContact = needContactInfo,
                applyId = uid,
                uploadNode = bizCode,
                uploadNodeDetail = productSubId
            )
        }
    }
}
