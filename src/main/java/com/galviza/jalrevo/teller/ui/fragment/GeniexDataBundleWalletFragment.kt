/*
 * Shows one data-bundle category's items in a three-column grid, with a quick-access item in the
 * list footer. The items come from a category parsed from the "listJson" argument. Remark tips
 * come from a view model shared with the parent fragment and keyed by operator id, and
 * quick-access data comes from an activity-scoped view model. Clicking an item publishes its
 * details as a fragment result on the activity's fragment manager. Saving and restoring state
 * copies "operatorCode" and "listJson" back into the arguments so the lazy fields can read them
 * again.
 */
package com.galviza.jalrevo.teller.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bd.ItemClickListener
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.core.bean.BillQuickAccessBean
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.viewmodel.ModelBillQuickAccessItem
import com.galviza.jalrevo.custom_view.decoration.DataBundleSpacingItemDecoration
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.teller.bean.GeniexDataBundleInfoCategoryBean
import com.galviza.jalrevo.teller.bean.GeniexDataBundleInfoItemChildBean
import com.galviza.jalrevo.teller.bean.GeniexItemTipsBean
import com.galviza.jalrevo.teller.ui.adapter.GeniexDataBundleDiffCallBack
import com.galviza.jalrevo.teller.ui.adapter.GeniexDataBundleWalletAdapter
import com.galviza.jalrevo.teller.viewmodel.BillQuickAccessDataViewModel
import com.galviza.jalrevo.teller.viewmodel.GeniexDataBundleTipsDataViewModel
import ed.QuickAccessDataObserver
import ed.TipsDataObserver
import app.resources11.IdRes
import app.resources2.LayoutRes
import com.galviza.jalrevo.core.base.SuccessResult
import json.JsonParser
import pj.ChildItemClickListener

