package com.galviza.jalrevo.ui.activity

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home2.InviteeListPresenter
import app.resources12.LayoutIds
import app.resources12.ViewIds
import app.theme.ColorRes2
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseMVPActivity
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.main.export.bean.req.InviteeListReq
import com.galviza.jalrevo.main.export.bean.rsp.InviteeListResp
import com.galviza.jalrevo.ui.adapter.InviteeListAdapter
import com.galviza.jalrevo.ui.mvp.contract.InviteeListContract
import com.galviza.jalrevo.util.ToastUtils
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration

/**
 * The members the user invited, grouped under sticky headers by the first letter of the name,
 * each with the points the invitation earned.
 */
@Route(path = "/main/invitee_list")
class InviteeListActivity : BaseMVPActivity<InviteeListPresenter>(), InviteeListContract.IView {

    lateinit var adapter: InviteeListAdapter

    override fun getLayoutId(): Int = LayoutIds.main_invitee_list_activity

    override fun createPresenter(): IBasePresenter<*> = InviteeListPresenter()

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
        adapter = InviteeListAdapter(this)
        findViewById<RecyclerView>(ViewIds.invitee_list).apply {
            layoutManager = LinearLayoutManager(this@InviteeListActivity)
            adapter = this@InviteeListActivity.adapter
            addItemDecoration(StickyRecyclerHeadersDecoration(this@InviteeListActivity.adapter))
        }
    }

    override fun initData() {
        presenter.queryInviteeList(InviteeListReq())
    }

    /**
     * The empty state stays hidden until the first list arrives.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        findViewById<View>(ViewIds.emptyView)?.visibility = View.GONE
    }

    override fun showInviteeList(list: List<InviteeListResp.DataBean.Invitee>?) {
        adapter.setData(list)
        findViewById<View>(ViewIds.emptyView)?.visibility =
            if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }

    override fun showFailMessage(message: String?) {
        ToastUtils.showLong(message)
    }
}
