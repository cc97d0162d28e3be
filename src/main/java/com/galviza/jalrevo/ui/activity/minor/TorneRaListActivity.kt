package com.galviza.jalrevo.ui.activity.minor

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.resources12.LayoutIds
import app.resources12.StringResources
import app.tornera.detail.TorneRaListLoadListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.main.databinding.MainActivityTorneRaListBinding
import com.galviza.jalrevo.main.export.bean.rsp.TorneRaBean
import com.galviza.jalrevo.ui.adapter.TorneRaListAdapter
import com.galviza.jalrevo.util.ToastUtils
import com.galviza.jalrevo.viewmodule.MinorViewModel

/**
 * The minor accounts the signed-in guardian acts for, opened through the "/main/minor_account_list"
 * route; a row opens that account's detail, and a pull to refresh reloads the list.
 */
@Route(path = "/main/minor_account_list")
class TorneRaListActivity : BaseMvvmActivity<MinorViewModel>() {

    lateinit var binding: MainActivityTorneRaListBinding
    lateinit var adapter: TorneRaListAdapter
    private var isFirstResume = true

    /**
     * The content view is inflated in initViewBinding below, not from a layout id.
     */
    override fun getLayoutId(): Int = 0

    override fun isForceNoNightMode(): Boolean = false

    override fun initStatusBar() {
        initStatusBar(0, true)
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        binding = MainActivityTorneRaListBinding.bind(
            layoutInflater.inflate(LayoutIds.main_activity_minor_account_list, null, false)
        )
        return binding
    }

    override fun setupView() {
        super.setupView()
        binding.titleBar.setTitle(StringResources.main_minor_account_management)
        adapter = TorneRaListAdapter(false)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val teenMemberId = adapter.getItem(position).teenMemberId
            if (!TextUtils.isEmpty(teenMemberId)) {
                ARouter.getInstance().build("/main/minor_account_detail")
                    .withString("teenMemberId", teenMemberId).navigation()
            }
        }
        binding.titleBarView.setOnRefreshListener(TorneRaListLoadListener(this, binding)::onRefresh)
    }

    override fun initData() {
        viewModel.minorListLiveData.observe(this, Observer { showList(it) })
    }

    /**
     * Reloads on every resume, so an account revoked from its detail leaves the list; only the
     * first load shows the loading dialog.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getTeenList(isFirstResume)
        isFirstResume = false
    }

    /**
     * Loading shows the dialog; a successful response fills the list (the empty view shows when
     * it has no rows); a failed one shows its message.
     */
    fun showList(state: ResultState<*>) {
        when (state) {
            is LoadingState -> showLoadingDialog(true, true)
            is SuccessResult<*> -> {
                showLoadingDialog(false, true)
                binding.titleBarView.isRefreshing = false
                val result = state.data as? CommonListResultV2<*>
                if (result != null && result.isSuccess) {
                    val list = result.data?.filterIsInstance<TorneRaBean>() ?: emptyList()
                    adapter.setList(list)
                    binding.emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
                } else if (!TextUtils.isEmpty(result?.respMsg)) {
                    ToastUtils.showLong(result?.respMsg)
                }
            }
            is ErrorResult -> {
                showLoadingDialog(false, true)
                binding.titleBarView.isRefreshing = false
                if (!TextUtils.isEmpty(state.error)) {
                    ToastUtils.showLong(state.error)
                }
            }
        }
    }
}
