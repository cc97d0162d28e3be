/*
 * Shows one TV payment category as a two-column staggered grid, with a quick-access footer under
 * the items. The category bean arrives as JSON in the arguments and fills the adapter. Two
 * activity-scoped view models feed it: a map of tips keyed by operator code, which sets each
 * item's remark, and a quick-access result, which fills the footer. getLayoutId loads the data and
 * registers the observers, and setupViewModel builds the RecyclerView and footer. The operator
 * code and JSON are kept in the saved state and copied back into the arguments when the view state
 * is restored.
 */
package com.galviza.jalrevo.teller.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.billpayment.home.TvPaymentItemClickListener
import com.google.gson.Gson
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.BillQuickAccessBean
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.viewmodel.ModelBillQuickAccessItem
import com.galviza.jalrevo.custom_view.CatchCrashStaggeredGridLayoutManager
import com.galviza.jalrevo.custom_view.StaggeredGridItemDecoration
import com.galviza.jalrevo.teller.bean.TvItemTipsBean
import com.galviza.jalrevo.teller.bean.TvListByCategoryIdResp
import com.galviza.jalrevo.teller.ui.adapter.TvPaymentListAdapter
import com.galviza.jalrevo.teller.ui.adapter.TvDiffCallBack
import com.galviza.jalrevo.teller.viewmodel.BillQuickAccessDataViewModel
import com.galviza.jalrevo.teller.viewmodel.TvTipsDataViewModel
import com.blankj.utilcode.util.SizeUtils

class TvPaymentListFragment : BaseMvvmFragment<BaseViewModel>() {

    /**
     * Falls back to an empty string, so lookups in the tips map use "" when the argument is
     * missing.
     */
    val operatorIdLazy = lazy { arguments?.getString("operatorCode") ?: "" }
    private val categoryIdLazy = lazy { arguments?.getString("categoryId") }
    val categoryLazy = lazy {
        arguments?.getString("listJson")?.let {
            // Null when there is no listJson argument; Gson throws on malformed JSON instead of
            // returning null.
            Gson().fromJson(it, TvListByCategoryIdResp.TvCategoryBean::class.java)
        }
    }
    /**
     * The diff callback lets setDiffNewData compare old and new lists instead of replacing the
     * whole list.
     */
    private val adapterLazy = lazy { TvPaymentListAdapter().apply { setDiffCallback(TvDiffCallBack()) } }
    var footQuickAccessItem: ModelBillQuickAccessItem? = null

    /** The page the quick access entries are tracked under: this page's class name. */
    val pageName: String
        get() = javaClass.simpleName

    /**
     * Scoped to the activity, so the same instance and its LiveData are shared with anything else
     * scoped to that activity.
     */
    private val billQuickAccessViewModelLazy =
        viewModels<BillQuickAccessDataViewModel>(ownerProducer = { requireActivity() })
    private val tvTipsViewModelLazy = viewModels<TvTipsDataViewModel>(ownerProducer = { requireActivity() })

    val listAdapter: TvPaymentListAdapter get() = adapterLazy.value

    override fun getLayoutId4(): Int {
        return LayoutRes.qt_fragment_tv_payment_list
    }

    override fun getLayoutId(): Int {
        // A missing category or item list still gives the adapter an empty list, so its empty view
        // can appear.
        categoryLazy.value?.itemList?.let {
            listAdapter.setDiffNewData(it)
        } ?: listAdapter.setDiffNewData(ArrayList())

        val tvTipsViewModel = tvTipsViewModelLazy.value
        val operateId = operatorIdLazy.value
        // Applies any tips already loaded right away, before the observer below receives its first
        // value.
        tvTipsViewModel.tipsListLiveData.value?.get(operateId)?.let {
            applyTipsRemarks(it)
        }

        // Observed with the fragment as owner; each new map reapplies remarks for this fragment's
        // operator only.
        tvTipsViewModelLazy.value.tipsListLiveData.observe(this) { map ->
            map?.get(operatorIdLazy.value)?.let {
                applyTipsRemarks(it)
            }
        }

        val billQuickAccessViewModel = billQuickAccessViewModelLazy.value
        // Shows a result that is already cached in the shared view model; values that are not
        // ResultState are ignored.
        billQuickAccessViewModel.quickAccessData.let { result ->
            (result.value as? ResultState<*>)?.let { showQuickAccessResult(it) }
        }

        billQuickAccessViewModel.quickAccessData.observe(this) { result ->
            if (result is ResultState<*>) {
                showQuickAccessResult(result)
            }
        }
        return 0
    }

