/*
 * Routes result states for the add-mobile-account fragment by kind. Kind 0 refreshes the
 * fragment's recentContacts list, and every other kind passes a member-info response to
 * onQueryResult. The two member-info branches differ only in the boolean given to onQueryResult:
 * false for kind 1 and true for any other kind. They handle ErrorResult the same way. Every branch
 * accepts LoadingState and ignores it, so no loading indicator is driven from here.
 */
package jalrevo.send_money.callbacks

import app.view.visible
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.send_money.bean.AddFromContactListResp
import com.galviza.jalrevo.send_money.bean.resp.QueryRecipientMemberInfoResp
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoAddMobileAccountFragment
import com.galviza.jalrevo.util.ToastUtils

// kind 0: recent contacts result, 1 and other: member info query results
class AddMobileAccountResultHandler(
    @JvmField val addMobileAccountFragment: TransferToJalreVoAddMobileAccountFragment,
    @JvmField val kind: Int
) : (ResultState<*>) -> Unit {
    override fun invoke(it: ResultState<*>) {
        when (this.kind) {
            0 -> {
                when (it) {
                    is SuccessResult<*> -> {
                        // The list is replaced as a whole only when the body reports success and
                        // carries non-null data. A failed body or null data keeps the previous
                        // contacts and shows no message.
                        val result = (it.data as CommonListResultV2<AddFromContactListResp>)
                        if (result.isSuccess()) {
                            result.data?.let {
                                addMobileAccountFragment.recentContacts.clear()
                                addMobileAccountFragment.recentContacts.addAll(it)
                            }
                        }
                    }
                    is ErrorResult -> {
                        // Only a transport error is surfaced, as a long toast.
                        ToastUtils.showLong(it.error)
                    }
                    is LoadingState -> {
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                when (it) {
                    is SuccessResult<*> -> {
                        // Whether the body reports success is not checked here, so onQueryResult
                        // receives the raw response either way.
                        addMobileAccountFragment.onQueryResult(
                            (it.data as QueryRecipientMemberInfoResp),
                            false
                        )
                    }
                    is ErrorResult -> {
                        val error = it.error
                        // After the earlier result views are reset, the name row is made visible
                        // and memberInfo is cleared so the previous recipient is not kept. The
                        // error text is then shown through showNameResult.
                        addMobileAccountFragment.resetResultViews()
                        val binding =
                            addMobileAccountFragment.searchBinding
                        // When searchBinding is null the layout is not shown, but the remaining
                        // steps still run.
                        binding?.recipientNameLayout?.visible()
                        addMobileAccountFragment.memberInfo = null
                        addMobileAccountFragment.showNameResult(
                            error,
                            true
                        )
                    }
                    is LoadingState -> {
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                when (it) {
                    is SuccessResult<*> -> {
                        // Identical to the kind 1 branch except that true is passed.
                        addMobileAccountFragment.onQueryResult(
                            (it.data as QueryRecipientMemberInfoResp),
                            true
                        )
                    }
                    is ErrorResult -> {
                        val error2 = it.error
                        addMobileAccountFragment.resetResultViews()
                        val binding2 =
                            addMobileAccountFragment.searchBinding
                        binding2?.recipientNameLayout?.visible()
                        addMobileAccountFragment.memberInfo = null
                        addMobileAccountFragment.showNameResult(
                            error2,
                            true
                        )
                    }
                    is LoadingState -> {
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
