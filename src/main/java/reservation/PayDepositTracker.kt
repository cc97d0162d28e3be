package reservation

/**
 * Per-dialog holder that PayDepositDialog creates with the dialog (no arguments; its callers use nothing
 * beyond construction).
 */
class PayDepositTracker
