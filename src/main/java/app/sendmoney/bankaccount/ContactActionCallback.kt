/*
 * Handles the responses of three contact-screen requests, chosen by type, with p1 carrying the
 * request's context and p2 its result. A delete or favorite toggle that succeeds shows a toast and
 * refetches the list through requestBeneficiaries. A failed delete or toggle shows respMsg as a
 * long toast. The remaining case reads the recipient's member status and either opens the
 * amount-input screen or shows AccountUnavailableDialog.
 */
package app.sendmoney.bankaccount

import android.text.TextUtils
import androidx.core.os.bundleOf
import app.util.CommonUtils
import app.vellelix.RecipientActionHandler
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.bean.RecipientBeanV2
import com.galviza.jalrevo.send_money.bean.resp.RecipientMemberLogOutResp
import com.galviza.jalrevo.send_money.ui.dialog.AccountUnavailableDialog
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountJalreVoContactFragment
import com.galviza.jalrevo.util.ToastUtils
import app.view.showFragmentToast

class ContactActionCallback(
    fragment: BankAccountJalreVoContactFragment,
    type: Int
) : Function2<Any?, Any, Unit> {

    // 0: delete result, 1: favorite toggle result, otherwise member status check before transfer
    val type: Int = type
    val fragment: BankAccountJalreVoContactFragment = fragment

    override fun invoke(p1: Any?, p2: Any) {
        if (this.type != 0) {
            if (this.type != 1) {
                // Here p1 is the tapped recipient and may be null, which skips navigation.
                val recipient = p1 as RecipientBeanV2?
                val result = p2 as CommonBeanResult<*>
                // A failed result or null data ends here without any message.
                if (result.isSuccess) {
                    val data = result.data as RecipientMemberLogOutResp?
                    if (data != null) {
                        val accountStatus = data.accountStatus
                        // Any status except 1, null included, lets the transfer go on: status 0
                        // navigates, status 1 opens the dialog.
                        if (accountStatus == null || accountStatus != 1) {
                            if (recipient != null) {
                                val transType = recipient.transType
                                // A missing businessType is sent as 0.
                                val businessType = recipient.businessType ?: 0
                                val accountNo = recipient.accountNo
                                // ppAccountNo goes into extra_data only when non-empty; an empty
                                // string is sent as null.
                                val extraData = if (!TextUtils.isEmpty(recipient.ppAccountNo)) {
                                    recipient.ppAccountNo
                                } else {
                                    null
                                }
                                CommonUtils.navigateToInputAmount(
                                    transType,
                                    businessType,
                                    accountNo,
                                    bundleOf(
                                        "core_order_source_type" to fragment.sourceType,
                                        "MEMBER_ID" to recipient.memberId,
                                        "extra_data" to extraData
                                    )
                                )
                            }
                        } else {
                            // Status 1 means the account can't receive money
                            val dialog = AccountUnavailableDialog(fragment.requireContext())
                            dialog.show()
                            dialog.setDialogInfo(data)
                            dialog.setData(recipient)
                            // The dialog's listener gets the same fragment and recipient as this
                            // callback.
                            dialog.setListener(RecipientActionHandler(6, fragment, recipient))
                        }
                    }
                }
                return
            }

            // For the favorite toggle, p1 is the relationId the request was sent for.
            val relationId = p1 as String?
            val result = p2 as CommonResult
            if (result.isSuccess) {
                // Flips the flag only on the first row with a matching relationId, so the toast
                // names the new state. A null or false favorite becomes true and reads "add to".
                // If no row matches, no toast appears.
                for (recipient in fragment.adapter.data) {
                    if (recipient.relationId == relationId) {
                        recipient.favorite = !(recipient.favorite ?: false)
                        val action: String = if (recipient.favorite == true) {
                            "add to"
                        } else {
                            "remove from"
                        }

                        showFragmentToast(fragment, "Successfully $action Favorites")
                        break
                    }
                }

                // The list is refetched whether or not a row matched.
                fragment.requestBeneficiaries()
            } else {
                ToastUtils.showLong(result.respMsg)
            }
        } else {
            // p1 isn't read for a delete; only the result decides the outcome.
            val result = p2 as CommonResult
            if (result.isSuccess) {
                showFragmentToast(fragment, "Successfully delete beneficiary")
                fragment.requestBeneficiaries()
            } else {
                ToastUtils.showLong(result.respMsg)
            }
        }
    }
}
