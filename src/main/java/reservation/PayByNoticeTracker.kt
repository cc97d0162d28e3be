package reservation

/**
 * Per-dialog holder that PayByNoticeDialog creates with the dialog (no arguments; its callers use nothing
 * beyond construction).
 */
class PayByNoticeTracker
