/*
 * A function object consumes ResultState values for the search fragment, and its mode picks one of
 * two flows. Mode 0 takes a recipient match list, stores it on the view model and fills the
 * account adapter. Any other mode takes a single account lookup, updates the status area and the
 * next button, and keeps the found account on the fragment. Loading states are ignored in both
 * modes, and errors are ignored in mode 0.
 */
package jalrevo.send_money.callbacks

import android.text.TextUtils
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.send_money.bean.resp.SearchJalreVoAccountResp
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeSearchFragment
import app.view.visible
import com.galviza.jalrevo.send_money.impl.MatchRecipientsImpl

class SearchResultHandler(
    private val fragment: TransferToJalreVoHomeSearchFragment,
    private val mode: Int,
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        when (mode) {
            0 -> {
                // The cast throws if the value is not a ResultState. A successful result must
                // carry a CommonListResultV2.
                when (val state = it as ResultState<*>) {
                    is ErrorResult -> {}
                    is LoadingState -> {}
                    is SuccessResult<*> -> {
                        val result = state.data as CommonListResultV2<*>
                        if (result.isSuccess) {
                            val data = result.data
                            if (null != data) {
                                // The list is stored even when it is empty, but the adapter only
                                // changes for a non-empty list. An empty result therefore leaves
                                // the previous items on screen while searchList is empty.
                                fragment.mViewModel?.searchList = data
                                if (data.isNotEmpty()) {
                                    @Suppress("UNCHECKED_CAST")
                                    fragment.getAccountAdapter().setItems(data as List<MatchRecipientsImpl>)
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                when (val state = it as ResultState<*>) {
                    is ErrorResult -> {
                        // On error, the other status views are hidden, the status layout is shown,
                        // and the error text goes to showQueryResult with the flag true.
                        fragment.hideStatusViews()
                        fragment.binding?.llStatus?.visible()
                        fragment.showQueryResult(state.error, true)
                    }
                    is LoadingState -> {}
                    is SuccessResult<*> -> {
                        // The cast is unchecked and allows null. A null response goes down the
                        // failure branch below.
                        val baseResponse = state.data as CommonBeanResult<SearchJalreVoAccountResp>?
                        fragment.hideStatusViews()
                        val binding = fragment.binding
                        // Any earlier input error is cleared before the response is judged.
                        binding?.accountInputLayout?.setErrorMessage("")
                        // A null or unsuccessful response disables next and shows respMsg, which
                        // may be null, with the error flag.
                        if (null == baseResponse || !baseResponse.isSuccess
                        ) {
                            binding?.tvNext?.isEnabled = false
                            binding?.llStatus?.visible()
                            fragment.showQueryResult(baseResponse?.respMsg, true)
                        } else {
                            val resp = baseResponse.data
                            // A successful response with null data changes nothing more, so next
                            // keeps its earlier enabled state.
                            if (null != resp) {
                                fragment.searchResp = resp
                                binding?.tvNext?.isEnabled = true
                                // Next is enabled for any non-null result, but the account name is
                                // shown, with the flag false, only when it is non-empty.
                                if (!TextUtils.isEmpty(resp.accountName)) {
                                    binding?.llStatus?.visible()
                                    fragment.showQueryResult(resp.accountName, false)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
