package com.galviza.jalrevo.jara_packet.ui.activity

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.login.ClickDispatcher
import app.jara.refer.RankViewSupplier
import app.resources11.LayoutRes
import app.resources11.StringRes2
import app.util.CommonUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMVPActivity
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.dialog.ToastDialog
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.jara_packet.bean.resp.RankListResp
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnPersonalRankResp
import com.galviza.jalrevo.jara_packet.ui.adapter.ReferEarnRankListAdapter
import com.galviza.jalrevo.jara_packet.ui.model.comments.ReferEarnCommentsView
import com.galviza.jalrevo.jara_packet.ui.mvp.contract.ReferEarnRankContract
import icons.jalrevo.IconResources
import referearn.ReferEarnRankPresenter
import resources.ColorRes2
import app.theme.ColorRes2 as ThemeColorRes

/**
 * Refer & Earn ranking: the user's own rank, the rank list and the comment strip. The invite row
 * shares the refer link of [referEarnId], passed as "extra_data" by the home page.
 */
@Route(path = "/refer_earn/rank")
class ReferEarnRankActivity : BaseMVPActivity<ReferEarnRankPresenter>(), ReferEarnRankContract.View {

    @JvmField var referEarnId = ""

    val titleBar = lazy(RankViewSupplier(this, 0))
    val inviteLayout = lazy(RankViewSupplier(this, 1))
    val rankRecyclerView = lazy(RankViewSupplier(this, 2))
    val amountText = lazy(RankViewSupplier(this, 3))
    val rankDescText = lazy(RankViewSupplier(this, 4))
    val nameText = lazy(RankViewSupplier(this, 5))
    val avatarImage = lazy(RankViewSupplier(this, 6))
    val commentsView = lazy(RankViewSupplier(this, 7))

    private val rankAdapter by lazy { ReferEarnRankListAdapter(this) }

    override fun getCoroutineScope(): LifecycleCoroutineScope {
        return lifecycleScope
    }

    override fun getLayoutId(): Int {
        return LayoutRes.jp_activity_re_rank
    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.jp_refer_earn_bg))
        referEarnId = intent.getStringExtra("extra_data") ?: ""
        (titleBar.value as PpTitleBar?)?.apply {
            setBackIcon(IconResources.pay_ArrowLeft, ThemeColorRes.ppColorBackgroundLight.colorInt(this@ReferEarnRankActivity))
            setBackButtonClickListener { finish() }
        }
        (rankRecyclerView.value as RecyclerView).apply {
            layoutManager = LinearLayoutManager(this@ReferEarnRankActivity, RecyclerView.VERTICAL, false)
            adapter = rankAdapter
        }
        // The invite row shares the refer link (ClickDispatcher's rank branch).
        (inviteLayout.value as RelativeLayout).setOnClickListener(ClickDispatcher(this, 24))
    }

    override fun initData() {
        presenter.queryPersonalRank()
        presenter.queryRankList()
        presenter.queryComment()
    }

    override fun commentListResult(result: CommonBeanResult<*>) {
        (commentsView.value as ReferEarnCommentsView?)?.setData(result)
    }

    /**
     * The user's own row: name, avatar, "+" amount as the rank list shows it, and the share of
     * users surpassed.
     */
    override fun personalRankResult(result: CommonBeanResult<*>) {
        val rank = result.data as ReferEarnPersonalRankResp? ?: return
        (nameText.value as TextView).text = rank.memberName
        CommonUtils.loadImageWithDefault(avatarImage.value as ImageView, rank.headPortrait, DrawableIds.cv_avatar_default)
        ScreenHelpers.setJoinedText("+", BaseApplication.getCurrencySymbol(), CommonUtils.formatAmountIntegerPart(rank.amount), amountText.value as TextView)
        (rankDescText.value as TextView).text = if (rank.rankRate == 0) {
            getString(StringRes2.jp_surpassed_zero)
        } else {
            getString(StringRes2.jp_surpassed_s_users, "${rank.rankRate}%")
        }
    }

    override fun rankListResult(result: CommonBeanResult<*>) {
        rankAdapter.setData((result.data as RankListResp?)?.list)
    }

    override fun showToastDialog(message: String?) {
        val dialog = ToastDialog(this, com.galviza.jalrevo.custom_view.R.style.cv_toast_dialog)
        ScreenHelpers.setToastContent(dialog, message, null, dialog, 0)
        ScreenHelpers.showToastWithIcon(dialog, null, dialog, 2000L)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the comment strip's auto scroll so its task is not posted again.
        (commentsView.value as ReferEarnCommentsView?)?.mRecyclerView?.let {
            it.running = false
            it.removeCallbacks(it.autoPollTask)
        }
    }

    override fun createPresenter(): IBasePresenter<*> {
        return ReferEarnRankPresenter()
    }

    companion object {
        const val defaultTab = 0
    }
}
