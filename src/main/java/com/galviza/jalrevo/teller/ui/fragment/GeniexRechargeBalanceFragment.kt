/*
 * Shows a three-column grid of recharge amounts for one biller, with each item's remark taken from
 * a separate list of tips, plus a quick-access panel fed by an activity-scoped view model.
 * loadData starts a cached balance prefetch and a fresh query, which both feed balanceLiveData,
 * and it reads the shared quick-access data. initListener's observers fill the adapter from
 * balanceLiveData and tipsList from paramsLiveData. refreshRemarks then merges the two by
 * paymentItemId, whichever of them arrives last. View lookups go through viewCache, and EventBus
 * is registered in setupView and unregistered in onDestroyView, with the cache cleared there too.
 */
package com.galviza.jalrevo.teller.ui.fragment

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cache.prefetchBalance
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.bean.BillQuickAccessBean
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.viewmodel.ModelBillQuickAccessItem
import com.galviza.jalrevo.custom_view.decoration.GridSpacingItemDecoration
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.teller.bean.GeniexItemTipsBean
import com.galviza.jalrevo.teller.bean.StringParams
import com.galviza.jalrevo.teller.ui.adapter.GeniexRechargeAmountGridAdapter
import com.galviza.jalrevo.teller.viewmodel.BillQuickAccessDataViewModel
import com.galviza.jalrevo.teller.viewmodel.GeniexRechargeBalanceViewModel
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.launch
import listener.GeniexRechargeItemClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.CacheStore
import com.galviza.jalrevo.core.base.SuccessResult
import resource.Resource

class GeniexRechargeBalanceFragment : BaseMvvmFragment<GeniexRechargeBalanceViewModel>() {

    companion object {
        const val DEFAULT_RESULT = 0
    }

    /**
     * Keyed by view id, this holds only views that were found, so it refers to the current view
     * hierarchy and must be emptied when that hierarchy is destroyed.
     */
    private val viewCache: MutableMap<Int, android.view.View> = mutableMapOf()

    /**
     * Replaced as a whole by each accepted paramsLiveData result and read only by refreshRemarks.
     */
    private val tipsList: MutableList<GeniexItemTipsBean> = mutableListOf()

    /**
     * Falls back to an empty string when there are no arguments or the key is absent.
     */
    private val billerIdLazy = lazy { arguments?.getString("key_operator_id") ?: "" }
    private val quickAccessViewModelLazy = activityViewModels<BillQuickAccessDataViewModel>()
    private val layoutManagerLazy = lazy { GridLayoutManager(context, 3, RecyclerView.VERTICAL, false) }
    private val amountAdapterLazy = lazy { GeniexRechargeAmountGridAdapter() }


    override fun getLayoutId(): Int = R.layout.qt_fragment_geniex_recharge_balance

    override fun loadData() {
        viewModel?.let { vm ->
            val billerId = billerIdLazy.value
            // For biller "A1" this gives "queryGeniexRechargeBalanceInfoA1", which is then wrapped
            // as "Pref_queryGeniexRechargeBalanceInfoA1_" before createCacheKey.
            val cacheKey = "queryGeniexRechargeBalanceInfo$billerId"
            val balanceLiveData = vm.balanceLiveData
            val prefKey = CacheStore.createCacheKey("Pref_${cacheKey}_")
            // 86400 seconds = one day
            vm.viewModelScope.launch {
                prefetchBalance(balanceLiveData, prefKey, 86400, billerId)
            }
        }
        viewModel?.queryBalance(billerIdLazy.value)
        // The current value is applied at once, and the observer below can deliver the same value
        // again when it becomes active.
        quickAccessViewModelLazy.value.quickAccessData.value?.let { updateQuickAccess(it) }
        quickAccessViewModelLazy.value.quickAccessData
            .apply {
                observe(this@GeniexRechargeBalanceFragment, Observer { updateQuickAccess(it) })
            }
    }

