/*
 * One callback type serves two requests, told apart by the private kind that each public
 * constructor fixes: 0 for a failed transaction history request and 1 for the home common info
 * result. The fields target and extra hold the objects each kind needs and are cast back inside
 * invoke, so the value passed in must match the kind or the cast throws. Kind 0 shows the error
 * text and calls loadTransactions again. Kind 1 tags the response with its cache origin, shows it,
 * and hands fresh data to HomeMenuCacheApplyCall.
 */
package app.home.fetch

import app.home2.HomeFragmentPresenter
import app.home2.HomeMenuCacheApplyCall
import com.galviza.jalrevo.core.bean.bill.TransHistoryReqV2
import com.galviza.jalrevo.main.export.bean.rsp.GetHomeCommonRsp
import com.galviza.jalrevo.util.ToastUtils
import com.galviza.jalrevo.viewmodule.TransactionHistoryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class TransHistoryErrorHandler private constructor(
    private val kind: Int,
    private val refreshFlag: Boolean,
    private val target: Any,
    private val extra: Any,
) : Function1<Any?, Unit> {

    // Error callback of a transaction history request
    constructor(
        viewModel: TransactionHistoryViewModel,
        request: TransHistoryReqV2,
        refresh: Boolean,
    ) : this(0, refresh, viewModel, request)

    // Result callback of the home common info request
    constructor(
        presenter: HomeFragmentPresenter,
        refresh: Boolean,
        ref: Ref.BooleanRef,
    ) : this(1, refresh, presenter, ref)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The value must be a String here; a null or any other type fails this cast before
                // anything is shown.
                val msg = value as String
                ToastUtils.showLong(msg)
                (target as TransactionHistoryViewModel).loadTransactions(
                    extra as TransHistoryReqV2,
                    false,
                    refreshFlag,
                )
            }
            else -> {
                val resp = value as GetHomeCommonRsp
                val presenter = target as HomeFragmentPresenter
                if (resp.isSuccess) {
                    // Each bottom tab item and the data itself get fromCache from isParseFromCache
                    // before the view shows them. With null data, only the view call runs, and it
                    // receives null.
                    if (resp.data != null) {
                        val bt = resp.data.bottomTabMenu
                        if (bt != null) {
                            for (item in bt) {
                                item.fromCache = resp.isParseFromCache
                            }
                        }
                    }
                    resp.data?.fromCache = resp.isParseFromCache
                    presenter.view?.showHomeCommonInfo(resp.data)
                    // Only responses with data not parsed from cache are passed to
                    // HomeMenuCacheApplyCall on the IO dispatcher.
                    if (resp.data?.fromCache == false) {
                        val scope = presenter.view?.coroutineScope
                        // If the view or its scope is gone, the cache step is skipped without
                        // error.
                        if (scope != null) {
                            val dispatcher = Dispatchers.IO
                            scope.launch(
                                dispatcher,
                                block = HomeMenuCacheApplyCall(
                                    resp,
                                    extra as Ref.BooleanRef,
                                    presenter
                                )
                            )
                        }
                    }
                } else if (refreshFlag) {
                    // A failed response during a refresh reloads the home banner; otherwise the
                    // view is given null info.
                    presenter.loadHomeBanner(false, false)
                } else {
                    presenter.view?.showHomeCommonInfo(null)
                }
            }
        }
    }
}
