/*
 * Handles server results for actions on a recipient in BankAccountBeneficiaryFragment, with kind
 * picking the action and a1 and a2 carrying the recipient or its id and the response. Kind 0 reads
 * the recipient's account status and routes to personal transfer or shows
 * AccountUnavailableDialog. Kind 1 toggles the favorite flag of the matching row and posts
 * AddRecipientEvent(2). Any other kind reads member info and opens the amount input or a dialog.
 * Kinds 0 and 2 follow FavoriteResultCallback's status and member-info branches, differing in the
 * fragment method, the dialog listener and the RecipientActionHandler code.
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
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountBeneficiaryFragment
import org.greenrobot.eventbus.EventBus

class RecipientResultCallback(
    val fragment: BankAccountBeneficiaryFragment,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(a1: Any?, a2: Any?): Any? {
        return when (kind) {
            0 -> {
                val bean = a1 as RecipientListResp.RecipientBean?
                val it = a2 as CommonBeanResult<*>
                if (it.isSuccess) {
                    (it.data as RecipientMemberLogOutResp?)?.let { resp ->
                        val status = resp.accountStatus
                        // A null status is treated like any value other than 1, so only status 1
                        // shows the dialog. A failed lookup in this kind shows nothing.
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
                                // The handler gets code 3 here, while the favorites screen passes
                                // 5; both pass their fragment and the bean.
                                dialog.setListener(
                                    RecipientActionHandler(
                                        3,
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
            1 -> {
                val recId = a1 as String?
                val it = a2 as CommonResult
                // The toggle is applied to the loaded rows in place, without a reload. The first
                // row whose recipientId equals recId flips its favorite flag, and the toast reads
                // the new state, so false becomes true and shows the add-to message.
                if (it.isSuccess) {
                    for (recipientBean in fragment.recentlyAdapter.data) {
                        if (recipientBean.recipientId == recId) {
                            recipientBean.setFavorite(!recipientBean.favorite)
                            fragment.showFragmentToast("Successfully ${if (recipientBean.isFavorite()) "add to" else "remove from"} Favorites")
                            break
                        }
                    }
                    // The adapter is refreshed and the event is posted even when no row matched
                    // recId.
                    fragment.recentlyAdapter.notifyDataSetChanged()
                    EventBus.getDefault().post(AddRecipientEvent(2))
                }else{
                    fragment.showFragmentToast(it.respMsg)
                }
            }
            else -> {
                val bean = a1 as RecipientListResp.RecipientBean?
                val it = a2 as CommonBeanResult<*>
                // A null data skips everything. ACCOUNT_TYPE_OTHER starts the amount input
                // directly, and any other type shows a dialog whose buttons go to
                // BeneficiaryDialogListener with this bean and resp.
                if (it.isSuccess) {
                    (it.data as BankAccountMemberInfoResp?)?.let { resp ->
                        if (resp.accountType == BankAccountMemberInfoResp.ACCOUNT_TYPE_OTHER) {
                            //go to transfer
                            fragment.startAmountInput(bean)
                        } else {
                            FasterSendToJalreVoAccountDialog(
                                fragment.requireContext()
                            ).setData(resp)
                                .setOnButtonClickListener(BeneficiaryDialogListener(fragment, bean, resp))
                                .show()

                        }
                    }
                }else{
                    fragment.showFragmentToast(it.respMsg)
                }
            }
        }
    }
}
