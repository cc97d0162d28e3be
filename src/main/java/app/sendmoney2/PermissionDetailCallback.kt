/*
 * Handles the request results for the permission details screen. On failure, both modes hide the
 * loading dialog and show a toast. Success in mode 0 moves on to the recipient query. Success in
 * the other mode fills the screen. Every subscription is handed to the activity.
 */
package app.sendmoney2

import android.view.View
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.send_money.bean.RecipientDetailResp
import com.galviza.jalrevo.send_money.ui.activity.topp.RequestPermissionDetailsActivity
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

/**
 * Observer for the requests of [RequestPermissionDetailsActivity].
 * [mode] 0 handles the permission update, any other value the recipient detail query.
 */
class PermissionDetailCallback(
    private val activity: RequestPermissionDetailsActivity,
    private val mode: Int
) : BaseObserver<Any>() {

    override fun onFailure(message: String?) {
        when (mode) {
            0 -> {
                activity.showLoadingDialog(false)
                // Mode 0 passes the message through as is, even when it is null.
                ToastUtils.showLong(message)
            }
            else -> {
                activity.showLoadingDialog(false)
                // The other mode turns a null message into an empty string before showing it.
                val desc = message.orEmpty()
                ToastUtils.showLong(desc)
            }
        }
    }

    override fun onSuccess(response: Any) {
        when (mode) {
            // The loading dialog is left open here, and queryRecipient is called next.
            0 -> RequestPermissionDetailsActivity.run {
                activity.queryRecipient()
            }
            else -> {
                // This unchecked cast throws if a non-zero-mode observer gets anything other than
                // a RecipientDetailResp.
                val resp = response as RecipientDetailResp
                activity.showLoadingDialog(false)
                activity.recipientDetail = resp
                // When data is null the container is hidden and the checkbox keeps its previous
                // state.
                activity.layoutContainer.visibility = if (resp.data == null) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                resp.data?.run {
                    activity.checkBox.isChecked = request
                }
            }
        }
    }

    override fun onSubscribe(d: Disposable) {
        when (mode) {
            0 -> {
                // Both modes register the disposable, so the activity can dispose pending
                // requests.
                activity.addSubscription(d)
            }
            else -> {
                activity.addSubscription(d)
            }
        }
    }
}
