package com.galviza.jalrevo.util

/**
 * The cameras of the device, sent with a credit application.
 */
class OcCameraInfoBean(
    val cameraCount: Int,
    val cameraList: List<CameraItem>,
) {
    /**
     * facing is "front", "back" or "external"; maxPixels is the largest JPEG output (width x height).
     */
    class CameraItem(
        val cameraId: String,
        val facing: String,
        val maxPixels: Long,
    )
}
