/*
 * Serves as both result handlers of a coupon claim, chosen by index. Index 0 handles success: it
 * hides loading, refreshes billers, shows the claimed coupon and notifies the delegate. Any other
 * index treats the value as an error message and toasts it.
 */
package app.betting.listeners

import com.galviza.jalrevo.betting.ui.view.ModelBettingRootView
import com.galviza.jalrevo.teller.bean.resp.BillerCouponItemBean
import com.galviza.jalrevo.teller.ui.dialog.CouponClaimResultDialog
import com.galviza.jalrevo.util.ToastUtils

internal class CouponClaimCallback(
    private val view: ModelBettingRootView,
    private val index: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                val item = value as BillerCouponItemBean?
                view.loadingDialogCaller?.invoke(false)
                // Billers are refreshed at once, and again after the user closes the result
                // dialog.
                view.refreshBillers()
                // A null success value skips the dialog, but the delegate below is still notified.
                item?.let {
                    CouponClaimResultDialog(view.context)
                        .setCouponItem(listOf(it))
                        .setResultCallback {
                            view.refreshBillers()
                        }
                        .show()
                }
                view.typedDelegate?.apply {
                    onCouponClaimComplete()
                }
            }

            else -> {
                // The error path expects a String message.
                val error = value as String
                view.loadingDialogCaller?.invoke(false)
                ToastUtils.showLong(error)
            }
        }
    }
}
