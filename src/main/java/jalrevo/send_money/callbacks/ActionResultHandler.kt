/*
 * Routes the result of a recipient request for the favorites fragment, using a type code fixed at
 * construction. Codes 0 and 1 take a plain result for a delete or a remove-from-favorites request.
 * On success they show a toast, reload the favorites and post AddRecipientEvent(1) on EventBus; on
 * failure they show the server message. Any other code takes an account-status result. That result
 * either opens the amount input screen for the recipient or shows an AccountUnavailableDialog
 * whose listener is a RecipientActionHandler with code 12.
 */
package jalrevo.send_money.callbacks

import android.text.TextUtils
import androidx.core.os.bundleOf
import app.vellelix.RecipientActionHandler
import app.util.CommonUtils as AmountFormatter
import app.view.showFragmentToast
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.bean.RecipientBeanV2
import com.galviza.jalrevo.send_money.bean.event.AddRecipientEvent
import com.galviza.jalrevo.send_money.bean.resp.RecipientMemberLogOutResp
import com.galviza.jalrevo.send_money.ui.dialog.AccountUnavailableDialog
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactFavoriteFragment
import com.galviza.jalrevo.util.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * Passed as a two-argument callback: p1 is a name or recipient and p2 the response. The unchecked
 * casts throw if a caller pairs these with the wrong type code.
 */
class ActionResultHandler(
    private val fragment: TransferToJalreVoContactFavoriteFragment,
    private val type: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (type) {
            0 -> { // delete result
                val recipientName = p1 as String?
                val result = p2 as CommonResult
                if (result.isSuccess) {
                    fragment.showFragmentToast("Successfully delete beneficiary")
                    fragment.requestFavoriteContacts()
                    // Posting on the default EventBus lets other subscribers react to the changed
                    // recipient list.
                    EventBus.getDefault().post(AddRecipientEvent(1))
                } else {
                    ToastUtils.showLong(result.respMsg)
                }
            }

            1 -> { // remove from favorites result
                val recipientName = p1 as String?
                val result = p2 as CommonResult
                if (result.isSuccess) {
                    fragment.showFragmentToast("Successfully remove from Favorites")
                    fragment.requestFavoriteContacts()
                    EventBus.getDefault().post(AddRecipientEvent(1))
                } else {
                    ToastUtils.showLong(result.respMsg)
                }
            }

            else -> { // account status result
                val recipient = p1 as RecipientBeanV2?
                val result = p2 as CommonBeanResult<RecipientMemberLogOutResp>
                // Unlike codes 0 and 1, a failed status lookup shows no message.
                if (result.isSuccess) {
                    // A successful response with null data returns without any UI feedback.
                    val data = result.data ?: return
                    // Only status 1 leads to the unavailable dialog; any other value, such as 0,
                    // goes on to the transfer flow when a recipient is present.
                    if (data.accountStatus != 1) {
                        recipient?.let {
                            AmountFormatter.navigateToInputAmount(
                                it.transType,
                                it.businessType ?: 0,
                                it.phone,
                                bundleOf(
                                    Pair("core_order_source_type", fragment.sourceType),
                                    Pair("MEMBER_ID", it.memberId),
                                    if (!TextUtils.isEmpty(it.ppAccountNo)) {
                                        Pair("extra_data", it.ppAccountNo)
                                    } else {
                                        Pair("extra_data", null)
                                    }
                                )
                            )
                        }
                    } else {
                        val dialog = AccountUnavailableDialog(fragment.requireContext())
                        dialog.show()
                        dialog.setDialogInfo(data)
                        dialog.setData(recipient)
                        dialog.setListener(
                            RecipientActionHandler(12, fragment, recipient)
                        )
                    }
                }
            }
        }
    }
}