    override fun initListener() {
        getAmountAdapter().setOnItemClickListener(GeniexRechargeItemClickListener(this))
        viewModel?.balanceLiveData?.apply {
            observe(this@GeniexRechargeBalanceFragment, Observer {
                when (it) {
                    is Resource.Loading<*> -> {}

                    is Resource.Success -> {
                        it.data.run {
                            // The loaders are hidden on every Success, even when isSuccess is
                            // false or data is null.
                            getCachedView(R.id.cpi_recharge_loading_bg)?.visibility = View.GONE
                            (getCachedView(R.id.cpi_recharge_loading) as CircularProgressIndicator?)?.visibility = View.GONE
                            if (isSuccess && data != null) {
                                getAmountAdapter().setList(data)
                                // Tips may have arrived before the amounts, so remarks are merged
                                // here as well as in the params observer.
                                if (tipsList.isNotEmpty()) {
                                    refreshRemarks()
                                }
                            }
                        }
                    }

                    is Resource.Error<*> -> {}
                }
            })
        }

        viewModel?.paramsLiveData?.apply {
            observe(this@GeniexRechargeBalanceFragment, Observer {
                when (it) {
                    is Resource.Loading<*> -> {}

                    is Resource.Success -> {
                        // The result is used only when the LiveData's pendingValue is a
                        // StringParams with a non-empty str; otherwise it is dropped.
                        val params = this@apply.pendingValue as? StringParams
                        it.data.run {
                            if (isSuccess && data != null && !TextUtils.isEmpty(params?.str)) {
                                tipsList.clear()
                                tipsList.addAll(data)
                                refreshRemarks()
                            }
                        }
                    }

                    is Resource.Error<*> -> {}
                }
            })
        }
    }
    override fun setupView(): Int {
        super.setupView()
        EventBus.getDefault().register(this)
        getCachedView(R.id.ry_recharge_amount).let {
            (it as RecyclerView).layoutManager = layoutManagerLazy.value
            it.adapter = getAmountAdapter()
            it.addItemDecoration(GridSpacingItemDecoration(3, 10.dp, 0, true))
        }
        return DEFAULT_RESULT
    }

    /**
     * For each adapter item this takes the first tip with the same paymentItemId, or "" when none
     * matches, so remarks from earlier tips are cleared. With items 1 and 2 and a single tip for 2
     * with remark "x", item 1 gets "" and item 2 gets "x".
     */
    private fun refreshRemarks() {
        getAmountAdapter().data.forEach {
            val tipsBean = tipsList.find { tipsBean -> tipsBean.paymentItemId == it.paymentItemId }
            it.remark = if (tipsBean != null) tipsBean.remark else ""
        }
        // Each remark is changed in place, so the whole list is redrawn.
        getAmountAdapter().notifyDataSetChanged()
    }

    fun updateQuickAccess(it: Any?) {
        // The quick-access loader posts LoadingState, then SuccessResult(response) or ErrorResult.
        val result = (it as? SuccessResult<*>)?.data as? CommonBeanResult<*> ?: return
        if ((result as? CommonResult)?.isSuccess == true) {
            val bean = result.data as? BillQuickAccessBean
            // An empty or missing list also leaves the panel showing its earlier data.
            if (bean?.list?.isNotEmpty() == true) {
                (getCachedView(R.id.model_quick_access_item) as ModelBillQuickAccessItem?)?.setData(bean)
            }
        }
    }

    fun clearCache() {
        viewCache.clear()
    }

    fun getAmountAdapter(): GeniexRechargeAmountGridAdapter {
        return amountAdapterLazy.value
    }

    /**
     * Delivered on the main thread, so both the query and any view work run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(event: MessageEvent?) {
        event ?: return
        when (event.eventType) {
            532 -> {
                LogUtils.d("testsend oooeventbus")
                // Queries with an empty id rather than billerIdLazy's value.
                viewModel?.queryBalance("")
            }
        }
    }

    /**
     * This undoes the register call in setupView, then drops the cached views of the destroyed
     * hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        clearCache()
    }

    /**
     * Returns null when the view is not created yet or the id is absent; nulls are not cached, so
     * later calls look the view up again.
     */
    private fun getCachedView(viewId: Int): android.view.View? {
        var view: android.view.View? = viewCache[viewId]
        if (view == null) {
            this.view?.findViewById<android.view.View>(viewId)?.let {
                view = it
                viewCache[viewId] = it
            }
        }
        return view
    }
}
