/*
 * Turns each request state for the savings home page into view updates on the given fragment, with
 * [type] saying which response the state carries: 0 for the home summary, 1 insurance, 2 stocks, 3
 * fund ranks, 4 recommend content, 5 hot products, 6 saving tasks, and any other value target
 * savings. An instance is itself a function of ResultState, so each request gets its own handler
 * with a fixed type. The type 0 branch creates or drops the product board cards and starts one
 * module request per card. The insurance, stock, fund, hot product and target branches later fill
 * those cards, so a result that arrives while its card field is still null changes nothing. Every
 * success and error stops the pull-to-refresh spinner, and loading states are ignored.
 */
package app.home.ui

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import app.home.fetch.FundModuleRequest
import app.home.fetch.HotStocksModuleRequest
import app.home.fetch.InsuranceModuleRequest
import app.home.fetch.TargetModuleRequest
import app.home3.SavingFixedView
import app.home3.SavingFundHolder
import app.home3.SavingInsuranceView
import app.home3.SavingStockView
import app.home3.SavingTargetView
import logging.Logger2
import app.resources12.DrawableIds
import app.resources12.ViewIds
import app.finance.hot.HotContentHolder
import app.util.CommonUtils
import app.widget.HomeCardHolder
import app.util.StatisticsUtil
import app.view.setVisibleOrGone
import com.galviza.jalrevo.ui.adapter.saving.SavingFixedProductListAdapter
import com.galviza.jalrevo.ui.adapter.saving.SavingInsuranceAdapter
import com.galviza.jalrevo.ui.adapter.saving.SavingStockAdapter
import com.galviza.jalrevo.ui.adapter.saving.SavingTargetAdapter

import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.custom_view.async.AsyncViewStub
import com.galviza.jalrevo.main.export.bean.rsp.FinanceSavingsV1HomeResp
import com.galviza.jalrevo.main.export.bean.rsp.QueryHotProductModuleResp
import com.galviza.jalrevo.main.export.bean.rsp.QueryRankFundModuleResp
import com.galviza.jalrevo.main.export.bean.rsp.QueryRecommendModuleResp
import com.galviza.jalrevo.main.export.bean.rsp.QuerySavingTaskModuleResp
import com.galviza.jalrevo.main.export.bean.rsp.QueryTargetSavingsModuleResp
import com.galviza.jalrevo.ui.fragment.HomeSavingsUserV2Fragment
import com.blankj.utilcode.util.SizeUtils
import com.galviza.jalrevo.viewmodule.HomeSavingsViewModel

/**
 * Handles the request states of the savings home page; [type] selects the module the result belongs to.
 */
