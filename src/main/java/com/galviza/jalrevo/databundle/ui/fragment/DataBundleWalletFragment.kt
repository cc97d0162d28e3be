/*
 * Shows one data-bundle category as a four-column grid of bundle items, with a "more service"
 * footer at the end. The operator code, view type and category JSON come from the fragment
 * arguments. onSaveInstanceState and onViewStateRestored copy these through the saved state so
 * they survive recreation. setupViewModel parses the category and wires up the list, adapter and
 * footer. getLayoutId fills the adapter and subscribes to tips and quick-access data held in view
 * models scoped to the parent fragment.
 */
package com.galviza.jalrevo.databundle.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.bean.BillQuickAccessBean
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.custom_view.decoration.DataBundleSpacingItemDecoration
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.databundle.viewmodel.DataBundleTipsDataViewModel
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.teller.bean.DataBundleExtraItemInfo
import com.galviza.jalrevo.teller.bean.DataBundleListByCategoryIdResp.DataBundleWalletCategoryBean
import com.galviza.jalrevo.teller.bean.DataBundleListByCategoryIdResp.DataBundleWalletItemChildBean
import com.galviza.jalrevo.teller.databinding.QtFragmentDataBundleWalletBinding
import com.galviza.jalrevo.teller.ui.adapter.DataBundleWalletAdapter
import com.galviza.jalrevo.teller.ui.view.ModelBillerMoreService
import com.galviza.jalrevo.teller.viewmodel.BillQuickAccessDataViewModel
import databundle.DataBundleWalletClickListener

class DataBundleWalletFragment : BaseMvvmVBFragment<BaseViewModel, QtFragmentDataBundleWalletBinding>() {
    // 套餐分类
    var categoryBean: DataBundleWalletCategoryBean? = null

    /**
     * Four spans per row; built lazily because it needs the fragment's context.
     */
    val gridLayoutManagerLazy = lazy {
        GridLayoutManager(getContext(), 4)
    }

    // 选中的OPERATOR_CODE
    val operatorCodeLazy = lazy {
        var code = ""
        val arguments = arguments
        if (arguments != null) {
            code = arguments.getString("operatorCode", code)
        }
        return@lazy code
    }

    // 类型
    val viewTypeLazy = lazy {
        var type = 0
        val arguments = arguments
        if (arguments != null) {
            type = arguments.getInt("type", type)
        }
        return@lazy type
    }

    // 快捷入口
    val quickAccessViewModelLazy =
        viewModels<BillQuickAccessDataViewModel>(ownerProducer = { requireParentFragment() })

    // 标示
    val tipsViewModelLazy =
        viewModels<DataBundleTipsDataViewModel>(ownerProducer = { requireParentFragment() })

    // more service
    var moreServiceView: ModelBillerMoreService? = null

