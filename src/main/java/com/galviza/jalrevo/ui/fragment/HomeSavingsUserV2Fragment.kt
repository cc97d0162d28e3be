package com.galviza.jalrevo.ui.fragment

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.finance.hot.HotContentHolder
import app.home.ui.HomeSavingsDialogClickListener
import app.home.ui.HomeSavingsListener
import app.home.ui.HomeSavingsModuleFactory
import app.home.ui.HomeSavingsPagerListener
import app.home.ui.HomeSavingsResultHandler
import app.home.ui.HomeSavingsViewLookup
import app.home3.SavingFixedView
import app.home3.SavingFundHolder
import app.home3.SavingInsuranceView
import app.home3.SavingStockView
import app.home3.SavingTargetView
import app.common.prefs.AppUtils2
import app.util.CommonUtils
import app.view.setVisibleOrGone
import app.widget.HomeCardHolder
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.custom_view.swipe.VerticalSwipeRefreshLayout
import com.galviza.jalrevo.main.R
import com.galviza.jalrevo.main.export.bean.rsp.FinanceSavingsV1HomeResp
import com.galviza.jalrevo.main.export.bean.rsp.ProductData
import com.galviza.jalrevo.ui.adapter.saving.SavingAccountAdapter
import com.galviza.jalrevo.ui.adapter.saving.SavingPageGridMenuAdapter
import com.galviza.jalrevo.viewmodule.HomeSavingsViewModel
import com.shencoder.pagergridlayoutmanager.PagerGridLayoutManager

/**
 * The savings tab for a logged-in user: total assets, the savings accounts, the product grid and
 * the product cards of the recommend list. Results are bound by [HomeSavingsResultHandler].
 */
class HomeSavingsUserV2Fragment : BaseMvvmFragment<HomeSavingsViewModel>() {

    val logTag: String = "HomeSavingsUserV2Fragment"

    /** The inflated root, also read by the result handler to find its async stubs. */
    var submitButton: View? = null

    var savingsHomeResp: FinanceSavingsV1HomeResp? = null

    var accountAdapter: SavingAccountAdapter? = null

    var productAdapter: SavingPageGridMenuAdapter? = null

    @JvmField
    var indicatorDots: ArrayList<ImageView>? = null

    var fixedSavingsCard: SavingFixedView? = null

    var insuranceCard: SavingInsuranceView? = null

    var stockCard: SavingStockView? = null

    var fundCard: SavingFundHolder? = null

    var targetCard: SavingTargetView? = null

    var recommendCard: HotContentHolder? = null

    var savingTaskCard: HomeCardHolder? = null

    val productItems: Lazy<ArrayList<ProductData>> = lazy { ArrayList<ProductData>() }

    var productRecyclerView: Lazy<RecyclerView?> = lazy { HomeSavingsViewLookup(this, 0).invoke() as RecyclerView? }

    var totalAssetsView: Lazy<TextView?> = lazy { HomeSavingsViewLookup(this, 9).invoke() as TextView? }

    var indicatorLayout: Lazy<LinearLayout?> = lazy { HomeSavingsViewLookup(this, 16).invoke() as LinearLayout? }

    val mContext: Context?
        get() = context

    override fun getLayoutId(): Int {
        return R.layout.main_home_savings_v2_fragment
    }

    fun refreshLayout(): VerticalSwipeRefreshLayout? {
        return HomeSavingsViewLookup(this, 2).invoke() as VerticalSwipeRefreshLayout?
    }

    fun yesterdayEarningsView(): TextView? {
        return HomeSavingsViewLookup(this, 8).invoke() as TextView?
    }

    fun productBoardLayout(): LinearLayout? {
        return HomeSavingsViewLookup(this, 14).invoke() as LinearLayout?
    }

