package reservation

/**
 * Per-dialog holder that PayBalancePaymentDialog creates with the dialog (no arguments; its callers use nothing
 * beyond construction).
 */
class PayBalanceTracker
