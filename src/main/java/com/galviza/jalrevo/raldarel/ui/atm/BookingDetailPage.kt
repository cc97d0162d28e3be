/*
 * Shows one P2P booking order's detail. The order is keyed by an order id and a from-history flag,
 * read from the launching Intent in initData and again in onNewIntent. Views and collaborators are
 * lazy properties produced by BookingDetailViewProvider with a numeric index and cast to their
 * concrete types at first use. Loading is always delegated to the BookingDetailController's
 * loadOrderDetail, which runs on start, on a new Intent, and on M168 or M169 push messages
 * received through EventBus. The EventBus registration made in setupView is removed in onDestroy,
 * which also stops the countdown timer's pending Handler work.
 */
package com.galviza.jalrevo.raldarel.ui.atm

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.atm.ui.BookingActionListener
import app.atm.ui.BookingDetailClickListener
import app.atm.ui.BookingDetailController
import app.atm.ui.BookingDetailHolder
import app.atm.ui.BookingDetailViewProvider
import app.view.invisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseImmersionActivity
import com.galviza.jalrevo.core.bean.message.PushMessage
import com.galviza.jalrevo.custom_view.swipe.VerticalSwipeRefreshLayout
import com.galviza.jalrevo.raldarel.R
import com.galviza.jalrevo.raldarel.ui.atm.view.AgentItemView
import com.galviza.jalrevo.raldarel.ui.atm.view.AppointDetailView
import com.galviza.jalrevo.raldarel.ui.atm.view.BookingDetailView
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PButton
import com.galviza.jalrevo.raldarel.ui.atm.view.TimeCountView
import com.galviza.jalrevo.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * P2P 预约详情页面
 */
@Route(path = "/p2p/exchange_cash_booking_detail")
class BookingDetailPage : BaseImmersionActivity() {

    companion object {
        /** 预约订单 ID 的 Intent Extra Key */
        const val EXTRA_ORDER_ID = "APPOINTMENT_ORDER_ID"

        /** 来源页面的 Intent Extra Key */
        const val EXTRA_FROM_PAGE = "from_page"
    }

    // ===================== 状态 =====================

    /** 来源页面标记，返回时据此回到预约历史页 */
    var fromHistory: Boolean = false

    // ===================== 懒加载对象 =====================

    /** 按钮视图 */
    val primaryButton = lazy(BookingDetailViewProvider(this, 0))

    /** 按钮视图 */
    val secondaryButton = lazy(BookingDetailViewProvider(this, 11))

    /** 按钮区域布局 */
    val buttonLayout = lazy(BookingDetailViewProvider(this, 12))

    /**
     * Read back as a BookingDetailView by bookingDetailView(), so the provider's result for index
     * 13 must be that type or the cast there throws.
     */
    val merchantButtonContainer = lazy(BookingDetailViewProvider(this, 13))

    /** 代理商视图 */
    val agentItemView: AgentItemView by lazy { BookingDetailViewProvider(this, 14).invoke() as AgentItemView }

    /** 预约详情视图 */
    val appointDetailView: AppointDetailView by lazy { BookingDetailViewProvider(this, 1).invoke() as AppointDetailView }

    /** 预约状态文本 */
    val statusText = lazy(BookingDetailViewProvider(this, 2))

    /** 背景图片 */
    val backgroundImage: ImageView by lazy { BookingDetailViewProvider(this, 3).invoke() as ImageView }

    /**
     * Read as a TextView through statusLabelView().
     */
    val guideButton = lazy(BookingDetailViewProvider(this, 4))

    /** 倒计时视图 */
    val remainingTimeView = lazy(BookingDetailViewProvider(this, 5))

    /** 标题栏 */
    val titleBar = lazy(BookingDetailViewProvider(this, 6))

    /** 下拉刷新容器 */
    val refreshContainer = lazy(BookingDetailViewProvider(this, 7))

    /** 订单 ID */
    var orderShopId: String = ""

    /** 页面视图持有者 */
    val viewHolder: BookingDetailHolder by lazy { BookingDetailViewProvider(this, 8).invoke() as BookingDetailHolder }

    /** 详情数据加载 */
    val presenter: BookingDetailController by lazy { BookingDetailViewProvider(this, 9).invoke() as BookingDetailController }

    val uiState = lazy(BookingDetailViewProvider(this, 10))

    // ===================== Activity 生命周期 =====================

    override fun getLayoutId(): Int = R.layout.p2p_booking_detail_page

    /**
     * Missing extras fall back to an empty order id and false, so a launch without arguments still
     * proceeds with those defaults.
     */
    override fun initData() {
        orderShopId = intent.getStringExtra(EXTRA_ORDER_ID) ?: ""
        fromHistory = intent.getBooleanExtra(EXTRA_FROM_PAGE, false)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // The loading dialog is raised only on this first load; reloads from onNewIntent and push
        // messages call loadOrderDetail without it.
        showLoadingDialog(true)
        detailPresenter().loadOrderDetail()
    }

