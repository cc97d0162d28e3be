package capture

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Starts the face capture a web page asks for: the palm safe scan page opens for the scene, and its
 * outcome comes back as MessageEvent 517 (1 success, otherwise a failure with its message).
 */
class FaceCaptureManager private constructor() {

    /**
     * Opens the scan page for [scene] (a number; anything else is scene 0), with [flag] as its
     * "extra_flag" and [businessData] as its "business_data".
     */
    fun start(businessData: String?, scene: String?, flag: String?) {
        ARouter.getInstance().build("/main/palm_safe_scan_face")
            .withInt("extra_type", scene?.toIntOrNull() ?: 0)
            .withString("extra_flag", flag)
            .withString("business_data", businessData)
            .navigation()
    }

    companion object {
        @JvmStatic
        val instance: FaceCaptureManager = FaceCaptureManager()
    }
}
