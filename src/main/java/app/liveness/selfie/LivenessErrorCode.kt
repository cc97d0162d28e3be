package app.liveness.selfie

/**
 * Codes the liveness flow hands to its listener when it stops before a server verdict.
 * The code travels as a String, like LiveIDException.code.
 */
enum class LivenessErrorCode(@JvmField val code: String, @JvmField val message: String) {
	Cancel("-1", "User cancelled"),
	Unknown("-2", "Unknown error"),
	LiveIDNotInit("-3", "Liveness SDK not initialized"),
	PermissionNotSupport("-4", "Camera permission not granted"),
	CameraError("-5", "Camera error"),
	CaptureImageError("-6", "Capture image error"),
	AnalyzeImageError("-7", "Analyze image error"),
	ModelLoadFail("-8", "Model load failed"),
	FaceModuleNotAvailable("-9", "Face module not available"),
	FaceModuleInstallPending("-10", "Face module install pending"),
	FaceModuleInstallTimeOut("-11", "Face module install timeout");

	val msg: String
		get() = message
}
