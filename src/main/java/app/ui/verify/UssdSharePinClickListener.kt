/*
 * Handles three clicks on the USSD airtime share PIN screen by kind. Kind 0 verifies the typed PIN
 * and opens the dialing dialog with a countdown. Kind 1 routes to the set-PIN page with fields
 * read from the order JSON. Any other kind toggles PIN masking and keeps its state in the clicked
 * view's tag.
 */
package app.ui.verify

import android.text.InputType
import android.view.View
import android.widget.ImageView
import android.text.TextUtils
import androidx.lifecycle.coroutineScope
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.ui.dialog.UssdDialingDialog
import com.galviza.jalrevo.core.ui.fragment.verify.CheckUssdAirtimeSharePinFragment
import com.galviza.jalrevo.custom_view.DrawableIds
import app.util.HandlerWrapper

// CheckUssdAirtimeSharePinFragment
class UssdSharePinClickListener(
    private val fragment: CheckUssdAirtimeSharePinFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // Verify the PIN and show the USSD dialing dialog
                val parent = fragment
                parent.payVerificationCallback?.verifyPayMethod(
                    parent.pinInput?.text.toString(), 23
                )
                val dialog = parent.dialingDialog
                // The verification call runs on every tap, but the dialog is shown and its
                // countdown started only when it is not already showing. The countdown runs in the
                // fragment lifecycle's coroutine scope.
                if (!dialog.isShowing) {
                    dialog.show()
                    dialog.startCountdown(parent.lifecycle.coroutineScope)
                }
            }
            1 -> {
                // Open the set PIN page
                val parent = fragment
                // Navigation is skipped when the order or its orderData is null or empty.
                // Otherwise senderPhoneNo, icon and biller are read from that JSON.
                if (TextUtils.isEmpty(parent.payOrder?.orderData)) return
                ARouter.getInstance().build("/airtime/recharge_2_cash_set_pin")
                    .withString("PHONE_NUM", HandlerWrapper.getJsonString(parent.payOrder?.orderData, "senderPhoneNo"))
                    .withString("extra_data_1", HandlerWrapper.getJsonString(parent.payOrder?.orderData, "icon"))
                    .withString("extra_data_2", HandlerWrapper.getJsonString(parent.payOrder?.orderData, "biller"))
                    .navigation()
            }
            else -> {
                // Toggle PIN visibility
                val parent = fragment
                // An unset tag counts as true, so the first tap shows plain digits with the hide
                // icon and sets the tag to false. The next tap restores the password variation and
                // sets the tag back to true.
                val currentVisible = view.tag ?: true
                if (currentVisible == true) {
                    parent.pinInput?.inputType = InputType.TYPE_CLASS_NUMBER
                    parent.closeIconView?.setImageResource(DrawableIds.cv_hide_psw)
                } else {
                    parent.pinInput?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    parent.closeIconView?.setImageResource(DrawableIds.cv_show_psw)
                }
                parent.pinInput?.setSelection(parent.pinInput?.text?.length ?: 0)
                view.tag = currentVisible != true
            }
        }
    }
}
