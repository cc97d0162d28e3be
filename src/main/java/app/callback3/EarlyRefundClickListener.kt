/*
 * Handles taps on an early-refund item in one of two modes fixed at construction. In mode 0 it
 * builds the protocol dialog on the first tap and stores it on the item, so later taps reuse the
 * same dialog and web page instead of building them again. In any other mode it forwards the
 * flipped checked value to the item's listener and does not write item.checked itself.
 */
package app.callback3

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.dialog.NewEarlyRefundProtocolDialog
import com.galviza.jalrevo.core.viewmodel.AndroidXWebView
import com.galviza.jalrevo.core.viewmodel.ModelNewEarlyRefundItem
import com.galviza.jalrevo.util.ScreenUtils
import app.resources9.LayoutIds
import share.EarlyRefundProtocolDismissListener
import share.EarlyRefundProtocolViewLookup

/**
 * Click handler for [ModelNewEarlyRefundItem].
 *
 *  * **Type 0** — builds the early-refund protocol dialog once and shows it
 *    if it is not already showing.
 *  * **Other types** — reports the inverted checked state to the item's
 *    checked-change listener.
 */
class EarlyRefundClickListener(
    private val item: ModelNewEarlyRefundItem,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val item = item
                if (item.protocolDialog == null) {
                    val ctx = item.context
                    val dialog = NewEarlyRefundProtocolDialog(ctx)
                    // Each lookup is wrapped in lazy, so it runs on the first .value read, which
                    // happens only after setContentView below has set the layout.
                    val label1 = lazy(EarlyRefundProtocolViewLookup(dialog, 0))
                    val webView = lazy(EarlyRefundProtocolViewLookup(dialog, 1))
                    val closeIcon = lazy(EarlyRefundProtocolViewLookup(dialog, 2))
                    dialog.setContentView(LayoutIds.core_dialog_new_early_refund_protocol)
                    // Back presses and taps outside the dialog are turned off, which leaves the
                    // close icon and label listeners below to dismiss it.
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)

                    (closeIcon.value as ImageView?)?.let { it.setOnClickListener(EarlyRefundProtocolDismissListener(dialog, 0)) }
                    (label1.value as TextView?)?.let { it.setOnClickListener(EarlyRefundProtocolDismissListener(dialog, 1)) }
                    (webView.value as AndroidXWebView?)?.let { it.loadUrl(AppConfig.getH5Url("/h5/assurance-agreement")) }

                    // 548 dp is converted to pixels for the current screen density.
                    dialog.peekHeight = ScreenUtils.dip2px(548.0f)
                    // Storing the dialog on the item means the agreement page is loaded once per
                    // item, not on every tap.
                    item.protocolDialog = dialog
                }
                val dialog = item.protocolDialog
                if (dialog != null) {
                    // Repeated taps do not call show on a dialog that is already visible.
                    if (!dialog.isShowing()) {
                        item.protocolDialog?.show()
                    }
                }
            }
            else -> {
                val listener = item.checkedChangeListener
                if (listener != null) {
                    // Sends the opposite of the current state; for example, checked true reports
                    // false.
                    listener.onCheckedChanged(!item.checked)
                }
            }
        }
    }
}
