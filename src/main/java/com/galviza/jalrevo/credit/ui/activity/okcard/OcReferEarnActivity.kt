package com.galviza.jalrevo.credit.ui.activity.okcard

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import airtime.ListenerDispatcher
import app.credit.callback2.ClickDispatcher
import app.credit.callback2.ReferEarnViewFinder
import app.credit.callback2.ReferEarnWithdrawListener
import app.credit.repay.ReferEarnHomePresenter
import app.resources7.LayoutIds
import app.theme.ColorRes2
import app.util.CommonUtils
import app.view.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMVPActivity
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.CommonLongResult
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.resp.OcInviteListResp
import com.galviza.jalrevo.credit.bean.resp.OcMarqueeResp
import com.galviza.jalrevo.credit.bean.resp.OcSumRewardResp
import com.galviza.jalrevo.credit.bean.resp.ReferEarnHomeResp
import com.galviza.jalrevo.credit.contract.OcReferEarnHomeContract
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcReferEarnRvAdapter
import com.galviza.jalrevo.credit.ui.dialog.OcREUnFreezeDialog
import com.galviza.jalrevo.credit.ui.dialog.OcReferEarnWithdrawDialog
import com.galviza.jalrevo.custom_view.marqueeview.MarqueeView
import com.jalrevo.lib.ui.titlebar.PpTitleBar

/**
 * OK card refer-and-earn home: reward balance and withdraw, the invited friends (first 6 rows until
 * expanded) and the invite-all button. Data comes from ReferEarnHomePresenter; clicks go through
 * ClickDispatcher kind 1 and the rows through ListenerDispatcher kind 17.
 */
@Route(path = "/credit_score/oc_refer_earn_activity")
class OcReferEarnActivity : BaseMVPActivity<ReferEarnHomePresenter>(), OcReferEarnHomeContract.View {

    private val titleBar by lazy { ReferEarnViewFinder(this, 0).invoke() as PpTitleBar }
    private val inviteAllView by lazy { ReferEarnViewFinder(this, 3).invoke() as RelativeLayout }
    @get:JvmName("getMoreViewProperty") private val moreView by lazy { ReferEarnViewFinder(this, 4).invoke() as TextView }
    private val recyclerView by lazy { ReferEarnViewFinder(this, 5).invoke() as RecyclerView }
    private val cashScheduleView by lazy { ReferEarnViewFinder(this, 7).invoke() as TextView }
    private val withdrawView by lazy { ReferEarnViewFinder(this, 8).invoke() as TextView }
    private val rewardView by lazy { findViewById<TextView>(R.id.tvReward) }
    private val totalRewardView by lazy { findViewById<TextView>(R.id.tvTotalReward) }
    private val marqueeView by lazy { findViewById<MarqueeView>(R.id.marqueeView) }

    @get:JvmName("getContactAdapterProperty") private val contactAdapter by lazy { OcReferEarnRvAdapter(this) }

    /** Phones of the invited friends who have not joined yet (activeStatus -1), for invite-all. */
    val inviteContacts: ArrayList<String> = ArrayList()

    /** Reward the user can withdraw now (ReferEarnHome.withdrawAmt). */
    var withdrawBalance: Long = 0L

    /** Smallest withdrawable amount (the OK card base amount). */
    var minWithdrawAmount: Long = 0L

    /** Whether the invite list shows all rows or only the first 6. */
    var expanded: Boolean = false

    override fun createPresenter(): IBasePresenter<*> = ReferEarnHomePresenter()

    override fun getLayoutId(): Int = LayoutIds.cs_oc_refer_earn_activity

    override fun initData() {
    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        contactAdapter.setItemViewOnClickListener(ListenerDispatcher(this, 17))
        recyclerView.adapter = contactAdapter
        val clickDispatcher = ClickDispatcher(this, 1)
        setDebouncedClickListener(clickDispatcher, inviteAllView)
        setDebouncedClickListener(clickDispatcher, withdrawView)
        setDebouncedClickListener(clickDispatcher, moreView)
        // The title's right text and the cash schedule both open the rewards/withdraw history.
        setDebouncedClickListener({ openHistory() }, titleBar.rightTextView)
        setDebouncedClickListener({ openHistory() }, cashScheduleView)
    }

    override fun processLogic(savedInstanceState: android.os.Bundle?) {
        presenter.queryReferEarnHome()
        presenter.querySumReward()
        presenter.okCardBaseAmount()
        presenter.inviteList()
        presenter.queryMarquee()
        presenter.queryHasUnfreeze()
    }

    fun getContactAdapter(): OcReferEarnRvAdapter = contactAdapter

    fun getMoreView(): TextView = moreView

    private fun openHistory() {
        ARouter.getInstance().build("/credit_score/oc_refer_earn_history_activity").navigation(this)
    }

    override fun showLoadingView(show: Boolean) {
        showLoadingDialog(show)
    }

    override fun queryReferEarnHomeResult(result: ReferEarnHomeResp) {
        val home = result.data
        withdrawBalance = home.withdrawAmt
        withdrawView.isEnabled = home.withdrawEnable
        inviteAllView.visibility = if (home.shareEnable) View.VISIBLE else View.GONE
    }

    override fun inviteListResult(result: OcInviteListResp) {
        val list = result.data
        inviteContacts.clear()
        // The same "+" number form the row's own invite button sends (ListenerDispatcher kind 17).
        list.filter { it.activeStatus == -1 && it.friendPhone.length >= 5 }.forEach {
            inviteContacts.add("+" + it.friendPhone.substring(1, 4) + it.friendPhone.substring(5))
        }
        contactAdapter.setData(list)
        moreView.visibility = if (contactAdapter.getTotalCount() > 6) View.VISIBLE else View.GONE
    }

    override fun sumRewardResult(result: OcSumRewardResp) {
        rewardView?.text = BaseApplication.getCurrencySymbol() + CommonUtils.formatAmountIntegerPart(result.data.reward)
        totalRewardView?.text = BaseApplication.getCurrencySymbol() + CommonUtils.formatAmountIntegerPart(result.data.totalReward)
    }

    override fun hasUnfreeze() {
        OcREUnFreezeDialog(this).show()
    }

    override fun withdrawResult(result: Int) {
        val dialog = OcReferEarnWithdrawDialog(this, ReferEarnWithdrawListener(this))
        dialog.show()
        dialog.setType(result)
    }

    override fun okCardBaseAmountResult(result: CommonLongResult) {
        minWithdrawAmount = result.data
    }

    override fun queryMarqueeResult(result: OcMarqueeResp) {
        marqueeView?.showMessages(result.data)
    }

    companion object {
        const val defaultIndex = 0
        const val DEFAULT_VALUE = 0
    }
}
