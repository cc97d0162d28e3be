/*
 * Reacts to the request states of the add-bank-account screen, and mode picks the request: 0 is
 * the account-name lookup, 1 is adding a recipient, and any other value is saving one. Every
 * branch casts the incoming state to ResultState. It uses self to show the loading dialog on
 * LoadingState and hide it on success or error. A successful lookup opens a confirmation dialog
 * whose confirm action calls outer.doSaveRelationship(), so mode 0 can lead into a save request. A
 * successful add or save posts an AddRecipientEvent and finishes the host activity. Server-side
 * failures show respMsg in a dialog, and ErrorResult shows its error as a long toast.
 */
package app.sendmoney.ui

import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.QueryBankcardUserNameRsp
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.bean.AddRecipientResp
import com.galviza.jalrevo.send_money.bean.event.AddRecipientEvent
import com.galviza.jalrevo.send_money.ui.dialog.ConfirmBankInfoDialog
import com.galviza.jalrevo.send_money.ui.dialog.TransferErrorDialog
import com.galviza.jalrevo.send_money.ui.fragment.AddBankAccountFragment
import com.galviza.jalrevo.util.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * Handles request states for [AddBankAccountFragment].
 * [mode] 0: bank account name query | 1: add recipient | else: save recipient
 */
class AddBankAccountResultCallback(
    private val self: AddBankAccountFragment,
    private val outer: AddBankAccountFragment,
    private val mode: Int,
) : (Any?) -> Unit {

    /**
     * The state arrives untyped. Each branch casts it to ResultState, so a null or a value of
     * another type throws instead of being ignored.
     */
    override fun invoke(state: Any?) {
        when (mode) {
            0 -> {
                when (val it = state as ResultState<*>) {
                    is LoadingState -> self.showLoadingDialog(true, true)
                    is SuccessResult<*> -> {
                        self.showLoadingDialog(false, true)
                        // The payload must be a QueryBankcardUserNameRsp. Any other data type
                        // throws here, after the loading dialog has already been hidden.
                        val resp = it.data as QueryBankcardUserNameRsp
                        if (resp.isSuccess) {
                            val bankBean = resp.data
                            // If the lookup returns no data or outer.bankInfo is null, nothing is
                            // shown: the loading dialog closes and the user gets no message.
                            if (bankBean != null) {
                                outer.bankInfo?.let { bankinfo ->
                                    val bankName = bankinfo.bankName
                                    // The account number is read from outer when the response
                                    // arrives, not when the request was sent.
                                    val backNumber = outer.getAccountNumber()
                                    val bankAccountName = bankBean.accountName
                                    val bankUrl = bankinfo.bankUrl
                                    // The dialog is shown first and then filled with the bank name
                                    // and bankUrl from outer.bankInfo, the current account number
                                    // and the accountName returned by the lookup.
                                    ConfirmBankInfoDialog(outer.requireContext()).apply {
                                        show()
                                        updateUi(bankName, backNumber, bankAccountName, bankUrl)
                                        // Only the dialog's result callback continues the flow. It
                                        // calls outer.doSaveRelationship().
                                        setResultCallback {
                                            outer.doSaveRelationship()
                                        }
                                    }
                                }
                            }
                        } else {
                            // Here the lookup reached the server but was rejected, so its respMsg
                            // goes into a TransferErrorDialog rather than a toast.
                            val respMsg = resp.respMsg
                            TransferErrorDialog(outer.requireContext()).apply {
                                show()
                                setContent(respMsg)
                            }
                        }
                    }

                    is ErrorResult -> {
                        self.showLoadingDialog(false, true)
                        // Transport-level errors are shown as a long toast of ErrorResult.error,
                        // and the user stays on the screen.
                        ToastUtils.showLong(it.error)
                    }
                }
            }

            1 -> {
                when (val it = state as ResultState<*>) {
                    is LoadingState -> self.showLoadingDialog(true, true)
                    is SuccessResult<*> -> {
                        self.showLoadingDialog(false, true)
                        val jump2NextResp = it.data as AddRecipientResp
                        if (jump2NextResp.isSuccess) {
                            // A successful response with null data hides the loading dialog but
                            // posts no event and does not finish the activity.
                            if (jump2NextResp.data != null) {
                                // The add path posts AddRecipientEvent(2), while the save path
                                // below posts AddRecipientEvent(1), so listeners can tell the two
                                // outcomes apart by that value.
                                EventBus.getDefault().post(AddRecipientEvent(2))
                                ToastUtils.showShort("Successfully Add Bank Account")
                                outer.requireActivity().finish()
                            }
                        } else {
                            val respMsg = jump2NextResp.respMsg
                            // A rejected add is reported through the fragment's shared
                            // showConfirmDialog, using outer as the host.
                            AddBankAccountFragment.showConfirmDialog(outer, respMsg)
                        }
                    }
                    is ErrorResult -> {
                        self.showLoadingDialog(false, true)
                        ToastUtils.showLong(it.error)
                    }
                }
            }

            else -> {
                when (val it = state as ResultState<*>) {
                    is LoadingState -> self.showLoadingDialog(true, true)
                    is SuccessResult<*> -> {
                        self.showLoadingDialog(false, true)
                        // Unlike the add branch, success here depends only on isSuccess. No data
                        // field is checked before the toast, event and finish.
                        val result = it.data as CommonResult
                        if (result.isSuccess) {
                            ToastUtils.showLong(R.string.sm_save_successfully)
                            // The event is posted before the activity finishes, so subscribers get
                            // it while this screen is still closing.
                            EventBus.getDefault().post(AddRecipientEvent(1))
                            outer.requireActivity().finish()
                        } else {
                            val respMsg = result.respMsg
                            AddBankAccountFragment.showConfirmDialog(outer, respMsg)
                        }
                    }
                    is ErrorResult -> {
                        self.showLoadingDialog(false, true)
                        ToastUtils.showLong(it.error)
                    }
                }
            }
        }
    }
}
