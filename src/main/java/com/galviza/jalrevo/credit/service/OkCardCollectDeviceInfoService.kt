/*
 * Runs queued upload jobs for device details, location and camera details, each switched on by a
 * boolean extra. The companion's enqueueWork builds the intent from its flags and hands it to
 * JobIntentService under a fixed job id. onHandleWork later reads the same keys back on the job's
 * worker thread. The uploads run one after another in a fixed order (device info, then location,
 * then camera), and each blocks until its response arrives. Every upload sits in its own try
 * block, so a failed one is logged and the next still runs.
 */
package com.galviza.jalrevo.credit.service

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import androidx.core.app.SafeJobIntentService
import app.cache.CreditRepository
import app.deviceinfo.ConstantsHolder
import app.update.LocationManager2
import logging.Logger2
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.credit.bean.req.OcLocationInfoReq
import com.galviza.jalrevo.util.CameraUtils

class OkCardCollectDeviceInfoService : SafeJobIntentService() {
    override fun onHandleWork(intent: Intent) {
        // A missing extra reads as false, so an intent without a given key skips that upload.
        val uploadDevice = intent.getBooleanExtra(KEY_UPLOAD_DEVICEINFO, false)
        val uploadApp = intent.getBooleanExtra(KEY_UPLOAD_APP_LIST, false)
        val contact = intent.getBooleanExtra(KEY_UPLOAD_CONTACT, false)
        val uploadCamera = intent.getBooleanExtra(KEY_UPLOAD_CAMERA, false)
        val uploadLocation = intent.getBooleanExtra(KEY_UPLOAD_LOCATION, false)
        val remark = intent.getStringExtra(KEY_REMARK)

        if (uploadDevice) {
            try {
                val req = ConstantsHolder.getOcDeviceInfo()

                // blockingSingle holds the worker thread until the first response arrives, and
                // only its isSuccess flag is logged; an error from the stream surfaces as an
                // exception caught below.
                Logger2.log(TAG, 3,
                    "uploadDeviceInfo: " +
                    CreditRepository.getInstance().apiService.uploadDeviceInfoNew(req)
                        .blockingSingle().isSuccess
                )
            } catch (e: Exception) {
                Logger2.e(TAG, "uploadDeviceInfo: ", e)
            }
        }

        if (uploadLocation) {
            try {
                // When no location record is available, both coordinates keep 9999.0 and that pair
                // is still uploaded; a record's latitude and longitude replace them.
                var latitude = 9999.0
                var longitude = 9999.0
                val loc = LocationManager2.getInstance().getLocationRecord()
                if (loc != null) {
                    latitude = loc.latitude
                    longitude = loc.longitude
                }
                val locationInfoReq = OcLocationInfoReq(latitude, longitude)
                Logger2.log(TAG, 3,"uploadLocation: " +
                    CreditRepository.getInstance().apiService.uploadLocationInfo(
                        locationInfoReq
                    )
                        .blockingSingle().isSuccess
                )
            } catch (e: Exception) {
                Logger2.e(TAG, "uploadLocation: ", e)
            }
        }

        if (uploadCamera) {
            try {
                // Camera details are gathered from the application context rather than from the
                // service, then uploaded in the same blocking way.
                Logger2.log(TAG, 3,"uploadCameraInfo: " +
                    CreditRepository.getInstance().apiService.uploadCameraInfo(
                        CameraUtils.getOcCameraInfo(
                            BaseApplication.get()
                        )
                    )
                        .blockingSingle().isSuccess
                )
            } catch (e: Exception) {
                Logger2.e(TAG, "uploadCameraInfo: ", e)
            }
        }
    }

    companion object {
        private const val TAG = "OkCardCollectDeviceInfoService"
        private const val KEY_UPLOAD_DEVICEINFO = "key_upload_device_info"
        private const val KEY_UPLOAD_APP_LIST = "key_upload_app_list"
        private const val KEY_UPLOAD_CONTACT = "key_upload_contact"
        private const val KEY_UPLOAD_CAMERA = "key_upload_camera"
        private const val KEY_UPLOAD_LOCATION = "key_upload_location"
        /**
         * The remark extra is stored under the apply_id key, so any reader of this intent must use
         * that key.
         */
        private const val KEY_REMARK = "apply_id"

        /**
         * JobIntentService needs one fixed job id per service class; 1006 stays apart from the
         * badge (1004) and common device-info (1005) jobs.
         */
        private const val JOB_ID = 1006

        /**
         * Queues the OK Card uploads. The flags follow the extras' order: device info, app list,
         * contact, camera, location; remark travels as the apply id. Logged-out users get nothing
         * queued.
         */
        @JvmStatic
        fun enqueueWork(
            context: Context,
            uploadDeviceInfo: Boolean,
            uploadAppList: Boolean,
            uploadContact: Boolean,
            uploadCamera: Boolean,
            uploadLocation: Boolean,
            remark: String?
        ) {
            // The login check comes before any intent is built, so a logged-out call neither
            // queues work nor reaches the SecurityException handling.
            if (!BaseApplication.hasLogin()) {
                return
            }
            val intent = Intent().apply {
                putExtra(KEY_UPLOAD_DEVICEINFO, uploadDeviceInfo)
                putExtra(KEY_UPLOAD_APP_LIST, uploadAppList)
                putExtra(KEY_UPLOAD_CONTACT, uploadContact)
                putExtra(KEY_UPLOAD_CAMERA, uploadCamera)
                putExtra(KEY_UPLOAD_LOCATION, uploadLocation)
                putExtra(KEY_REMARK, remark)
            }
            try {
                JobIntentService.enqueueWork(context, OkCardCollectDeviceInfoService::class.java, JOB_ID, intent)
            } catch (e: SecurityException) {
                // Enqueueing can be refused by the system; the failure is only logged.
                Logger2.e(TAG, "enqueueWork: ", e)
            }
        }
    }
}
