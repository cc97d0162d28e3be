/*
 * Handles row taps and load-more on the past-merchant list of PastShopListActivity. A tap reads
 * the row's snNo, wraps it in a ParseInstalmentsQrcodeReq with an empty first argument and runs
 * the lookup. The result is posted to the view model's searchResult. Load-more advances the
 * activity's page and requests that page of recent merchants into recentMerchantsResult.
 */
package app.credit.callback

import android.view.View
import app.api.calls.RecentMerchantsCoroutine
import app.api.calls.SearchAccountNumberCall2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.bean.req.ParseInstalmentsQrcodeReq
import com.galviza.jalrevo.core.bean.rsp.GetRecentMerchantsResp
import com.galviza.jalrevo.credit.ui.activity.PastShopListActivity
import com.galviza.jalrevo.credit.ui.viewmodel.PastShopViewModel

class PastShopListListener(
    private val activity: PastShopListActivity,
) : OnItemClickListener, OnLoadMoreListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // position indexes activity.adapter rather than the adapter parameter, and the cast
        // expects every row to be a ListDataBean.
        val snNo =
            (activity.adapter.data[position] as GetRecentMerchantsResp.ListDataBean).snNo
        val result = ParseInstalmentsQrcodeReq("", snNo)
        val model = activity.viewModel as PastShopViewModel
        // 按商户号查询，结果发到 searchResult
        AppToolkit.runLoadingRequest(model, { SearchAccountNumberCall2(result)() }, model.searchResult, 0L)
    }

    override fun onLoadMore() {
        val model = activity.viewModel as PastShopViewModel
        // The prefix increment moves the page before the request is built, so from page 1 it asks
        // for page 2. The increment stays even if the request fails.
        AppToolkit.runRequest(model, RecentMerchantsCoroutine(++activity.page, null), model.recentMerchantsResult)
    }
}
