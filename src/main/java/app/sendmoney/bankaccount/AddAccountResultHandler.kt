/*
 * Processes the ResultState values delivered for the add-bank-account fragment's requests, with
 * handlerType choosing which response the state is expected to carry. Each call casts its argument
 * to ResultState, and on success casts the data to that handler's response type, so a value of
 * another kind throws at the cast. Member and bank results update lists in addAccountViewModel and
 * the fragment's adapters. Account-match results either show the match or clear the chosen member
 * and show a status message. States other than success and error are ignored in every branch.
 */
package app.sendmoney.bankaccount

import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.QueryBankListRsp
import com.galviza.jalrevo.send_money.adapter.TransferMatchedBankAdapter
import com.galviza.jalrevo.send_money.bean.resp.MatchBankRecipientsResp
import com.galviza.jalrevo.send_money.bean.resp.TransferMatchMemberRsp
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeAddBankAccountFragment
import app.view.visible

/**
 * Extracted lambda for TransferToBankHomeAddBankAccountFragment.
 * Dispatches on [handlerType]:
 *   0 = member list result
 *   1 = bank list result
 *   2 = account match result, shown with false
 *   otherwise = account match result, shown with true
 */
class AddAccountResultHandler(
    private val fragment: TransferToBankHomeAddBankAccountFragment,
    private val handlerType: Int
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val fragment = this.fragment
        val state = it as ResultState<*>
        when (handlerType) {
            0 -> {
                when (state) {
                    is SuccessResult<*> -> {
                        val list =
                            state.data as CommonListResultV2<MatchBankRecipientsResp>
                        // An unsuccessful list response leaves memberList and the suggestions
                        // unchanged.
                        if (list.isSuccess) {
                            val data = list.data
                            if (data != null) {
                                // memberList is replaced even by an empty list, but the suggestion
                                // adapter is refilled only when there are items, so an empty
                                // result keeps the previous suggestions on screen.
                                fragment.addAccountViewModel.memberList = data
                                if (data.isNotEmpty()) {
                                    fragment.suggestionAdapter.setItems(data)
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }

            1 -> {
                when (state) {
                    is SuccessResult<*> -> {
                        val rsp = state.data as QueryBankListRsp
                        // Result views are hidden on every success and error before anything is
                        // shown. An unsuccessful response or an empty list leaves them hidden, and
                        // bankList and binding.rvMatchedBank change only when there is at least one bank.
                        fragment.hideResultViews()
                        if (rsp.isSuccess) {
                            val data = rsp.data
                            if (data != null && data.isNotEmpty()) {
                                fragment.addAccountViewModel.bankList = data
                                fragment.binding?.rvMatchedBank?.visible()
                                (fragment.matchedBankAdapterLazy.value as TransferMatchedBankAdapter).setList(data)
                            }
                        }
                    }

                    is ErrorResult -> {
                        // An error only hides the result views, and bankList and the matched-bank
                        // list keep their previous contents.
                        fragment.hideResultViews()
                    }

                    else -> {}
                }
            }

            2 -> {
                when (state) {
                    is SuccessResult<*> -> {
                        val rsp = state.data as TransferMatchMemberRsp
                        if (rsp.isSuccess) {
                            fragment.showMatchResult(rsp, false)
                        } else {
                            val msg: String = rsp.getRespMsg()
                            // Clearing the chosen member means a later Next tap goes through
                            // queryBankAccount again instead of navigating with a stale match.
                            fragment.addAccountViewModel.selectedMember = null
                            fragment.hideResultViews()
                            fragment.showStatusMessage(msg, true)
                        }
                    }

                    is ErrorResult -> {
                        // The error is shown through showStatusMessage in the same way as a failed
                        // response message.
                        val error = state.error
                        fragment.addAccountViewModel.selectedMember = null
                        fragment.hideResultViews()
                        fragment.showStatusMessage(error, true)
                    }

                    else -> {}
                }
            }

            else -> {
                when (state) {
                    is SuccessResult<*> -> {
                        val rsp = state.data as TransferMatchMemberRsp
                        if (rsp.isSuccess) {
                            // This branch matches handler 2 except for passing true to
                            // showMatchResult, so a change to one usually belongs in both.
                            fragment.showMatchResult(rsp, true)
                        } else {
                            val msg: String = rsp.getRespMsg()
                            fragment.addAccountViewModel.selectedMember = null
                            fragment.hideResultViews()
                            fragment.showStatusMessage(msg, true)
                        }
                    }

                    is ErrorResult -> {
                        val error = state.error
                        fragment.addAccountViewModel.selectedMember = null
                        fragment.hideResultViews()
                        fragment.showStatusMessage(error, true)
                    }

                    else -> {}
                }
            }
        }
        return Unit
    }
}
