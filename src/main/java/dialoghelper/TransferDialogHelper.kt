package dialoghelper

import android.app.Activity

/**
 * Dialogs of a transfer page, shown over [activity].
 */
class TransferDialogHelper(val activity: Activity)