class HomeSavingsResultHandler(
    val fragment: HomeSavingsUserV2Fragment,
    val type: Int
) : (ResultState<*>) -> Unit {

    /**
     * The suppression covers the casts of state.data below; each branch casts the payload to the
     * wrapper type it expects for its module.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: ResultState<*>) {
        // Only the type chosen at construction decides how the payload is read; the state itself
        // carries no module tag.
        when (type) {
            // Home summary: fills the header, the account and product lists and the page
            // indicator, then builds the product board from recommendList.
            0 -> when (state) {
                is LoadingState -> {
                }

                is SuccessResult -> {
                    // A null payload or null inner data gives null, which skips every binding
                    // below but still stops the refresh at the end.
                    val data = (state.data as CommonBeanResult<FinanceSavingsV1HomeResp>?)?.data
                    // Stored before the null check, so a response without data also clears the
                    // fragment's earlier copy.
                    fragment.savingsHomeResp = data
                    if (data != null) {
                        // Text containing "update" gets 16sp in a bold system sans-serif; any
                        // other text, such as "1,234.50", gets 20sp in the bundled numeric font.
                        data.totalYesterdayEarnings?.let { yesterday ->
                            fragment.yesterdayEarningsView()?.textSize =
                                if (yesterday.indexOf("update") > -1) 16f else 20f
                            if (yesterday.indexOf("update") > -1) {
                                fragment.yesterdayEarningsView()?.typeface = Typeface.create("sans-serif", Typeface.BOLD)
                            } else {
                                CommonUtils.applyFontByName(
                                    fragment.yesterdayEarningsView(),
                                    "fonts/JalreVoNum-Bold.ttf"
                                )
                            }
                        }
                        // Each view reached through .value or a nullable getter may be null, and
                        // the call then skips the update.
                        fragment.totalAssetsView.value?.text = (CommonUtils.formatCurrency(data.totalAsserts, true))
                        fragment.yesterdayEarningsView()?.text = data.totalYesterdayEarnings
                        // The account adapter is refreshed only when the new list has items; an
                        // empty or null list leaves the accounts shown before in place.
                        if (!data.accountList.isNullOrEmpty()) {
                            fragment.accountAdapter?.let { adapter ->
                                adapter.items = data.accountList
                                adapter.notifyDataSetChanged()
                            }
                        }

                        // productItems is a shared list changed in place: a non-empty response
                        // replaces its contents, and an empty or null one clears it and hides the
                        // product list.
                        if (!data.productList.isNullOrEmpty()) {
                            fragment.productItems.value?.clear()
                            fragment.productItems.value?.addAll(data.productList!!)
                        } else {
                            fragment.productRecyclerView.value?.visibility = View.GONE
                            fragment.productItems.value?.clear()
                        }
                        // The adapter is pointed at that same list object and then notified, so it
                        // redraws from the contents just written.
                        fragment.productAdapter?.data = fragment.productItems.value

                        fragment.productAdapter?.notifyDataSetChanged()
                        // The indicator is only rebuilt when products exist; with an empty list it
                        // keeps whatever it showed before.
                        if (!data.productList.isNullOrEmpty()) {

                            // More than 8 products always yields exactly 2 dots with the first one
                            // selected; for example 9 products gives 2 dots, while 8 or fewer
                            // removes the dots, nulls the list and hides the indicator.
                            if (data.productList!!.size > 8) {
                                fragment.indicatorLayout.value?.setVisibleOrGone(true)
                                val llmoduleIndicator = fragment.indicatorLayout.value
                                // The dot list is created on first use and then cleared together
                                // with the layout's children, so repeated successes never stack
                                // extra dots.
                                if (fragment.indicatorDots == null) {
                                    fragment.indicatorDots = ArrayList()
                                }
                                fragment.indicatorDots?.clear()//画点集合
                                llmoduleIndicator?.removeAllViews()
                                // A 1dp margin on each side puts 2dp between neighbouring dots.
                                val margin: Int = SizeUtils.dp2px(1F)

                                // Each dot gets its own params object, since views in the same
                                // layout must not share one.
                                for (i in 0 until 2) {
                                    var layoutParams = LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT
                                    )
                                    layoutParams.setMargins(margin, 0, margin, 0)

                                    var dotView = ImageView(fragment.requireContext())
                                    dotView.layoutParams = layoutParams

                                    dotView.setImageResource(DrawableIds.main_indicator_dot_1)
                                    dotView.adjustViewBounds = true
                                    // Only the first dot starts selected; the rest start
                                    // unselected.
                                    dotView.isSelected = i == 0
                                    dotView.scaleType = ImageView.ScaleType.FIT_XY
                                    Logger2.log(
                                        fragment.logTag,
                                        3,
                                        "initIndicator: ${Thread.currentThread().name} ${llmoduleIndicator?.childCount}"
                                    )
                                    // Each dot is added to the layout and the dot list in the same
                                    // order, so index i in the list matches child i in the layout.
                                    llmoduleIndicator?.addView(dotView)
                                    fragment.indicatorDots?.add(dotView)
                                }
                            } else {
                                fragment.indicatorLayout.value?.removeAllViews()
                                fragment.indicatorDots = null
                                fragment.indicatorLayout.value?.setVisibleOrGone(false)
                            }
                        }

                        // Each recommended entry is matched by productName; names matching none of
                        // the five constants are skipped. Cards are created once and reused on
                        // later refreshes, so a repeated name binds the same card again and sends
                        // its request again.
                        if (!data.recommendList.isNullOrEmpty()) {
                            data.recommendList?.forEachIndexed { _, product ->
                                when (product.productName) {
                                    // Fixed savings: the card is bound directly from the entry,
                                    // then the view model is asked for the savings list that the
                                    // hot product branch later shows in this card.
                                    HomeSavingsUserV2Fragment.PRODUCT_FIXED_SAVINGS -> {
                                        // 活期理财card
                                        StatisticsUtil.getInstance()
                                            .trackView("FinanceTab_FixedSavings_View")
                                        // productBoardLayout() is passed at creation only, so an
                                        // existing card keeps the board it was built with.
                                        if (fragment.fixedSavingsCard == null) {
                                            fragment.fixedSavingsCard = SavingFixedView(fragment.productBoardLayout())
                                        }
                                        fragment.fixedSavingsCard?.bind(
                                            product.title,
                                            product.desc,
                                            product.androidIndexUrl,
                                            true
                                        )
                                        (fragment.viewModel as HomeSavingsViewModel).queryFinanceSavingsList()
                                    }

                                    // Insurance: sets the header text, then sends
                                    // InsuranceModuleRequest with its result going to
                                    // insuranceLiveData; the list arrives later in the type 1
                                    // branch.
                                    HomeSavingsUserV2Fragment.PRODUCT_INSURANCE -> {
                                        // insurance card
                                        StatisticsUtil.getInstance()
                                            .trackView("FinanceTab_Insurance_View")
                                        if (fragment.insuranceCard == null) {
                                            fragment.insuranceCard = SavingInsuranceView(fragment.productBoardLayout())
                                        }
                                        fragment.insuranceCard?.let { card ->
                                            card.titleText?.text = product.title
                                            card.descText?.text = product.desc
                                        }
                                        val viewModel = fragment.viewModel as HomeSavingsViewModel
                                        // The four module requests below pass the same trailing
                                        // arguments and differ only in the request object and the
                                        // target live data.
                                        AppToolkit.runRequest(
                                            viewModel,
                                            InsuranceModuleRequest(1, null),
                                            viewModel.insuranceLiveData,
                                            0L,
                                            false,
                                            false,
                                            28
                                        )
                                    }

                                    // Stock: same pattern as insurance, with results going to
                                    // stockLiveData; unlike the other four cases, no view event is
                                    // tracked here.
                                    HomeSavingsUserV2Fragment.PRODUCT_STOCK -> {
                                        if (fragment.stockCard == null) {
                                            fragment.stockCard = SavingStockView(fragment.productBoardLayout())
                                        }
                                        fragment.stockCard?.let { card ->
                                            card.titleText?.text = product.title
                                            card.descText?.text = product.desc
                                            // The entry's androidIndexUrl field is stored as the
                                            // stock code rather than used as a link.
                                            card.stockCode = product.androidIndexUrl
                                        }
                                        val viewModel = fragment.viewModel as HomeSavingsViewModel
                                        AppToolkit.runRequest(
                                            viewModel,
                                            HotStocksModuleRequest(1, null),
                                            viewModel.stockLiveData,
                                            0L,
                                            false,
                                            false,
                                            28
                                        )
                                    }

                                    // Fund: the card shows only a title from the entry, and the
                                    // rank data is filled in later by the type 3 branch.
                                    HomeSavingsUserV2Fragment.PRODUCT_FUND -> {
                                        StatisticsUtil.getInstance()
                                            .trackView("FinanceTab_MutualFunds_View")
                                        if (fragment.fundCard == null) {
                                            fragment.fundCard = SavingFundHolder(fragment.productBoardLayout())
                                        }
                                        fragment.fundCard?.let { card ->
                                            card.titleView?.text = product.title
                                            // androidIndexUrl is stored as the fund name here, in
                                            // the same way it becomes the stock and target codes
                                            // in the sibling cases.
                                            card.fundName = product.androidIndexUrl
                                        }
                                        val viewModel = fragment.viewModel as HomeSavingsViewModel
                                        AppToolkit.runRequest(
                                            viewModel,
                                            FundModuleRequest(1, null),
                                            viewModel.fundLiveData,
                                            0L,
                                            false,
                                            false,
                                            28
                                        )
                                    }

                                    // Target: same pattern, with results going to targetLiveData
                                    // and later read by the branch for any other type.
                                    HomeSavingsUserV2Fragment.PRODUCT_TARGET -> {
                                        // target
                                        StatisticsUtil.getInstance()
                                            .trackView("FinanceTab_TargetSavings_View")
                                        if (fragment.targetCard == null) {
                                            fragment.targetCard = SavingTargetView(fragment.productBoardLayout())
                                        }
                                        fragment.targetCard?.let { card ->
                                            card.titleText?.text = product.title
                                            card.descText?.text = product.desc
                                            // androidIndexUrl is stored as the target code.
                                            card.targetCode = product.androidIndexUrl
                                        }
                                        val viewModel = fragment.viewModel as HomeSavingsViewModel
                                        AppToolkit.runRequest(
                                            viewModel,
                                            TargetModuleRequest(1, null),
                                            viewModel.targetLiveData,
                                            0L,
                                            false,
                                            false,
                                            28
                                        )
                                    }
                                }
                            }
                        } else {
                            // An empty or null recommendList clears every view on the product
                            // board. The card fields on the fragment are reset so the cards are
                            // created again when products return.
                            fragment.productBoardLayout()?.let { savingProductBoardLayout ->
                                savingProductBoardLayout.removeAllViews()
                            }
                            fragment.fixedSavingsCard = null
                            fragment.insuranceCard = null
                            fragment.stockCard = null
                            fragment.fundCard = null
                            fragment.targetCard = null
                        }

                        // Runs last and only for non-null data, after the cards and lists above
                        // have been set up.
                        fragment.bindSavingsHome(data)
                    }
                    // Outside the null check, so the spinner also stops when the response had no
                    // data.
                    fragment.refreshLayout()?.isRefreshing = false
                }

                is ErrorResult -> {
                    // An error leaves every view as it was and only stops the spinner.
                    fragment.refreshLayout()?.isRefreshing = false
                }
            }

            // Insurance list: fills the insurance card created by the type 0 branch.
            1 -> when (state) {
                is LoadingState -> {
                }

                is SuccessResult -> {
                    // The list is cast with element type Nothing, so the items are never read here
                    // and go to the adapter untouched.
                    val insuranceData = (state.data as CommonListResultV2<Nothing>?)?.data
                    // A null or empty list hides the card; if the card was never created, both
                    // paths do nothing.
                    if (!insuranceData.isNullOrEmpty()) {
                        fragment.insuranceCard?.let { savingInsureView ->
                            (savingInsureView.insuranceAdapter.value as SavingInsuranceAdapter?)?.setList(insuranceData)
                            savingInsureView.rootView?.setVisibleOrGone(true)
                        }
                    } else {
                        fragment.insuranceCard?.rootView?.setVisibleOrGone(false)
                    }
                    // Each remaining branch stops the spinner on success and error alike, whatever
                    // the data held.
                    fragment.refreshLayout()?.isRefreshing = false
                }

                is ErrorResult -> {
                    fragment.refreshLayout()?.isRefreshing = false
                }
            }

            // Stock list: same handling as insurance, but for the stock card and its adapter.
            2 -> when (state) {
                is LoadingState -> {
                }

                is SuccessResult -> {
                    // The stock adapter is cast without a null check, unlike the insurance adapter
                    // above.
                    val stockData = (state.data as CommonListResultV2<Nothing>?)?.data
                    if (!stockData.isNullOrEmpty()) {
                        fragment.stockCard?.let { savingStockBoardView ->
                            (savingStockBoardView.stockAdapter.value as SavingStockAdapter).setList(stockData)
                            savingStockBoardView.rootView?.setVisibleOrGone(true)
                        }
                    } else {
                        fragment.stockCard?.rootView?.setVisibleOrGone(false)
                    }
                    fragment.refreshLayout()?.isRefreshing = false
                }

                is ErrorResult -> {
                    fragment.refreshLayout()?.isRefreshing = false
                }
            }

            // Fund ranks: fills the fund card created by the type 0 branch.
            3 -> when (state) {
                is LoadingState -> {
                }

                is SuccessResult -> {
                    val data = (state.data as CommonBeanResult<QueryRankFundModuleResp>?)?.data
                    // bind the ranking data only when rankingListTypeList or recommendedFundInfoList has items
                    if (data != null && (!data.rankingListTypeList.isNullOrEmpty() || !data.recommendedFundInfoList.isNullOrEmpty())) {
                        fragment.fundCard?.bindRankData(data)
                    } else {
                        // The fallback hides only the card's content view, not a root view as the
                        // other branches do.
                        fragment.fundCard?.contentView?.setVisibleOrGone(false)
                    }
                    fragment.refreshLayout()?.isRefreshing = false
                }

                is ErrorResult -> {
                    fragment.refreshLayout()?.isRefreshing = false
                }
            }

            // Recommend content: this card does not come from the product board but is inflated on
            // first success from a stub found under submitButton.
            4 -> when (state) {
                is LoadingState -> {
                }

                is SuccessResult -> {
                    // Null data is still passed to bindData below; nothing here checks it.
                    val data = (state.data as CommonBeanResult<QueryRecommendModuleResp>?)?.data
                    // The null check keeps the stub from being inflated on later successes; if
                    // submitButton or the stub is missing, no card is made and the bind below does
                    // nothing.
                    if (fragment.recommendCard == null) {
                        fragment.submitButton?.findViewById<AsyncViewStub>(ViewIds.asyncRecomend)
                            ?.let { viewStub ->
                                viewStub.inflate2(false) {
                                    fragment.recommendCard = HotContentHolder(it).apply {
                                        bindData(data)
                                    }
                                }
                            }
                    }
                    // Binds whatever card exists at this point; a card first created in the
                    // inflate callback already received this data there.
                    fragment.recommendCard?.bindData(data)
                    fragment.refreshLayout()?.isRefreshing = false
                }

                is ErrorResult -> {
                    fragment.refreshLayout()?.isRefreshing = false
                }
            }

            // Hot products: fills the fixed savings card, showing it if either productList or
            // exclusiveList has items.
            5 -> when (state) {
                is LoadingState -> {
                }

                is SuccessResult -> {
                    // For example, an empty productList with two exclusive items hides the product
                    // list, shows the exclusive section and hides the title row.
                    val data = (state.data as CommonBeanResult<QueryHotProductModuleResp>?)?.data
                    if (data != null && (!data.productList.isNullOrEmpty() || !data.exclusiveList.isNullOrEmpty())) {
                        // 有exclusive 数据时显示即使有 productList 数据
                        fragment.fixedSavingsCard?.let { card ->
                            data.productList?.takeIf { it.isNotEmpty() }?.let { productList ->
                                card.productList?.visibility = View.VISIBLE
                                (card.productAdapter.value as SavingFixedProductListAdapter?)?.setList(productList)
                            } ?: run {
                                // Reached when productList is null or empty, since takeIf then
                                // yields null.
                                card.productList?.visibility = View.GONE
                            }
                            (card.exclusiveAdapter.value as SavingFixedProductListAdapter?)?.data?.clear()
                            // The exclusive adapter's data was cleared just above, so this refill
                            // starts from an empty list.
                            val exclusiveList = data.exclusiveList
                            // The exclusive section and the plain title row are shown as
                            // alternatives: exactly one of the two is visible after this block.
                            if (!exclusiveList.isNullOrEmpty()) {
                                (card.exclusiveAdapter.value as SavingFixedProductListAdapter).setList(exclusiveList)
                                card.exclusiveLayout?.visibility = View.VISIBLE
                                card.titleLayout?.visibility = View.GONE
                            } else {
                                card.exclusiveLayout?.visibility = View.GONE
                                card.titleLayout?.visibility = View.VISIBLE
                            }

                            // A null title keeps the text from the previous response.
                            if (data.hotProductTitle != null) {
                                card.exclusiveTitle?.text = data.hotProductTitle
                            }
                            // The card is shown only inside this block, so a result that arrives
                            // before the type 0 branch has created the card is dropped.
                            card.rootView?.setVisibleOrGone(true)
                        }
                    } else {
                        // No response data or two empty lists hides the card's root view.
                        fragment.fixedSavingsCard?.rootView?.setVisibleOrGone(false)
                    }
                    fragment.refreshLayout()?.isRefreshing = false
                }

                is ErrorResult -> {
                    fragment.refreshLayout()?.isRefreshing = false
                }
            }

            // Saving tasks: same lazy stub inflation as the recommend card, using the asyncTask
            // stub and a HomeCardHolder.
            6 -> when (state) {
                is LoadingState -> {
                }

                is SuccessResult -> {
                    val data = (state.data as CommonBeanResult<QuerySavingTaskModuleResp>?)?.data

                    // As with the recommend card, the null check prevents a second inflation, and
                    // a missing stub leaves the card null.
                    if (fragment.savingTaskCard == null) {
                        fragment.submitButton?.findViewById<AsyncViewStub>(ViewIds.asyncTask)
                            ?.let { viewStub ->
                                viewStub.inflate2(false) {
                                    fragment.savingTaskCard = HomeCardHolder(it, 7).apply {
                                        bindSavingTask(data)
                                    }
                                }
                            }
                    }
                    // Binds on every success, including null data, just as the recommend card
                    // does.
                    fragment.savingTaskCard?.bindSavingTask(data)
                    fragment.refreshLayout()?.isRefreshing = false
                }

                is ErrorResult -> {
                    fragment.refreshLayout()?.isRefreshing = false
                }
            }

            else -> when (state) {
                is LoadingState -> {
                }

                is SuccessResult -> {
                    // Any type outside 0 to 6, such as 7 or -1, ends up here and is read as target
                    // savings; a null payload, data or trendingTarget all give null.
                    val data = (state.data as CommonBeanResult<QueryTargetSavingsModuleResp>?)?.data?.trendingTarget
                    // A null or empty trending list hides the target card; otherwise its adapter
                    // is filled and the card shown.
                    if (!data.isNullOrEmpty()) {
                        fragment.targetCard?.let { savingTargetView ->
                            (savingTargetView.targetAdapter.value as SavingTargetAdapter).setList(
                                data
                            )
                            savingTargetView.rootView?.setVisibleOrGone(true)
                        }
                    } else {
                        // With no target card created yet, this hide does nothing, matching the
                        // other card branches.
                        fragment.targetCard?.rootView?.setVisibleOrGone(false)
                    }
                    fragment.refreshLayout()?.isRefreshing = false
                }

                is ErrorResult -> {
                    fragment.refreshLayout()?.isRefreshing = false
                }
            }
        }
    }

}