class GeniexDataBundleWalletFragment : BaseMvvmFragment<BaseViewModel>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Empty when the argument is missing; it is the key used to pick this page's entry from the
     * tips map.
     */
    val operatorId by lazy {
        arguments?.getString("operatorCode") ?: ""
    }
    private val categoryId by lazy {
        arguments?.getString("categoryId") ?: ""
    }

    /**
     * Gives 0 when the key is absent, and DEFAULT_INDEX only when there are no arguments at all.
     */
    private val index by lazy {
        arguments?.getInt("index", 0) ?: DEFAULT_INDEX
    }
    private val layoutManager by lazy { GridLayoutManager(context, 3, RecyclerView.VERTICAL, false) }

    /**
     * Missing or empty JSON yields null. The value is cached on first read, so rewriting
     * "listJson" in the arguments afterwards does not change it.
     */
    val categoryBean by lazy {
        val listJson = arguments?.getString("listJson") ?: ""
        if (listJson.isNotEmpty()) {
            JsonParser.fromJson(
                listJson,
                GeniexDataBundleInfoCategoryBean::class.java
            )
        } else {
            null
        }
    }

    /**
     * Set only by initView; until then updateQuickAccess leaves the footer alone through the safe
     * calls.
     */
    var footItem: ModelBillQuickAccessItem? =null

    /** The page the quick access entries are tracked under: this page's class name. */
    val pageName: String
        get() = javaClass.simpleName

    /**
     * The diff callback lets setDiffNewData compare old and new item lists instead of replacing
     * them wholesale.
     */
    val adapter by lazy {
        GeniexDataBundleWalletAdapter(
            LayoutRes.qt_item_data_bundle_wallet_item_child
        ).apply {
            setDiffCallback(GeniexDataBundleDiffCallBack())
        }
    }

    override fun getLayoutId(): Int {
        return LayoutRes.qt_fragment_geniex_data_bundle_wallet
    }

    override fun initData() {
        // Falls back to an empty list when the category or its itemList is null.
        categoryBean?.itemList?.let {
            adapter.setDiffNewData(it)
        } ?: adapter.setDiffNewData(arrayListOf())
        //订阅 tips数据变化
        tipsViewModel.tipsLiveData.value?.let {
            // When the tips map has no entry for this operator, the existing remarks are left as
            // they are.
            val list = it.get(operatorId)
            if (list != null) {
                applyRemarks(list)
            }
        }
        tipsViewModel.tipsLiveData.observe(this,TipsDataObserver(this))

        //快速访问数据变化
        quickAccessViewModel.quickAccessData.value?.let {
            updateQuickAccess(it)
        }

        quickAccessViewModel.quickAccessData.observe(this,QuickAccessDataObserver(this))
    }

    private val tipsViewModel by viewModels<GeniexDataBundleTipsDataViewModel>(
        ownerProducer = {
            requireParentFragment()
        }
    )

    private val quickAccessViewModel by activityViewModels<BillQuickAccessDataViewModel>()

    override fun initView(): Int {
        super.initView()
        // Returns before any view setup, so footItem stays null and the adapter gets no footer or
        // listeners.
        if (context == null) {
            return 0
        }
        val dataBundleWalletRecyclerView = requireView().findViewById<RecyclerView>(IdRes.data_bundle_wallet_ry)
        dataBundleWalletRecyclerView.layoutManager = layoutManager
        // The column count 3 matches the grid's span count, with 8dp spacing between cells.
        dataBundleWalletRecyclerView.addItemDecoration(DataBundleSpacingItemDecoration(3, 8f.dp, 0, true))
        dataBundleWalletRecyclerView.adapter = adapter

        // Passing the RecyclerView as parent gives the footer proper layout params, and
        // attachToRoot is false because the adapter adds it as a footer.
        val footView = LayoutInflater.from(requireContext()).inflate(
            LayoutRes.qt_item_data_bundle_wallet_foot,
            dataBundleWalletRecyclerView,
            false
        )
        footItem =  footView.findViewById<ModelBillQuickAccessItem>(IdRes.model_quick_access_item)
        footItem?.init("w2",pageName)

        adapter.setEmptyView(LayoutRes.qt_fragment_data_bundle_wallet_empty)
        adapter.addFooterView(footView)

        adapter.setOnItemClickListener(ItemClickListener(this))
        adapter.setOnItemChildClickListener(ChildItemClickListener(this))

        return 0
    }

    override fun initListener() {

    }

    fun clearFindViewByIdCache() {

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        //保存operatorid
        outState.putString("operatorCode",operatorId)

        arguments?.getString("listJson")?.let {
            if (it.isNotEmpty()) {
                outState.putString("listJson",it)
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Only non-empty saved values are copied back, and a new Bundle is created when the
        // fragment has no arguments.
        savedInstanceState?.getString("operatorCode")?.let {
            if (it.isNotEmpty()) {
                arguments = (arguments ?: Bundle()).apply { putString("operatorCode", it) }
            }
        }

        savedInstanceState?.getString("listJson")?.let {
            if (it.isNotEmpty()) {
                arguments = (arguments ?: Bundle()).apply { putString("listJson", it) }
            }
        }
    }
    /**
     * 发送点击事件回调
     */
    fun sendDataBundleItemResult(item: GeniexDataBundleInfoItemChildBean) {
        // The biller fields are null when categoryBean is null.
        val bundle = bundleOf(
            "BUNDLE_KEY_PAYMENT_ITEM_BILLERNAME" to categoryBean?.billerName,
            "BUNDLE_KEY_PAYMENT_ITEM_BILLERID" to categoryBean?.billerId,
            "BUNDLE_KEY_PAYMENT_ITEM_CATEGORYID" to categoryBean?.bundleCategoryId,
            "BUNDLE_KEY_PAYMENT_ITEM_PAYMENTITEMID" to item.itemId,
            "BUNDLE_KEY_PAYMENT_ITEM_PAYMENTITEMNAME" to item.itemName,
            "BUNDLE_KEY_PAYMENT_ITEM_PAYMENT_ITEM_DES" to item.description,
            "BUNDLE_KEY_PAYMENT_ITEM_AMOUNT" to item.price,
            "BUNDLE_KEY_PAYMENT_ITEM_VALIDITY" to item.validity
        )
        // Sent on the activity's fragment manager, so only a listener registered there under this
        // request key receives it.
        requireActivity().supportFragmentManager?.setFragmentResult(
            "REQUEST_CODE_CLICK_DATA_BUNDLE_ITEM",
            bundle
        )
    }

    fun applyRemarks(tips: ArrayList<GeniexItemTipsBean>) {
        // Each item takes the remark of the first tip whose paymentItemId matches its itemId, and
        // items with no match are cleared to "". For example, items A and B with tips [A:"hot"]
        // end up as A "hot" and B "".
        for (it in adapter.data) {
            val clickRemarks = tips.find { remark -> remark.paymentItemId == it.itemId }
            if (clickRemarks!= null) {
                it.remark = clickRemarks.remark
            } else {
                it.remark = ""
            }
        }
        // Remarks are changed in place, so the diff path cannot see them and the whole list is
        // redrawn.
        adapter.notifyDataSetChanged()
    }

    fun updateQuickAccess(resource: Any?) {
        // The quick-access loader posts LoadingState, then SuccessResult(response) or ErrorResult.
        val result = (resource as? SuccessResult<*>)?.data as? CommonBeanResult<*> ?: return
        val bean = result.data as? BillQuickAccessBean
        // The footer is updated only for a successful response with a non-empty list; otherwise it
        // keeps the data it already shows.
        if (result.isSuccess() && bean?.list?.isNullOrEmpty() == false) {
            footItem?.setData(bean)
        }
    }
}
