package com.galviza.jalrevo.ui.fragment

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.finance.hot.HotContentHolder
import app.home.ui.InvestGuideModuleFactory
import app.home.ui.InvestGuidePagerListener
import app.home.ui.InvestGuideViewLookup
import app.home3.SavingTargetView
import app.home3.SavingCommentView
import app.home3.SavingFixedView
import app.home3.SavingFundHolder
import app.home3.SavingInsuranceView
import app.home3.SavingItemViews
import app.util.AppCommonUtils
import com.galviza.jalrevo.custom_view.CashBoxIntroductionView
import com.galviza.jalrevo.custom_view.swipe.VerticalSwipeRefreshLayout
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.main.R
import com.galviza.jalrevo.main.export.bean.rsp.ProductData
import com.galviza.jalrevo.ui.adapter.saving.SavingPageGridMenuAdapter
import com.galviza.jalrevo.viewmodule.HomeSavingsViewModel
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager

/**
 * The savings tab for a guest: product tags, the product grid, recommended modules, comments and
 * the fund introduction. Results are bound by InvestGuideCallback.
 */
class InvestGuideFragment : BaseMvvmFragment<HomeSavingsViewModel>() {

    val logTag: String = "InvestGuideFragment"

    var productAdapter: SavingPageGridMenuAdapter? = null

    @JvmField
    var indicatorViews: ArrayList<ImageView>? = null

    var hotContentHolder: HotContentHolder? = null

    var savingCommentView: SavingCommentView? = null

    var fixedView: SavingFixedView? = null

    var cashBoxItemViews: SavingItemViews? = null

    var investTabHolder: SavingTargetView? = null

    var insuranceView: SavingInsuranceView? = null

    var spendSaveViews: SavingItemViews? = null

    var fundHolder: SavingFundHolder? = null

    val productListLazy: Lazy<ArrayList<ProductData>> = lazy { ArrayList<ProductData>() }

    var productRecyclerLazy: Lazy<RecyclerView?> = lazy { InvestGuideViewLookup(this, 2).invoke() as RecyclerView? }

    var indicatorLazy: Lazy<LinearLayout?> = lazy { InvestGuideViewLookup(this, 1).invoke() as LinearLayout? }

    var tagContainerLazy: Lazy<LinearLayout?> = lazy { InvestGuideViewLookup(this, 4).invoke() as LinearLayout? }

    var fundIntroLazy: Lazy<CashBoxIntroductionView?> = lazy { InvestGuideViewLookup(this, 5).invoke() as CashBoxIntroductionView? }

    override fun getLayoutId(): Int {
        return R.layout.main_invest_guide_fg_layout
    }

    fun refreshLayout(): VerticalSwipeRefreshLayout? {
        return InvestGuideViewLookup(this, 3).invoke() as VerticalSwipeRefreshLayout?
    }

    fun recommendContainer(): LinearLayout? {
        return InvestGuideViewLookup(this, 0).invoke() as LinearLayout?
    }

    override fun isDarkMode(): Boolean {
        return AppCommonUtils.isDarkMode()
    }

    override fun initView(): Int {
        refreshLayout()?.setOnRefreshListener {
            (viewModel as HomeSavingsViewModel).loadData()
        }
        productRecyclerLazy.value?.let { grid ->
            val layoutManager = PagerGridLayoutManager(2, 4)
            layoutManager.x = InvestGuidePagerListener(this)
            grid.layoutManager = layoutManager
            productAdapter = SavingPageGridMenuAdapter(grid.context)
            grid.adapter = productAdapter
        }
        return 0
    }

    override fun loadData() {
        refreshLayout()?.isRefreshing = true
        (viewModel as HomeSavingsViewModel).loadData()
    }

    override fun onDestroyView() {
        indicatorViews = null
        hotContentHolder = null
        savingCommentView = null
        fixedView = null
        cashBoxItemViews = null
        investTabHolder = null
        insuranceView = null
        spendSaveViews = null
        fundHolder = null
        productRecyclerLazy = lazy { InvestGuideViewLookup(this, 2).invoke() as RecyclerView? }
        indicatorLazy = lazy { InvestGuideViewLookup(this, 1).invoke() as LinearLayout? }
        tagContainerLazy = lazy { InvestGuideViewLookup(this, 4).invoke() as LinearLayout? }
        fundIntroLazy = lazy { InvestGuideViewLookup(this, 5).invoke() as CashBoxIntroductionView? }
        super.onDestroyView()
    }

    companion object {
        const val FIXED_SAVINGS = HomeSavingsUserV2Fragment.PRODUCT_FIXED_SAVINGS

        const val CASH_BOX = "CashBox"

        const val TARGET_SAVING = HomeSavingsUserV2Fragment.PRODUCT_TARGET

        const val INSURANCE = HomeSavingsUserV2Fragment.PRODUCT_INSURANCE

        const val SPEND_SAVE = "SpendAndSave"

        const val MUTUAL_FUNDS = HomeSavingsUserV2Fragment.PRODUCT_FUND

        const val PRODUCT_FIXED_SAVINGS_MODULE = 1

        const val PRODUCT_INSURANCE_MODULE = 2

        const val PRODUCT_CASHBOX_MODULE = 3

        const val PRODUCT_FUND_MODULE = 4

        const val PRODUCT_TARGET_MODULE = 5

        const val PRODUCT_SPEND_SAVE_MODULE = 6

        @JvmField
        val FACTORY: InvestGuideModuleFactory = InvestGuideModuleFactory

        @JvmStatic
        fun newInstance(): InvestGuideFragment {
            return FACTORY.newInstance()
        }
    }
}
