package com.galviza.jalrevo.raldarel.ui.atm

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.atm.ui.BookingHistoryAdapter
import app.atm.ui.BookingHistoryClickListener
import app.atm.ui.BookingHistoryHolder
import app.atm.ui.BookingHistoryLoadListener
import app.atm.ui.BookingHistoryLoader
import app.atm.ui.BookingHistoryViewFactory
import app.model.Order
import app.theme.ColorRes2
import app.view.gone
import app.view.visible
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.raldarel.R

/**
 * 预约历史页面
 */
class BookingHistoryPage : BaseActivity() {

    // ==================== 视图引用 ====================
    val backText = lazy(BookingHistoryViewFactory(this, 0))
    val holderLazy = lazy(BookingHistoryViewFactory(this, 1))
    val loaderLazy = lazy(BookingHistoryViewFactory(this, 2))
    val refLazy = lazy(BookingHistoryViewFactory(this, 3))
    @JvmField
    val historyRef = refLazy
    val adapterLazy = lazy(BookingHistoryViewFactory(this, 4))
    val bookNowView = lazy(BookingHistoryViewFactory(this, 5))
    val emptyText = lazy(BookingHistoryViewFactory(this, 6))
    val emptyImage = lazy(BookingHistoryViewFactory(this, 7))
    val emptyView = lazy(BookingHistoryViewFactory(this, 8))
    val listView = lazy(BookingHistoryViewFactory(this, 9))
    val recordText = lazy(BookingHistoryViewFactory(this, 10))
    val contentLazy = lazy(BookingHistoryViewFactory(this, 11))

    val historyState = HistoryState()

    val viewHelper: BookingHistoryHolder
        get() = holderLazy.value as BookingHistoryHolder

    val contentLayout: FrameLayout
        get() = contentLazy.value as FrameLayout

    fun getController(): BookingHistoryHolder = viewHelper

    fun getHistoryPresenter(): BookingHistoryLoader = loaderLazy.value as BookingHistoryLoader

    // ==================== 初始化方法 ====================

    override fun getLayoutId(): Int = R.layout.p2p_booking_history_page_layout

    /**
     * The first page is asked for once the views are set up.
     */
    override fun initData() {
        getHistoryPresenter().queryHistory(1)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        val list = getSwipeRecyclerView(this)
        list.setAdapter(adapterLazy.value as BookingHistoryAdapter)
        list.setOnLoadListener(BookingHistoryLoadListener(this))
    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
        (backText.value as TextView).setOnClickListener(BookingHistoryClickListener(this, 0))
        (recordText.value as TextView).setOnClickListener(BookingHistoryClickListener(this, 1))
        // The empty state's book-now goes back to the nearby agents page this page was opened from.
        (bookNowView.value as CardView).setOnClickListener(BookingHistoryClickListener(this, 0))
    }

    /**
     * The booking rows shown; an empty list shows the empty state instead of the list.
     */
    inner class HistoryState {
        var items: ArrayList<Any?> = ArrayList()
            set(value) {
                field = value
                val orders = ArrayList<Order>()
                for (item in value) {
                    if (item is Order) orders.add(item)
                }
                (adapterLazy.value as BookingHistoryAdapter).data = orders
                if (orders.isEmpty()) {
                    (emptyView.value as FrameLayout).visible()
                } else {
                    (emptyView.value as FrameLayout).gone()
                }
            }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun getSwipeRecyclerView(page: BookingHistoryPage): SwipeRecyclerView =
            page.listView.value as SwipeRecyclerView
    }
}
