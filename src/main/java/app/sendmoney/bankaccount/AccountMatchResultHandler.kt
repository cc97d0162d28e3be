/*
 * Consumes request states and writes the results back into the add-JalreVo-account fragment and
 * its activity-scoped view model. Every state is cast to ResultState, and loading states are
 * ignored in every branch. Type 0 stores the matched recipients and fills the suggestion adapter.
 * The other types pass a single match response to handleMatchResult and differ only in the boolean
 * they pass. On error they clear the stored match and show the error status.
 */
package app.sendmoney.bankaccount

import app.view.visible
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.send_money.bean.resp.MatchJalreVoRecipientsResp
import com.galviza.jalrevo.send_money.bean.resp.TransferMatchMemberRsp
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeAddJalreVoAccountFragment

/**
 * Observes request states for [TransferToBankHomeAddJalreVoAccountFragment]: [type] 0 handles the
 * matched member list, 1 and other values a single member match.
 */
class AccountMatchResultHandler(
    val fragment: TransferToBankHomeAddJalreVoAccountFragment,
    val type: Int,
) : (Any?) -> Unit {
    /**
     * A state that is not a ResultState makes the cast throw, so the handler must observe only
     * ResultState values.
     */
    override fun invoke(state: Any?) {
        when (type) {
            0 -> when (val ps = state as ResultState<*>) {
                is LoadingState -> {}
                is SuccessResult<*> -> {
                    // An unsuccessful list result leaves the stored members and the adapter as
                    // they were.
                    with(ps.data as CommonListResultV2<*>) {
                        if (isSuccess) {
                            // filterIsInstance drops elements of other types, so the stored list
                            // can be shorter than data, and null data changes nothing.
                            data?.filterIsInstance<MatchJalreVoRecipientsResp>()?.let {
                                fragment.addAccountViewModel.matchedMembers = it
                                // An empty list is still stored, but the adapter keeps its
                                // previous items.
                                if (it.isNotEmpty()) {
                                    fragment.adapter.setItems(it)
                                }
                            }
                        }
                    }
                }
                is ErrorResult -> {}
            }
            1 -> when (val ps = state as ResultState<*>) {
                is LoadingState -> {}
                is SuccessResult<*> -> {
                    with(ps) {
                        fragment.handleMatchResult(data as TransferMatchMemberRsp, false)
                    }
                }
                is ErrorResult -> {
                    with(ps.error) {
                        fragment.resetLayout()
                        fragment.binding?.resultView?.visible()
                        // Clearing the match means the next button queries again instead of
                        // reusing a stale member.
                        fragment.addAccountViewModel.matchedMember = null
                        fragment.showStatus(this, true)
                    }
                }
            }
            else -> when (val ps = state as ResultState<*>) {
                is LoadingState -> {}
                is SuccessResult<*> -> {
                    with(ps) {
                        fragment.handleMatchResult(data as TransferMatchMemberRsp, true)
                    }
                }
                is ErrorResult -> {
                    with(ps.error) {
                        fragment.resetLayout()
                        fragment.binding?.resultView?.visible()
                        fragment.addAccountViewModel.matchedMember = null
                        fragment.showStatus(this, true)
                    }
                }
            }
        }
    }
}
