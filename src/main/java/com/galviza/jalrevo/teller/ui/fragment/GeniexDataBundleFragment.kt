/*
 * Shows one operator's data bundle categories as tabs over a ViewPager2, using the operator code
 * from the fragment arguments. loadData asks the view model for the category list and the tips.
 * When the category list arrives, observeData copies it into the shared categories list, updates
 * the pager adapter's operator code, category list and item ids, and jumps back to the first page.
 * Successful tips results are stored, keyed by operator id, in the tipsCacheData map of a second
 * view model. The EventBus subscription made in initView lets event type 531 query the tips again.
 */
package com.galviza.jalrevo.teller.ui.fragment

import android.text.TextUtils
import android.view.View

import androidx.fragment.app.createViewModelLazy
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.teller.bean.GeniexDataBundleInfoCategoryBean
import com.galviza.jalrevo.teller.bean.GeniexItemTipsBean
import com.galviza.jalrevo.teller.bean.StringParams
import com.galviza.jalrevo.teller.ui.adapter.GeniexBundlePagerAdapter
import com.galviza.jalrevo.teller.viewmodel.GeniexDataBundleTipsDataViewModel
import com.galviza.jalrevo.teller.viewmodel.GeniexDataBundleViewModel
import com.blankj.utilcode.util.LogUtils

import app.resources11.IdRes
import app.resources2.LayoutRes

import resource.Resource

import livedata.observeLiveDataWithError

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GeniexDataBundleFragment : BaseMvvmFragment<GeniexDataBundleViewModel>() {

    /**
     * Falls back to an empty string when there are no arguments or no such key, so the queries
     * still run, with "" as the code.
     */
    private val operatorCodeLazy = lazy {
        arguments?.getString("operatorCode") ?: ""
    }

    /**
     * Scoped to this fragment's own viewModelStore rather than the activity's.
     */
    private val tipsViewModelLazy = createViewModelLazy(
        GeniexDataBundleTipsDataViewModel::class,
        { viewModelStore },
    )

    private lateinit var bundleTypePagerAdapter: GeniexBundlePagerAdapter

    /**
     * The adapter and the tab title callback both hold this same list instance, so clearing and
     * refilling it updates both.
     */
    private val categories = ArrayList<GeniexDataBundleInfoCategoryBean>()

    override fun getLayoutId(): Int {
        return LayoutRes.qt_fragment_geniex_data_bundle
    }

    override fun initView(): Int {
        super.initView()
        // Must stay paired with the unregister call in onDestroyView, or the bus keeps a reference
        // to a fragment whose view is gone.
        EventBus.getDefault().register(this)
        bundleTypePagerAdapter = GeniexBundlePagerAdapter(this)
        requireView().findViewById<ViewPager2>(IdRes.bundle_vp).adapter = bundleTypePagerAdapter
        requireView().findViewById<ViewPager2>(IdRes.bundle_vp).isUserInputEnabled = true
        // The third argument turns on auto refresh, so the tabs are rebuilt whenever the adapter
        // is notified. getOrNull gives a null title for a position past the end of the list.
        TabLayoutMediator(
            requireView().findViewById<TabLayout>(IdRes.bundle_tabs),
            requireView().findViewById<ViewPager2>(IdRes.bundle_vp),
            true
        ) { tab, position ->
            tab.text = categories.getOrNull(position)?.name
        }.attach()

        return 0
    }

    override fun loadData() {
        queryGeniexDataBundleInfo()
        viewModel?.queryTipsData(operatorCode)
    }

    override fun observeData() {
        observeLiveDataWithError(
            viewModel?.geniexDataBundleInfoData,
            this,
            { _: Any?, result: CommonListResultV2<GeniexDataBundleInfoCategoryBean> ->
                showLoading(false)
                if (result.isSuccess) {
                    result.data?.also { categoryList ->
                        categories.clear()
                        categories.addAll(categoryList)
                        val code = operatorCode
                        val adapter = bundleTypePagerAdapter
                        adapter.operatorCode = code
                        adapter.categoryList = categories
                        // code was just assigned to adapter.operatorCode, so this line and the
                        // next use the same key. The old id list is cleared, then replaced with
                        // one id per category from createItemId(index, bean).
                        adapter.itemIdsMap[code]?.clear()
                        adapter.itemIdsMap[adapter.operatorCode] = categories.mapIndexed { index, bean ->
                            adapter.createItemId(index, bean)
                        }.toMutableList()
                        // Jumps to the first tab without animation, because the earlier position
                        // may not exist in the new list.
                        requireView().findViewById<ViewPager2>(IdRes.bundle_vp).setCurrentItem(0, false)
                        // also lets the attached TabLayoutMediator refresh the tab titles
                        bundleTypePagerAdapter.notifyDataSetChanged()
                    }
                }
            },
            { _: String ->
                showLoading(false)
            }
        )
        val tipsLiveData = viewModel?.tipsData
        if (tipsLiveData != null) {
            tipsLiveData.observe(this) { incomingData ->
                when (incomingData) {
                    is Resource.Loading<*> -> {
                    }

                    is Resource.Success -> {
                        // pendingValue holds the request parameters, whose str is used as the
                        // operator id for the cache key.
                        val params = tipsLiveData.pendingValue as StringParams?
                        val result = incomingData.data as CommonListResultV2<*>
                        // A failed or empty result leaves the cache unchanged.
                        if (!result.isSuccess || result.data == null) return@observe
                        if (!TextUtils.isEmpty(params?.str)) {
                            val tipsViewModel = tipsViewModelLazy.value
                            val operatorId = params?.str!!
                            val cacheData = result.data as ArrayList<GeniexItemTipsBean>
                            // Reuses the existing map so that tips cached for other operator ids
                            // are kept. Setting value again notifies the map's observers.
                            val tipsMap = tipsViewModel.tipsCacheData.value ?: LinkedHashMap()
                            tipsMap[operatorId] = cacheData
                            tipsViewModel.tipsCacheData.value = tipsMap
                        }
                    }

                    is Resource.Error<*> -> {

                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(event: MessageEvent?) {
        if (event == null) return
        // Only event type 531 is handled. Every other type is ignored.
        when (event.eventType) {
            531 -> {
                LogUtils.d("testsend oooeventbus")
                viewModel?.queryTipsData(operatorCode)
            }

        }
    }


    /**
     * Reads the arguments only once, on first access, through the lazy delegate.
     */
    private val operatorCode: String
        get() = operatorCodeLazy.value

    private fun queryGeniexDataBundleInfo() {
        viewModel?.queryGeniexDataBundleInfo(
            operatorCode
        )
    }

    /**
     * Shows or hides the background and the progress indicator together. If the view no longer
     * exists, this does nothing.
     */
    private fun showLoading(isLoading: Boolean) {
        view?.findViewById<View>(IdRes.cpi_bundle_loading_bg)?.visibility =
            if (isLoading) View.VISIBLE else View.GONE
        view?.findViewById<CircularProgressIndicator>(IdRes.cpi_bundle_loading)?.visibility =
            if (isLoading) View.VISIBLE else View.GONE
    }

    companion object {
        private const val defaultCode = 0

    }

}
