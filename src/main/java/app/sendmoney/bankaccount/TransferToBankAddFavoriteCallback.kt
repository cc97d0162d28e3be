/*
 * Handles `ResultState` responses on the add-bank-account fragment for two requests, chosen by
 * `type`. Type 0 handles adding a favourite recipient, and every other value handles loading the
 * recent-contacts list. For both, the loading dialog on `baseFragment` is shown on `LoadingState`
 * and hidden on either result. The favourite's label, the toast and the contacts list come from
 * `bankFragment`. On a successful add, the label chosen on `bankFragment` is named in a toast and
 * the host activity is finished. On a successful contacts load, the fragment's lazily created list
 * is refilled in place.
 */
package app.sendmoney.bankaccount

import app.view.showFragmentToast
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.send_money.bean.AddRecipientResp
import com.galviza.jalrevo.send_money.bean.resp.LabelBean
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankAddBankAccountFragment
import com.galviza.jalrevo.util.ToastUtils
import viewutil.ViewUtils

class TransferToBankAddFavoriteCallback(
    private val baseFragment: TransferToBankAddBankAccountFragment,
    private val bankFragment: TransferToBankAddBankAccountFragment,
    private val type: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The argument must be a `ResultState`; any other value throws here, before the dialog is
        // touched.
        val resultState: ResultState<*> = p1 as ResultState<*>
        when (type) {
            0 -> {
                when (resultState) {
                    is LoadingState -> {
                        this.baseFragment.showLoadingDialog(true, true)
                    }
                    is SuccessResult -> {
                        // The dialog is hidden before the response is inspected, so it closes
                        // whether the add succeeds or not.
                        this.baseFragment.showLoadingDialog(false, true)
                        val responseData: AddRecipientResp = resultState.data as AddRecipientResp
                        if (responseData.isSuccess) {
                            // `selectedLabel` is whatever label was last chosen on `bankFragment`.
                            // If none is chosen, string concatenation puts the text "null" into
                            // the message.
                            val label: LabelBean? = this.bankFragment.selectedLabel
                            ToastUtils.showLong(
                                "Successfully add Favorites as '" + label?.label + "'"
                            )
                            // 完成后退出 Activity
                            this.bankFragment.requireActivity().finish()
                        } else {
                            // On an unsuccessful add, the screen stays open and shows the server's
                            // `respMsg`.
                            this.bankFragment.showFragmentToast(responseData.respMsg)
                        }
                    }
                    is ErrorResult -> {
                        this.baseFragment.showLoadingDialog(false, true)
                        ToastUtils.showLong(resultState.error)
                    }
                }
            }
            else -> {
                // Recent-contacts load; this runs for every type other than 0.
                when (resultState) {
                    is LoadingState -> {
                        this.baseFragment.showLoadingDialog(true, true)
                    }
                    is SuccessResult -> {
                        this.baseFragment.showLoadingDialog(false, true)
                        val response: CommonListResultV2<*> = resultState.data as CommonListResultV2<*>
                        if (response.isSuccess) {
                            val contacts: List<*>? = response.data
                            // Null data, or an unsuccessful response, leaves the existing contacts
                            // untouched and shows nothing.
                            if (contacts != null) {
                                // The list is cleared and refilled rather than replaced, so
                                // anything holding the same list reference sees the new contents.
                                // The cast requires the lazy value to be an `ArrayList`.
                                this.bankFragment.apply {
                                    (recentContactsLazy.value as ArrayList<Any?>).clear()
                                    (recentContactsLazy.value as ArrayList<Any?>).addAll(contacts)
                                }
                            }
                        }
                    }
                    is ErrorResult -> {
                        // Transport errors hide the dialog and show the error string as a long
                        // toast; the contacts list is left as it was.
                        this.baseFragment.showLoadingDialog(false, true)
                        ToastUtils.showLong(resultState.error)
                    }
                }
            }
        }
    }
}
