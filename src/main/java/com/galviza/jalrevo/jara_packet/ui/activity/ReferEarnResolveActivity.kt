package com.galviza.jalrevo.jara_packet.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseMVPActivity
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.custom_view.Layout2 as CustomViewStyles
import com.galviza.jalrevo.custom_view.dialog.ToastDialog
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnDetailsResp
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnRecordsResp
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnResolveResp
import com.galviza.jalrevo.jara_packet.ui.adapter.ReferEarnResolveRVAdapter
import com.galviza.jalrevo.jara_packet.ui.dialog.ReferEarnRichDialog
import com.galviza.jalrevo.jara_packet.ui.dialog.RichTextDialog
import com.galviza.jalrevo.jara_packet.ui.mvp.contract.ReferEarnResolveContract
import com.horcrux.svg.ScreenHelpers
import app.account.login.ClickDispatcher
import app.jara.refer.ResolveConfirmListener
import app.resources11.IdRes
import app.resources11.LayoutRes
import app.resources11.StringRes2
import app.util.formatCurrency
import referearn.ReferEarnResolvePresenter
import resources.ColorRes2

/**
 * Withdrawal page of one refer-and-earn reward, opened with its id in extra_data.
 */
@Route(path = "/refer_earn/resolve")
class ReferEarnResolveActivity : BaseMVPActivity<ReferEarnResolvePresenter>(),
    ReferEarnResolveContract.View {

    var referNo = ""

    /**
     * Status of the loaded reward; 0 until the detail arrives.
     */
    var status = 0

    /**
     * One-based page of invitee records last asked for.
     */
    var pageNo = 1

    private var adapter: ReferEarnResolveRVAdapter? = null

    companion object {
        const val defaultValue = 0
    }

    override fun getCoroutineScope(): LifecycleCoroutineScope {
        return lifecycleScope
    }

    override fun getLayoutId(): Int {
        return LayoutRes.jp_activity_refer_earn_resolve
    }

    override fun createPresenter(): IBasePresenter<*> {
        return ReferEarnResolvePresenter()
    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.jp_refer_earn_bg))
        adapter = ReferEarnResolveRVAdapter(this)
        findViewById<RecyclerView>(IdRes.rvResolve)?.apply {
            layoutManager = LinearLayoutManager(this@ReferEarnResolveActivity)
            adapter = this@ReferEarnResolveActivity.adapter
        }
        val clickListener = ClickDispatcher(this, 25)
        findViewById<View>(IdRes.tvWithdraw)?.setOnClickListener(clickListener)
        findViewById<View>(IdRes.ivExpand)?.setOnClickListener(clickListener)
    }

    override fun initData() {
        referNo = intent.getStringExtra("extra_data") ?: ""
        pageNo = 1
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        showLoadingView(true)
        presenter.queryResolveConfig()
        loadDetail()
    }

    private fun loadDetail() {
        if (referNo.isEmpty()) {
            showLoadingView(false)
            return
        }
        presenter.queryReferEarnById(referNo)
    }

    override fun referEarnDetail(result: CommonBeanResult<*>) {
        showLoadingView(false)
        val detail = result.data as ReferEarnDetailsResp? ?: return
        status = detail.status
        findViewById<TextView>(IdRes.tvAmount)?.text = formatCurrency(detail.withdrawAmt, false)
        findViewById<TextView>(IdRes.tvResolveRate)?.text = "${detail.authRate}%"
        pageNo = 1
        presenter.queryReferEarnRecords(referNo, pageNo)
    }

    override fun referEarnResolveConfig(result: CommonBeanResult<*>) {
        val config = result.data as ReferEarnResolveResp? ?: return
        findViewById<TextView>(IdRes.tvResolveTip2)?.text =
            getString(StringRes2.jp_resolve_tip_2, "${config.authRate}%")
    }

    override fun queryReferRecordsResult(records: CommonBeanResult<*>) {
        val page = records.data as ReferEarnRecordsResp? ?: return
        val list = adapter ?: return
        // The first page replaces the rows; later pages are appended.
        if (page.curPage <= 1L) {
            list.setData(ArrayList(page.list))
        } else {
            list.dataList.addAll(page.list)
        }
        list.notifyDataSetChanged()
        findViewById<ImageView>(IdRes.ivExpand)?.visibility =
            if (page.curPage < page.totalPage) View.VISIBLE else View.GONE
    }

    /**
     * After a withdraw attempt the reward is loaded again, so the status and amount follow it.
     */
    override fun withDrawCallback() {
        showLoadingView(false)
        loadDetail()
    }

    override fun showLoadingView(show: Boolean) {
        showLoadingDialog(show)
    }

    override fun showRichDialog(type: Int, content: String?, bottomContent: String?, extraParam: String?) {
        val confirmInterface: RichTextDialog.ConfirmInterface =
            if (type == ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC_RATE) {
                ResolveConfirmListener(this)
            } else {
                WithdrawConfirm(type)
            }
        ReferEarnRichDialog(this, type, confirmInterface).apply {
            show()
            setContent(content)
            setBottomContent(bottomContent)
        }
    }

    override fun showToastDialog(message: String?) {
        val dialog = ToastDialog(this, CustomViewStyles.cv_toast_dialog)
        ScreenHelpers.setToastContent(dialog, message, null, dialog, 0)
        ScreenHelpers.showToastWithIcon(dialog, null, dialog, 2000L)
    }

    /**
     * Confirming the order-confirm dialog creates the withdrawal; the other dialogs only close.
     */
    private inner class WithdrawConfirm(val type: Int) : RichTextDialog.ConfirmInterface {
        override fun confirm(confirm: Boolean) {
            if (confirm && type == ReferEarnRichDialog.RE_TYPE_ENALBE_ORDER_CONFIRM) {
                showLoadingView(true)
                presenter.referEarnWithDrawCreate(referNo)
            }
        }
    }
}