    val adapterLazy = lazy {
        DataBundleWalletAdapter(ArrayList())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 选中的OPERATOR_CODE
        outState.putString("operatorCode", operatorCodeLazy.value)
        outState.putInt("type", viewTypeLazy.value)

        // Only a non-empty list JSON is saved; a missing or empty one is left out of the state.
        arguments?.let {
            it.getString("listJson")?.let { listJson ->
                if (listJson.isNotEmpty()) {
                    outState.putString("listJson", listJson)
                }
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            // Creates the arguments bundle if there is none, so the restored values have a place
            // to live for the lazies and setupViewModel.
            val args = arguments ?: Bundle().also { b -> arguments = b }
            // Empty or missing saved strings are skipped, so an existing argument is kept rather
            // than overwritten with an empty value.
            it.getString("operatorCode")?.takeIf { code -> code.isNotEmpty() }?.let { code ->
                args.putString("operatorCode", code)
            }
            it.getString("listJson")?.takeIf { listJson -> listJson.isNotEmpty() }?.let { listJson ->
                args.putString("listJson", listJson)
            }
            // Checked by key, so a missing "type" does not overwrite the argument with getInt's
            // default of 0.
            if (it.containsKey("type")) {
                args.putInt("type", it.getInt("type"))
            }
        }
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()
        val listJson = arguments?.getString("listJson") ?: ""
        // Missing or empty JSON gives a null category, which getLayoutId turns into an empty list.
        categoryBean = if (listJson.isNotEmpty()) {
            ScreenHelpers.parseJson(
                DataBundleWalletCategoryBean::class.java,
                listJson
            )
        } else {
            null
        }
        // All list and footer setup is skipped when the fragment has no context.
        context?.let { _ ->
            binding?.dataBundleWalletRy?.layoutManager = gridLayoutManagerLazy.value
            binding?.dataBundleWalletRy?.addItemDecoration(DataBundleSpacingItemDecoration(10.dp, 0.dp))
            binding?.dataBundleWalletRy?.adapter = adapter()
            // Bundle taps reach the page through this listener.
            adapter().clickListener = DataBundleWalletClickListener(this)
            val footerView = LayoutInflater.from(context)
                .inflate(R.layout.qt_item_data_bundle_wallet_foot, binding?.dataBundleWalletRy, false)
            moreServiceView = footerView.findViewById(R.id.moreServiceLayout)
            moreServiceView?.loadServices("34", false)
            adapter().setEmptyView(R.layout.qt_fragment_data_bundle_wallet_empty)
            adapter().addFooterView(footerView)
            // When an item is chosen, the list smoothly scrolls so that position comes into view.
            adapter().onItemChoose = { position ->
                binding?.dataBundleWalletRy?.smoothScrollToPosition(position)
            }
        }
        return 0
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): QtFragmentDataBundleWalletBinding {
        return QtFragmentDataBundleWalletBinding.inflate(inflater, parent, false)
    }

    fun adapter() = adapterLazy.value


    override fun getLayoutId(): Int {
        // 重新赋值列表
        val sourceList = categoryBean?.itemList ?: ArrayList()
        categoryBean?.billerId

        adapter().isCover = categoryBean?.isCover
        // Earlier selection state is reset before the list is refilled.
        adapter().singleChooseService = null
        adapter().childItems.clear()
        // Entries of itemList that are not DataBundleWalletItemChildBean are dropped, so only
        // child beans are listed.
        adapter().childItems.addAll(sourceList.mapNotNull {
            if (it is DataBundleWalletItemChildBean)
                it
            else
                null
        })
        // Listed now; tips, when they come, list them again with the operator's spot.
        adapter().updateTips(null, null)
        adapter().cancelViewSelectedStatus()
        adapter().cancelAllSelectViewsStatus()

        // 获取标示
        tipsViewModelLazy.value.tipsLiveData.value?.let {
            (it as? Map<*, *>)?.get(operatorCodeLazy.value) as? DataBundleExtraItemInfo
        }?.let {
            showTips(it)
        }

        tipsViewModelLazy.value.tipsLiveData.observe(this) { tips ->
            ((tips as? Map<*, *>)?.get(operatorCodeLazy.value) as? DataBundleExtraItemInfo)?.let {
                showTips(it)
            }
        }

        (quickAccessViewModelLazy.value.quickAccessData.value as? ResultState<CommonBeanResult<BillQuickAccessBean>>)?.let {
            handleQuickAccessResult(it)
        }

        quickAccessViewModelLazy.value.quickAccessData.observe(this) {
            (it as? ResultState<CommonBeanResult<BillQuickAccessBean>>)?.let { result -> handleQuickAccessResult(result) }
        }

        return 0
    }

    override fun initData() {
    }

    fun showTips(info: DataBundleExtraItemInfo) {
        // For example, type 1 shows only the bundle tips, while type 0 also passes the operator's
        // customized spot.
        if (viewTypeLazy.value != 0) {
            adapter().updateTips(null, info.bundleTips)
        } else {
            adapter().updateTips(info.customizedSpot, info.bundleTips)
        }
    }

    fun handleQuickAccessResult(result: ResultState<CommonBeanResult<BillQuickAccessBean>>) {
        // Loading or failed states, unsuccessful responses and empty lists all leave the footer
        // unchanged.
        if (result is SuccessResult) {
            if (result.data?.isSuccess == true) {
                result.data?.data?.list?.takeIf { it.isNotEmpty() }?.let {
                    moreServiceView?.showQuickAccess(result.data?.data)
                }
            }
        }
    }
}
