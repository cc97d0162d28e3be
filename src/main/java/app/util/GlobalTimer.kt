package app.util

/**
 * Process-wide times and flags shared between pages: the OTP countdown's start and last send
 * times, and the network-quality prompts' state.
 */
object GlobalTimer {
    @JvmField
    var startTime: Long = 0L

    @JvmField
    var lastTime: Long = 0L

    /** Set once the network-error dialog was shown; no snackbar follows it. */
    @JvmField
    var networkDialogShown: Boolean = false

    /** When the last weak-network snackbar was shown, 0 before the first. */
    @JvmField
    var lastSnackbarTime: Long = 0L
}
