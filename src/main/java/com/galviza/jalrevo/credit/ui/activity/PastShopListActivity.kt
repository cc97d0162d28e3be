/*
 * Shows recent merchants in a paged RecyclerView. processLogic attaches observers to the view
 * model's recentMerchantsResult and searchResult, then requests the page held in page. setupView
 * wires the adapter made by ScheduleLazyFactory, lets PastShopListListener handle both item clicks
 * and load-more, and adds a divider between rows.
 */
package com.galviza.jalrevo.credit.ui.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.credit.ui.adapter.PastShopListAdapter
import com.galviza.jalrevo.credit.ui.viewmodel.PastShopViewModel
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.DimenResources
import app.resources7.LayoutIds
import app.theme.ColorRes2
import app.api.calls.RecentMerchantsCoroutine
import app.auth.ui.ResultObserver
import app.home.ui.ResultHandler
import app.credit.callback.PastShopListListener
import app.credit.callback.ScheduleLazyFactory
import app.resources7.ViewIds
import app.lazy.LazyFactory

@Route(path = "/credit_score/past_shop")
class PastShopListActivity : BaseMvvmActivity<PastShopViewModel>() {
    /**
     * Page number sent with the merchants request, starting at 1.
     */
    var page = 1
    /**
     * The factory result is cast, so anything other than a PastShopListAdapter throws on first
     * access.
     */
    val adapter: PastShopListAdapter by lazy { ScheduleLazyFactory(0).invoke() as PastShopListAdapter }
    val recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(ViewIds.recycler_view) }

    override fun getLayoutId(): Int {
        return LayoutIds.cs_activity_past_shop
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Observers are attached before the request so the result posted to recentMerchantsResult
        // is delivered.
        viewModel.recentMerchantsResult?.observe(this, Observer(ResultObserver(this, 19)::invoke))
        viewModel.searchResult?.observe(this, Observer(ResultHandler(9, this, this)::invoke))

        // Requests the first page of recent merchants, with the result posted to recentMerchantsResult.
        AppToolkit.runRequest(viewModel, RecentMerchantsCoroutine(page, null), viewModel.recentMerchantsResult, 0L, false, false, 28)
    }

    override fun setupView() {
        super.setupView()
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
        adapter.setOnItemClickListener(PastShopListListener(this))
        adapter.loadMoreModule.setOnLoadMoreListener(PastShopListListener(this))
        // Lets a tap on the load-more end footer trigger loading again.
        adapter.loadMoreModule.enableLoadMoreEndClick = true
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Divider uses the divider colour and a thickness of one dp1 pixel offset; the last two
        // arguments are passed as 0.
        val divider = DividerDecoration(
            ContextCompat.getColor(this, ColorRes2.ppColorDividerLine),
            resources.getDimensionPixelOffset(DimenResources.dp1), 0, 0
        )
        // Keeps dividers off header and footer rows.
        divider.drawHeaderFooter = false
        recyclerView.addItemDecoration(divider)
    }

    companion object {

        const val ZERO = 0
    }



}
