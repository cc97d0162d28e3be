package app.settings

import android.content.DialogInterface
import android.view.View
import com.galviza.jalrevo.ui.fragment.settings.PaymentSettingsFragment

/**
 * The buttons of PaymentSettingsFragment's error dialog: kind 1 (try again) starts the threshold
 * change again with the value still pending, through a new account verification; kind 2 (cancel)
 * and kind 3 (dialog cancelled) drop the pending change, so the shown threshold stays the current one.
 */
class PaymentErrorDialogListener(
    @JvmField val fragment: PaymentSettingsFragment,
    @JvmField val kind: Int,
) : View.OnClickListener, DialogInterface.OnCancelListener {

    override fun onClick(v: View?) {
        if (kind == 1) {
            fragment.onThresholdChange(fragment.pendingThreshold)
        } else {
            dropPendingChange()
        }
    }

    override fun onCancel(dialog: DialogInterface?) {
        dropPendingChange()
    }

    private fun dropPendingChange() {
        fragment.pendingThreshold = fragment.currentThreshold
    }
}
