package app.liveness.selfie

/** Where a capture stands after the upload and check; the screens switch on the ordinal. */
enum class CaptureResultCode {
	InProgress,
	Success,
	Error,
	TimeOut
}
