/*
 * Shows a list of AI templates, parsed from the JSON string in the "listJson" argument, in a
 * two-column grid with spacing and a footer row. When the user taps a template, it is posted as a
 * fragment result on the activity's fragment manager. The JSON string is written to the saved
 * state and put back into the arguments on restore, so the list can be rebuilt from the same
 * source. Views are looked up through a per-view cache that is emptied when the view is destroyed.
 */
package com.galviza.jalrevo.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.R
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.custom_view.decoration.DataBundleSpacingItemDecoration
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.main.export.bean.rsp.AIModelBean
import com.galviza.jalrevo.main.export.bean.rsp.AIModelListBean
import com.galviza.jalrevo.ui.adapter.ai.AITemplateItemListAdapter
import com.galviza.jalrevo.ui.adapter.holder.AIItemDataDiffCallBack
import json.JsonConverter
import listener.AiModelClickListener

class AITemplateItemFragment:BaseMvvmFragment<BaseViewModel>() {


    /**
     * Each read builds a new two-column vertical GridLayoutManager, so it is read only once, in
     * initView; a layout manager cannot be attached to more than one RecyclerView.
     */
    private val layoutManager
        get() = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)

    /**
     * Falls back to 0 when there are no arguments or the key is absent.
     */
    private val index by lazy {
        arguments?.getInt("index", 0)?:0
    }

    /**
     * Null when "listJson" is missing or empty. Being lazy, it is parsed once on first access, and
     * later changes to arguments (such as in onViewStateRestored) are not seen after that.
     */
    private val listBean by lazy {
        var tmpStr = arguments?.getString("listJson")?:""
        if (tmpStr.isNotEmpty()){
            JsonConverter.fromJson(tmpStr, AIModelListBean::class.java)
        }else null
    }

    override fun getLayoutId(): Int {
        return R.layout.main_fragment_ai_template_item_list
    }

    override fun initData() {
    }

    override fun setupView(): Int {
        // When listBean or its data is null, the adapter still gets an empty list, so the grid
        // never keeps stale items.
        listBean?.data?.let {
            adapter.setDiffNewData(it.toMutableList())
        }?:run {
            adapter.setDiffNewData(arrayListOf<AIModelBean>())
        }
        return 0
    }

    override fun initView(): Int {
        super.initView()
        context?.let {
            // The cache is filled from view here, so this only works once the fragment's view
            // exists; the !! throws if the id is not in the layout.
            findViewCached<RecyclerView>(R.id.data_bundle_wallet_ry)!!.apply {
                layoutManager = this@AITemplateItemFragment.layoutManager
                addItemDecoration(
                    //8 dp spacing between the two columns
                    DataBundleSpacingItemDecoration(2, getDp(8f),  0, true)
                )
                adapter = this@AITemplateItemFragment.adapter
            }
            // The RecyclerView is passed only to supply layout params; attachToRoot is false
            // because the adapter adds the view as its footer.
            val view =
                LayoutInflater.from(context).inflate(
                    R.layout.main_item_ai_template_list_foot,
                    findViewCached<RecyclerView>(R.id.data_bundle_wallet_ry),
                    false
                )
            adapter.addFooterView(view)
            // The position is mapped back to the template through adapter.getItem and handed to
            // leaveCurrentPage.
            adapter.setOnItemClickListener { _, _, position ->
                leaveCurrentPage(adapter.getItem(position))
            }
        }
        return 0
    }


    /**
     * Lazy, so setupView or initView, whichever runs first, creates it. The diff callback is what
     * lets setDiffNewData work out item changes instead of replacing the whole list.
     */
    private val adapter by lazy {
        AITemplateItemListAdapter(
            R.layout.main_item_ai_template_item_child
        ).apply {
            setDiffCallback(AIItemDataDiffCallBack())
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy; clearing them makes the next lookup
        // search the new view.
        clearViewCache()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only a non-empty JSON string is saved, matching listBean, which treats empty as no data.
        arguments?.getString("listJson")?.let {
            if (it.isNotEmpty()) {
                outState.putString("listJson", it)
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.getString("listJson")?.let {
            if (it.isNotEmpty()){
                // Replaces the arguments with a bundle holding only "listJson", so other argument
                // keys such as "index" are not kept.
                arguments = bundleOf("listJson" to it)
            }
        }
    }



    // Views looked up by id, kept until the fragment's view is destroyed
    private val viewCache = mutableMapOf<Int, View>()

    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findViewCached(@IdRes id: Int): T? {
        var viewTmp = viewCache[id]
        if (viewTmp == null) {
            viewTmp = view?.findViewById<View>(id)
            if (viewTmp != null) {
                viewCache[id] = viewTmp
            }
        }
        return viewTmp as T?
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Hands the tapped template to the AI home page (REQUEST_CODE_CLICK_AI_MODEL_ITEM, listened to
     * on the activity's fragment manager; this page sits in the gallery's), which leaves this page
     * for the picture selection of that template.
     */
    private fun leaveCurrentPage(model: AIModelBean) {
        requireActivity().supportFragmentManager.setFragmentResult(
            "REQUEST_CODE_CLICK_AI_MODEL_ITEM",
            bundleOf(AiModelClickListener.BUNDLE_KEY_AI_MODEL_ITEM to model)
        )
    }

}