    override fun initView(): Int {
        submitButton = rootView
        val listener = HomeSavingsListener(this)
        refreshLayout()?.setOnRefreshListener(listener)

        (HomeSavingsViewLookup(this, 4).invoke() as RecyclerView?)?.let { accountList ->
            accountAdapter = SavingAccountAdapter()
            accountList.layoutManager = LinearLayoutManager(accountList.context, RecyclerView.HORIZONTAL, false)
            accountList.adapter = accountAdapter
        }

        productRecyclerView.value?.let { grid ->
            val layoutManager = PagerGridLayoutManager(2, 4)
            layoutManager.x = HomeSavingsPagerListener(this)
            grid.layoutManager = layoutManager
            productAdapter = SavingPageGridMenuAdapter(grid.context).also {
                it.setItemViewOnClickListener(listener)
            }
            grid.adapter = productAdapter
        }

        (HomeSavingsViewLookup(this, 10).invoke() as ImageView?)?.setOnClickListener {
            AppUtils2.putBooleanPref(SHOW_BALANCE_KEY, !isBalanceShown())
            savingsHomeResp?.let { bindSavingsHome(it) }
        }
        (HomeSavingsViewLookup(this, 6).invoke() as ImageView?)
            ?.setOnClickListener(HomeSavingsDialogClickListener(this, 1))
        return 0
    }

    override fun initData() {
        mViewModel.financeSavingsLiveData.observe(viewLifecycleOwner) {
            HomeSavingsResultHandler(this, 0).invoke(it)
        }
    }

    override fun loadData() {
        refreshLayout()?.isRefreshing = true
        mViewModel.getFinanceSavingsV1Home()
    }

    private fun isBalanceShown(): Boolean {
        return AppUtils2.getBooleanPref(SHOW_BALANCE_KEY, false) && BaseApplication.hasLogin()
    }

    /**
     * Applies the balance visibility to the amounts and shows the fortune block once a home
     * response arrived.
     */
    fun bindSavingsHome(data: FinanceSavingsV1HomeResp) {
        savingsHomeResp = data
        (HomeSavingsViewLookup(this, 12).invoke() as ConstraintLayout?)?.setVisibleOrGone(true)
        val shown = isBalanceShown()
        (HomeSavingsViewLookup(this, 10).invoke() as ImageView?)?.isSelected = shown
        if (shown) {
            totalAssetsView.value?.text = CommonUtils.formatCurrency(data.totalAsserts, true)
            yesterdayEarningsView()?.text = data.totalYesterdayEarnings
        } else {
            totalAssetsView.value?.text = HIDDEN_AMOUNT
            yesterdayEarningsView()?.text = HIDDEN_AMOUNT
        }
        accountAdapter?.let { adapter ->
            adapter.isAmountVisible = shown
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        indicatorDots = null
        fixedSavingsCard = null
        insuranceCard = null
        stockCard = null
        fundCard = null
        targetCard = null
        recommendCard = null
        savingTaskCard = null
        submitButton = null
        productRecyclerView = lazy { HomeSavingsViewLookup(this, 0).invoke() as RecyclerView? }
        totalAssetsView = lazy { HomeSavingsViewLookup(this, 9).invoke() as TextView? }
        indicatorLayout = lazy { HomeSavingsViewLookup(this, 16).invoke() as LinearLayout? }
        super.onDestroyView()
    }

    companion object {
        private const val SHOW_BALANCE_KEY = "main_sp_show_balance"

        private const val HIDDEN_AMOUNT = "****"

        const val PRODUCT_FIXED_SAVINGS = "FixedSavings"

        const val PRODUCT_INSURANCE = "Insurance"

        const val PRODUCT_STOCK = "Stock"

        const val PRODUCT_FUND = "Fund"

        const val PRODUCT_TARGET = "TargetSavings"

        const val PRODUCT_FIXED_SAVINGS_MODULE = 1

        const val PRODUCT_INSURANCE_MODULE = 2

        const val PRODUCT_SAVING_MODULE = 3

        const val PRODUCT_STOCK_MODULE = 4

        const val PRODUCT_FUND_MODULE = 5

        const val PRODUCT_TARGET_MODULE = 6

        @JvmField
        val FACTORY: HomeSavingsModuleFactory = HomeSavingsModuleFactory

        @JvmStatic
        fun newInstance(): HomeSavingsUserV2Fragment {
            return FACTORY.newInstance()
        }
    }
}
