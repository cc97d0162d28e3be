/*
 * Turns lookup results for a chosen recipient into the next step on the beneficiaries fragment.
 * Both arguments are cast first, the bean to a nullable recipient and the result to
 * CommonBeanResult. Type 0 opens transfer input for other-bank accounts and otherwise shows a
 * faster-send dialog whose listener holds the fragment, the recipient and the member info. A
 * failed type 0 result is shown as a toast. Other types open the personal transfer route unless
 * the account status is 1, in which case an account-unavailable dialog is shown.
 */
package app.sendmoney.bankaccount

import app.vellelix.RecipientActionHandler
import app.view.showFragmentToast
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.bean.resp.BankAccountMemberInfoResp
import com.galviza.jalrevo.send_money.bean.resp.RecipientMemberLogOutResp
import com.galviza.jalrevo.send_money.ui.dialog.AccountUnavailableDialog
import com.galviza.jalrevo.send_money.ui.dialog.FasterSendToJalreVoAccountDialog
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeBeneficiariesFragment

/**
 * Handles lookup results for a recipient of [TransferToBankHomeBeneficiariesFragment]: [type] 0
 * handles the bank account member info, any other value the recipient's account status.
 */
class BeneficiaryResultHandler(
    val fragment: TransferToBankHomeBeneficiariesFragment,
    val type: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(bean: Any?, result: Any?) {
        // A null bean is allowed and flows on as a null recipient. A result of any other type
        // makes the cast throw.
        val recipient = bean as RecipientListResp.RecipientBean?
        val resp = result as CommonBeanResult<*>
        when (type) {
            0 -> {
                if (resp.isSuccess) {
                    // A successful result with null data does nothing.
                    val data = resp.data as BankAccountMemberInfoResp?
                    if (data != null) {
                        // Only ACCOUNT_TYPE_OTHER goes straight to transfer input, and every other
                        // account type gets the dialog.
                        if (data.accountType == BankAccountMemberInfoResp.ACCOUNT_TYPE_OTHER) {
                            fragment.openTransferInput(recipient)
                        } else {
                            FasterSendToJalreVoAccountDialog(fragment.requireContext())
                                .setData(data).setOnButtonClickListener(
                                    FasterSendDialogListener(fragment, recipient, data),
                                ).show()
                        }
                    }
                } else {
                    // Only type 0 reports failures. A failed status lookup below shows nothing.
                    fragment.showFragmentToast(resp.respMsg)
                }
            }
            else -> {
                if (resp.isSuccess) {
                    val data = resp.data as RecipientMemberLogOutResp?
                    if (data != null) {
                        val accountStatus = data.accountStatus
                        // A null status or any value other than 1 navigates. For example, status 0
                        // opens the transfer route and status 1 shows the dialog.
                        if (accountStatus == null || accountStatus != 1) {
                            // A null recipient sends a null member id with extra type 2, source
                            // "2BANK2JALREVO_3" and existRecipient true.
                            ARouter.getInstance().build("/sm/jalrevo_personal_transfer")
                                .withString("MEMBER_ID", recipient?.payeeMemberId)
                                .withInt("extra_type", 2)
                                .withString("core_order_source_type", "2BANK2JALREVO_3")
                                .withBoolean("existRecipient", true)
                                .navigation()
                        } else {
                            // The dialog is shown before its info, recipient and listener are set.
                            // The listener gets code 8, where the favorites handler passes 9.
                            val dialog = AccountUnavailableDialog(fragment.requireContext())
                            dialog.show()
                            dialog.setDialogInfo(data)
                            dialog.setData(recipient)
                            dialog.setListener(RecipientActionHandler(8, fragment, recipient))
                        }
                    }
                }
            }
        }
    }
}
