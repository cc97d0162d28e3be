/*
 * Lists a user's raise records fetched from the credit API. processLogic sends queryRaiseRecord
 * through the view model's runRequest into resultLiveData. initData observes that LiveData, and on
 * a SuccessResult passes the response's records to refreshList. refreshList toggles the empty view
 * and replaces the adapter's records. setupView must have attached the adapter for the list to
 * appear.
 */
package com.galviza.jalrevo.credit.ui.activity.vellelix

import core.R as CoreR

import credit.R

import app.cache.CreditRepository

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.imagepipeline.nativecode.runRequest
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.credit.bean.RaiseRecord
import com.galviza.jalrevo.credit.ui.adapter.vellelix.CLCreditManagementAdapter
import com.galviza.jalrevo.credit.ui.viewmodel.CreditManagementViewModel
import com.galviza.jalrevo.custom_view.DividerDecoration

@Route(path = "/credit_score/credit_management_activity", name = "Credit提额管理页(废弃)")
class CLCreditManagementActivity : BaseMvvmActivity<CreditManagementViewModel>() {
    private val recyclerView = lazy { findViewById<RecyclerView>(R.id.recycler_view) }
    /**
     * Looked up as nullable, so a layout without an empty view just skips the toggle.
     */
    private val emptyView = lazy { findViewById<View?>(R.id.empty_view) }
    private val adapter = lazy { CLCreditManagementAdapter() }

    override fun getLayoutId(): Int = R.layout.cs_activity_credit_management

    override fun initData() {
        // Only a finished request fills the list; its records are the response's data.
        viewModel.resultLiveData.observe(this) { state ->
            if (state is SuccessResult<*>) {
                // Unchecked cast; a null result or null records reaches refreshList as null and
                // shows the empty view.
                refreshList((state.data as CommonListResultV2<RaiseRecord>?)?.data)
            }
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        val model = viewModel
        model.runRequest({ CreditRepository.getInstance().creditApi.queryRaiseRecord() }, model.resultLiveData)
    }

    /**
     * Null and empty lists both show the empty view, and the adapter still takes the list and
     * fully redraws, clearing old rows.
     */
    fun refreshList(list: List<RaiseRecord>?) {
        emptyView.value?.visibility =
            if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
        adapter.value.let { adapter ->
            adapter.records = list
            adapter.notifyDataSetChanged()
        }
    }

    override fun setupView() {
        // super runs first so the base class's view setup happens before the list is configured
        // here.
        super.setupView()
        initStatusBar(ContextCompat.getColor(this, CoreR.color.ppColorBackgroundLight))
        recyclerView.value.layoutManager = LinearLayoutManager(this)
        // Dividers use the dark background color and dp values converted to pixels; drawLastItem
        // is turned off for the last row.
        recyclerView.value.addItemDecoration(
            DividerDecoration(
            ContextCompat.getColor(this, CoreR.color.ppColorBackgroundDark),
                DensityUtil.dp2px(0.5f), DensityUtil.dp2px(12f), DensityUtil.dp2px(12f)
        ).also {
            it.drawLastItem = false
        })
        recyclerView.value.adapter = adapter.value
    }
}
