package com.galviza.jalrevo.util

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager

/**
 * 摄像头信息。由 Camera2 读取，读不到的摄像头跳过。
 */
object CameraUtils {

    @JvmStatic
    fun getOcCameraInfo(context: Context): OcCameraInfoBean {
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as? CameraManager
            ?: return OcCameraInfoBean(0, emptyList())
        val ids = try {
            manager.cameraIdList.toList()
        } catch (e: Exception) {
            emptyList()
        }
        val items = ids.mapNotNull { id ->
            try {
                val characteristics = manager.getCameraCharacteristics(id)
                val facing = when (characteristics.get(CameraCharacteristics.LENS_FACING)) {
                    CameraCharacteristics.LENS_FACING_FRONT -> "front"
                    CameraCharacteristics.LENS_FACING_BACK -> "back"
                    else -> "external"
                }
                val sizes = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                    ?.getOutputSizes(ImageFormat.JPEG)
                val maxPixels = sizes?.maxOfOrNull { it.width.toLong() * it.height } ?: 0L
                OcCameraInfoBean.CameraItem(id, facing, maxPixels)
            } catch (e: Exception) {
                null
            }
        }
        return OcCameraInfoBean(ids.size, items)
    }
}
