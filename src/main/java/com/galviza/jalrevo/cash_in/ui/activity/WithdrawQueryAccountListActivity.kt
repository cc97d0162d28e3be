package com.galviza.jalrevo.cash_in.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bridge.NetworkClients
import app.callback.SwitchingTextWatcher
import app.callback2.WithdrawAccountItemClickListener
import app.callback2.WithdrawQueryResultHandler
import app.resources4.LayoutRes
import app.resources4.ViewIdRes
import app.valrebex.dialog.ClickHandler
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.cash_in.R
import com.galviza.jalrevo.cash_in.ui.adapter.WithDrawNearByAdapter
import com.galviza.jalrevo.cash_in.ui.adapter.WithDrawQueryByKeyAdapter
import com.galviza.jalrevo.cash_in.ui.adapter.WithDrawRecentlyAdapter
import com.galviza.jalrevo.cash_in.ui.viewmodel.WithdrawViewModel
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.req.QueryRecipientReq
import com.galviza.jalrevo.cash_in.bean.response.NearbyAgentsResp
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Picks the agent to withdraw cash at: type the agent's phone number or code plate, or choose a
 * recently used or nearby agent. The choice opens the withdraw amount input.
 */
@Route(path = "/cashout/withdraw_query_account")
class WithdrawQueryAccountListActivity : BaseMvvmActivity<WithdrawViewModel>() {

    companion object {
        /**
         * Opens the amount input for the chosen agent account.
         */
        @JvmStatic
        fun onAccountSelected(transType: String?, memberId: String?, phone: String?, accountNo: String?) {
            ARouter.getInstance().build("/cash_in_out/withdraw_input_amount")
                .withString("sn_no", accountNo)
                .withString("core_order_source_type", transType)
                .withString("member_id", memberId)
                .withString("phone", phone)
                .navigation()
        }
    }

    val searchInput: EditText by lazy { findViewById(R.id.et_search) }
    val statusView: View by lazy { findViewById(R.id.search_status_view) }
    val noResultView: View by lazy { findViewById(R.id.no_result_view) }
    val sectionTitleView: TextView by lazy { findViewById(ViewIdRes.tv_title) }
    val sectionView: View by lazy { findViewById(R.id.rv_recently) }
    val containerLazy: Lazy<View> = lazy { findViewById<View>(R.id.nearby_container) }
    val hintLayout: Lazy<LinearLayout?> = lazy { findViewById<LinearLayout>(R.id.hint_layout) }

    val recentAdapter: WithDrawRecentlyAdapter by lazy { WithDrawRecentlyAdapter() }
    val nearbyAdapter: WithDrawNearByAdapter by lazy { WithDrawNearByAdapter() }
    val listAdapter: WithDrawQueryByKeyAdapter by lazy { WithDrawQueryByKeyAdapter() }

    fun memberAdapter(): WithDrawQueryByKeyAdapter = listAdapter

    fun nearbyAdapter(): WithDrawNearByAdapter = nearbyAdapter

    fun recentAdapter(): WithDrawRecentlyAdapter = recentAdapter

    fun contentLayout(): View = findViewById(R.id.content_layout)

    fun emptyView(): View = findViewById(R.id.empty_view)

    fun resultTitleText(): TextView = findViewById(R.id.tv_result_title)

    fun memberListView(): RecyclerView = findViewById(R.id.rv_member)

    override fun getLayoutId(): Int = LayoutRes.cash_in_activity_withdraw_query_account

    override fun setupView() {
        super.setupView()
        bindList(memberListView(), listAdapter)
        listAdapter.setOnItemClickListener(WithdrawAccountItemClickListener(this, 0))
        bindList(findViewById(R.id.rv_nearby), nearbyAdapter)
        nearbyAdapter.setOnItemClickListener(WithdrawAccountItemClickListener(this, 1))
        bindList(findViewById(R.id.rv_recently), recentAdapter)
        recentAdapter.setOnItemClickListener(WithdrawAccountItemClickListener(this, 2))

        searchInput.addTextChangedListener(SwitchingTextWatcher(this, 5))
        findViewById<View>(ViewIdRes.ivScan).setOnClickListener(ClickHandler(this, 12))
        findViewById<View>(ViewIdRes.ivClear).setOnClickListener(ClickHandler(this, 12))
    }

    private fun bindList(list: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        viewModel.statusData.observe(this, Observer { WithdrawQueryResultHandler(this, 0).invoke(it) })
        viewModel.historyData.observe(this, Observer { WithdrawQueryResultHandler(this, 1).invoke(it) })

        // Nearby agents come from the withdraw home page.
        @Suppress("UNCHECKED_CAST")
        val nearby = intent.getSerializableExtra("KEY_DATA") as List<NearbyAgentsResp.NearbyShopListBean>?
        if (!nearby.isNullOrEmpty()) {
            nearbyAdapter.setList(nearby)
            containerLazy.value.visibility = View.VISIBLE
        }

        val liveData = viewModel.historyData
        viewModel.viewModelScope.launch {
            liveData.value = LoadingState
            try {
                liveData.value = SuccessResult(withContext(Dispatchers.IO) {
                    NetworkClients.payApiService.queryRecentlyMerchantList(QueryRecipientReq(3, 0))
                })
            } catch (e: Exception) {
                liveData.value = ErrorResult(CommonUtils.getErrorMessage(e))
            }
        }
    }

    /**
     * No recent agent and nothing searched: only the empty view shows.
     */
    fun showEmptyState() {
        contentLayout().visibility = View.GONE
        emptyView().visibility = View.VISIBLE
    }
}