    override fun initData() {

    }

    override fun setupViewModel(): Int {
        super.setupViewModel()
        context?.let {
            val rvList: RecyclerView = findViewById(ViewIds.ry_payment_list)
            // Two spans in a vertical grid.
            val layoutManager = CatchCrashStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            rvList.layoutManager = layoutManager
            // 10 dp converted to pixels for the item spacing, e.g. 30 px at a density of 3.
            val px10 = SizeUtils.dp2px(10f)
            rvList.addItemDecoration(StaggeredGridItemDecoration(px10))
            rvList.adapter = listAdapter
            // Inflated without a parent and added to the adapter below as its footer.
            val footView = LayoutInflater.from(it).inflate(LayoutRes.qt_item_tv_foot, null)
            footQuickAccessItem = footView.findViewById(ViewIds.model_quick_access_item)
            // Both values are passed unchanged to the footer's setup.
            footQuickAccessItem?.setup("17", pageName)
            // Shown by the adapter in place of the rows when it has no data.
            listAdapter.setEmptyView(LayoutRes.qt_fragment_data_bundle_wallet_empty)
            listAdapter.addFooterView(footView)

            // A single listener object handles both whole-item and child-view clicks.
            val clickListener = TvPaymentItemClickListener(this@TvPaymentListFragment)
            listAdapter.setOnItemClickListener(clickListener)
            listAdapter.setOnItemChildClickListener(clickListener)
        }

        return 0
    }

    /**
     * Matches each row to a tip by paymentItemId == itemId; rows with no match get "" so stale
     * remarks are cleared. With tips for A and C and rows A and B, A gets its remark and B gets
     * "". A full refresh follows because every row may change.
     */
    fun applyTipsRemarks(list: ArrayList<TvItemTipsBean>) {
        listAdapter.data.forEach { item ->
            (list.find { it.paymentItemId == item.itemId })?.let {
                item.remark = it.remark
            } ?: run { item.remark = "" }
        }
        listAdapter.notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    fun showQuickAccessResult(result: ResultState<*>) {
        // Updates the footer only for a successful call whose bean reports success and holds a
        // non-empty list. In every other case, and while the footer is still null, the footer
        // keeps what it had.
        if (result is SuccessResult<*>) {
            val beanResult = result.data as CommonBeanResult<BillQuickAccessBean>?
            if (beanResult != null && beanResult.isSuccess) {
                val data = (result.data as CommonBeanResult<BillQuickAccessBean>?)?.data
                if (data?.list?.isNotEmpty() == true) {
                    footQuickAccessItem?.setData((result.data as CommonBeanResult<BillQuickAccessBean>?)?.data)
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the lazy value, which may be the "" default.
        outState.putString("operatorCode", operatorIdLazy.value)
        arguments?.getString("listJson")?.let { s ->
            if (s.isNotEmpty()) {
                outState.putString("listJson", s)
            }
        }
    }

    /**
     * Copies the saved values back into the arguments, creating a Bundle if there is none. The
     * lazies read the arguments only on first access, so this affects only those not yet read.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            it.getString("operatorCode")?.let { s ->
                if (s.isNotEmpty()) {
                    (arguments ?: Bundle().also { b -> arguments = b }).putString("operatorCode", s)
                }
            }

            it.getString("listJson")?.let { s ->
                if (s.isNotEmpty()) {
                    (arguments ?: Bundle().also { b -> arguments = b }).putString("listJson", s)
                }
            }
        }
    }
}
