package com.galviza.jalrevo.account.ui.fragment.history

import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import account.history.verify.VerifyAccountHistoryClickListener
import account.history.verify.VerifyAccountHistoryResultHandler
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.callbacks2.MultiCallback
import com.galviza.jalrevo.account.R
import com.galviza.jalrevo.account.bean.AccountHistoryListRsp
import com.galviza.jalrevo.account.bean.rsp.GetSecurityFlowRsp
import com.galviza.jalrevo.account.ui.adapter.AccountHistoryRspAdapter
import com.galviza.jalrevo.account.ui.viewmodel.VerifyAccountHistoryViewModel
import com.galviza.jalrevo.core.base.BaseFragment

/**
 * One account-history question of the security flow. Without a question in its arguments it loads
 * the first one; answers are submitted from Next and the results handled by
 * VerifyAccountHistoryResultHandler.
 */
class VerifyAccountHistoryFragment : BaseFragment() {

    @JvmField var viewModel: VerifyAccountHistoryViewModel? = null
    @JvmField var securityFlow: GetSecurityFlowRsp? = null
    var historyList: AccountHistoryListRsp? = null
    var adapter: AccountHistoryRspAdapter? = null

    override fun getLayoutId(): Int = LayoutIds.ac_fragment_verify_account_history

    override fun setupViewModel(): Int {
        viewModel = ViewModelProvider(this).get(VerifyAccountHistoryViewModel::class.java)
        securityFlow = arguments?.getParcelable("_security_flow_info")
        historyList = arguments?.getParcelable("extra_data")
        return 0
    }

    override fun initView(): Int {
        val root = rootView ?: return 0
        root.findViewById<android.view.View>(ResourceIds.ivBack)
            .setOnClickListener(VerifyAccountHistoryClickListener(this, 0))
        root.findViewById<TextView>(ResourceIds.btnNext)
            .setOnClickListener(VerifyAccountHistoryClickListener(this, 1))
        adapter = AccountHistoryRspAdapter()
        root.findViewById<RecyclerView>(R.id.rvHistory).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        updateNextButton()
        return 0
    }

    override fun initData() {
        viewModel?.historyResult?.observe(viewLifecycleOwner, Observer {
            VerifyAccountHistoryResultHandler(this, this, 0).invoke(it)
        })
        viewModel?.historyDetail?.observe(viewLifecycleOwner, Observer {
            VerifyAccountHistoryResultHandler(this, this, 1).invoke(it)
        })
    }

    override fun loadData() {
        val history = historyList
        if (history != null) {
            bindHistory(history)
        } else {
            viewModel?.loadHistory(securityFlow?.flowId, securityFlow?.mobile)
        }
    }

    fun bindHistory(data: AccountHistoryListRsp) {
        rootView?.findViewById<TextView>(ResourceIds.tvQuestion)?.text = data.question
        adapter?.setOnItemClickListener(MultiCallback(0, data, this))
        adapter?.setList(data.itemList ?: emptyList())
        updateNextButton()
    }

    /** Next is enabled once at least one answer is checked. */
    fun updateNextButton() {
        rootView?.findViewById<TextView>(ResourceIds.btnNext)?.isEnabled =
            adapter?.data?.any { it.check } == true
    }
}
