package app.background

import android.content.Context
import android.content.Intent

import androidx.core.app.JobIntentService

import logging.Logger2

import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.service.CollectDeviceInfoService

object DeviceInfoUploader {

    fun enqueueWork(
        context: Context,
        forceUpload: Boolean = false,
        uploadDeviceInfo: Boolean = false,
        uploadAppList: Boolean = false,
        uploadContact: Boolean = false,
        applyId: String? = null,
        uploadNode: String? = null,
        uploadNodeDetail: String? = null
    ) {
        // Logged-out users get nothing queued and no error.
        if (!BaseApplication.hasLogin()) {
            return
        }
        try {
            // Null string extras are stored as null, so the service can tell an absent value from
            // an empty one.
            val intent = Intent().apply {
                putExtra("forceUpload", forceUpload)
                putExtra("uploadDeviceInfo", uploadDeviceInfo)
                putExtra("uploadAppList", uploadAppList)
                putExtra("uploadContact", uploadContact)
                putExtra("uploadNode", uploadNode)
                putExtra("uploadNodeDetail", uploadNodeDetail)
                putExtra("apply_id", applyId)
            }
            // JobIntentService needs one fixed job ID per service class; 1005 must stay distinct
            // from the badge job's 1004.
            JobIntentService.enqueueWork(
                context,
                CollectDeviceInfoService::class.java,
                1005,
                intent
            )
        } catch (e: SecurityException) {
            // A SecurityException while enqueueing is logged and swallowed, so callers never see
            // it.
            Logger2.e("UpdateBadgeService", "enqueueWork: ", e)
        }
    }
}
