/*
 * Handles server results for actions on a saved favorite in BankAccountFavoriteFragment, with kind
 * picking the action and a1 and a2 carrying the recipient or its id and the response. Kind 0
 * reports a removal from favorites and posts AddRecipientEvent(2) on the default EventBus. Kind 1
 * reads member info and either opens the transfer input or a dialog. Any other kind reads the
 * recipient's account status and either routes to the personal transfer page or shows
 * AccountUnavailableDialog wired to RecipientActionHandler.
 */
package app.sendmoney.bankaccount

import app.vellelix.RecipientActionHandler
import app.view.showFragmentToast
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.bean.event.AddRecipientEvent
import com.galviza.jalrevo.send_money.bean.resp.BankAccountMemberInfoResp
import com.galviza.jalrevo.send_money.bean.resp.RecipientMemberLogOutResp
import com.galviza.jalrevo.send_money.ui.dialog.AccountUnavailableDialog
import com.galviza.jalrevo.send_money.ui.dialog.FasterSendToJalreVoAccountDialog
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountFavoriteFragment
import org.greenrobot.eventbus.EventBus

class FavoriteResultCallback(
    val fragment: BankAccountFavoriteFragment,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * a2 must match the kind, a CommonResult for kind 0 and a CommonBeanResult for the others, or
     * the cast throws. a1 may be null, and it is then passed on as is to openTransferInput, the
     * dialogs and the route's member id.
     */
    override fun invoke(a1: Any?, a2: Any?): Any? {
        return when (kind) {
            0 -> {
                val recId = a1 as String?
                val commonRespResult = a2 as CommonResult
                if (commonRespResult.isSuccess) {
                    fragment.showFragmentToast("Successfully remove from Favorites")
                    EventBus.getDefault().post(AddRecipientEvent(2))
                } else {
                    fragment.showFragmentToast(commonRespResult.respMsg)
                }
            }
            1 -> {
                val bean = a1 as RecipientListResp.RecipientBean?
                val it = a2 as CommonBeanResult<*>
                // On success, a null data skips everything with no message. An ACCOUNT_TYPE_OTHER
                // account goes straight to the transfer input. Any other type shows a dialog
                // filled with resp, whose buttons are handled by FavoriteFragmentDialogListener
                // with the same bean and resp.
                if (it.isSuccess) {
                    (it.data as BankAccountMemberInfoResp?)?.let { resp ->
                        if (resp.accountType == BankAccountMemberInfoResp.ACCOUNT_TYPE_OTHER) {
                            //go to transfer
                            fragment.openTransferInput(bean)
                        } else {
                            FasterSendToJalreVoAccountDialog(
                                fragment.requireContext()
                            ).setData(resp)
                                .setOnButtonClickListener(FavoriteFragmentDialogListener(fragment, bean, resp))
                                .show()

                        }
                    }
                } else {
                    fragment.showFragmentToast(it.respMsg)
                }
            }
            else -> {
                val bean = a1 as RecipientListResp.RecipientBean?
                val it = a2 as CommonBeanResult<*>
                // A failed status lookup in this kind shows no toast and does nothing.
                if (it.isSuccess) {
                    (it.data as RecipientMemberLogOutResp?)?.let { resp ->
                        val status = resp.accountStatus
                        // A missing status counts like any status other than 1. Null or 0 both
                        // open the personal transfer route for the payee member with the recipient
                        // marked as existing, and only 1 shows the unavailable dialog.
                        if (status == null || status != 1) {
                            //when receiver status is not 1, go to the personal transfer page
                            ARouter.getInstance()
                                .build("/sm/jalrevo_personal_transfer")
                                .withString("MEMBER_ID", bean?.payeeMemberId)
                                .withInt("extra_type", 2)
                                .withBoolean("existRecipient", true)
                                .withString("core_order_source_type", "2BANK2JALREVO_5")
                                .navigation()
                        } else {
                            AccountUnavailableDialog(fragment.requireContext()).also { dialog ->
                                dialog.show()
                                dialog.setDialogInfo(resp)
                                dialog.setData(bean)
                                dialog.setListener(
                                    RecipientActionHandler(
                                        5,
                                        fragment,
                                        bean
                                    )
                                )
                            }
                        }

                    }
                }
                Unit
            }
        }
    }
}
