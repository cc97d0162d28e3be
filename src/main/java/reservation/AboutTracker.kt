package reservation

/**
 * Per-dialog holder that AboutDialog creates with the dialog (no arguments; its callers use nothing
 * beyond construction).
 */
class AboutTracker