    override fun setupView() {
        // Pairs with the unregister in onDestroy; without this registration onReceivePushMessage
        // is never delivered.
        EventBus.getDefault().register(this)
        BarUtils.setStatusBarLightMode(this, true)

        // 设置下拉刷新
        val refreshPage = detailHolder().page
        (refreshPage.refreshContainer.value as VerticalSwipeRefreshLayout)
            .setOnRefreshListener(BookingActionListener(refreshPage, 0))
        val titlePage = detailHolder().page
        (titlePage.titleBar.value as PpTitleBar)
            .setBackButtonClickListener(BookingDetailClickListener(titlePage, 0))

        // 数据加载前先隐藏部分视图
        val initialPage = detailHolder().page
        // Invisible rather than gone, so these views keep their layout space while hidden before
        // the detail data arrives.
        initialPage.backgroundImage.invisible()
        val detailView = initialPage.appointDetailView
        detailView.statusIcon.visibility = View.INVISIBLE
        detailView.copyButton.visibility = View.INVISIBLE
        val agentView = initialPage.agentItemView
        agentView.phoneButton.visibility = View.INVISIBLE
        agentView.navigationButton.visibility = View.INVISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // 停止倒计时
        val ticker = timeCountView().timer
        (ticker.primary as Handler).removeCallbacksAndMessages(null)
        ticker.queueing = false
        // Stops EventBus from delivering push messages to the destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    // ===================== 事件处理 =====================

    /**
     * 页面返回点击事件
     */
    override fun onBackPressed() {
        // Only pages opened from history take this path; otherwise the default back handling
        // finishes this page.
        if (fromHistory) {
            // Unwinds to the first of BookingHistoryPage or NearbyAgent2Page found in the stack,
            // and goes home when neither exists.
            if (ActivityUtils.isActivityExistsInStack(BookingHistoryPage::class.java)) {
                ActivityUtils.finishToActivity(BookingHistoryPage::class.java, false)
            } else if (ActivityUtils.isActivityExistsInStack(NearbyAgent2Page::class.java)) {
                ActivityUtils.finishToActivity(NearbyAgent2Page::class.java, false)
            } else {
                goBackToHome()
            }
            // Runs after whichever unwind branch was taken, so a BookingHistoryPage is started in
            // every from-history case, including the one that went home.
            startActivity(Intent(this@BookingDetailPage, BookingHistoryPage::class.java))
        } else {
            super.onBackPressed()
        }
    }

    /**
     * 接收页面 Intent 参数变化
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Both values are overwritten, so a new Intent lacking an extra resets it to an empty id
        // or false rather than keeping the previous order.
        orderShopId = intent.getStringExtra(EXTRA_ORDER_ID) ?: ""
        fromHistory = intent.getBooleanExtra(EXTRA_FROM_PAGE, false)
        detailPresenter().loadOrderDetail()
    }

    /**
     * 接收推送消息，消息类型为 M168 或 M169 时刷新详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(pushMessage: PushMessage?) {
        // Null messages and messages without content are ignored.
        if (pushMessage?.content == null) return

        // Only the two message types M168 and M169 reload the detail; any other type, including a
        // null type, leaves the page unchanged.
        if ("M168" == pushMessage.content.messageType || "M169" == pushMessage.content.messageType) {
            detailPresenter().loadOrderDetail()
        }
    }

    // ===================== 辅助方法 =====================

    fun buttonLayoutView(): ConstraintLayout {
        // Each accessor casts its lazy value on every call; if the provider returned another type
        // the cast throws ClassCastException.
        return buttonLayout.value as ConstraintLayout
    }

    fun secondaryButtonView(): P2PButton {
        return secondaryButton.value as P2PButton
    }

    fun statusTextView(): TextView {
        return statusText.value as TextView
    }

    /** 状态标签（p2p_status），点击查看状态说明 */
    fun statusLabelView(): TextView {
        return guideButton.value as TextView
    }

    /** 预约金额明细（p2p_detail） */
    fun bookingDetailView(): BookingDetailView {
        return merchantButtonContainer.value as BookingDetailView
    }

    fun primaryButtonView(): P2PButton {
        return primaryButton.value as P2PButton
    }

    fun detailPresenter(): BookingDetailController {
        return presenter
    }

    fun detailHolder(): BookingDetailHolder {
        return viewHolder
    }

    /** 倒计时视图 */
    fun timeCountView(): TimeCountView {
        return remainingTimeView.value as TimeCountView
    }
}
