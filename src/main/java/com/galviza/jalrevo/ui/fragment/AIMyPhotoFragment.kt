/*
 * Shows the user's generated-image history as a paged three-column grid, with full-width date
 * header rows (itemType 2) placed before each new day's items. Pages are requested through the
 * view model's loadHistory. The historyResult observer either replaces the list on refresh or
 * appends to it, tracks curPage and tells the load-more module whether more pages exist. Delete
 * and share taps on a row go to the view model, and a row is removed only in the delete success
 * callback. EventBus events of type 535 and push messages of type M0405 reload from page one; the
 * fragment registers in initView and unregisters in onDestroy.
 */
package com.galviza.jalrevo.ui.fragment

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.bean.CommonListResult
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.message.PushMessage
import com.galviza.jalrevo.custom_view.model.ModelEmptyView
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.main.export.bean.req.AIHistoryReq
import com.galviza.jalrevo.main.export.bean.rsp.AIGenerateImageDetailBean
import com.galviza.jalrevo.ui.adapter.ai.AIMyPhotoHistoryAdapter
import com.galviza.jalrevo.viewmodule.AIHomeMyPhotoViewModel
import com.galviza.jalrevo.core.util.DateUtils as YearProvider
import kotlinx.android.synthetic.main.main_fragment_ai_my_photo.*
import livedata.observeLiveData
import app.core.loader.LoadMoreStatusView as LoadMoreView
import main.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import theme.R as ThemeR
import toast.ToastUtils
import androidx.core.view.isVisible

class AIMyPhotoFragment : BaseMvvmFragment<AIHomeMyPhotoViewModel>() {
    /**
     * Last page number reported by the server; load-more always asks for curPage + 1.
     */
    private var curPage = 1
    private var pageSize = 20

    /**
     * Three spans per row, which matches the span size that the lookup in initView gives header
     * rows.
     */
    private val layoutManager by lazy {
        GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
    }

    val adapter by lazy {
        AIMyPhotoHistoryAdapter().apply {
            // Whole-item clicks do nothing; only child views such as delete and share act, through
            // onItemChildClick.
            this.setOnItemClickListener { _, _, _ -> }
            this.setOnItemChildClickListener { _, view, position -> onItemChildClick(this, view, position) }
        }
    }

    override fun getLayoutId() = R.layout.main_fragment_ai_my_photo

    override fun initData() {
        refreshFirstPage()
    }

    override fun observeData() {
        // The delete result carries the callback passed to deleteHistory, and that callback runs
        // only when the delete succeeded.
        observeLiveData(viewModel?.deleteResult, this,
            { block, result ->
                if (result.isSuccess) {
                    block?.invoke()
                    ToastUtils.showSuccess(getString(R.string.main_ai_delete_success))
                }
            },
            { ToastUtils.showError(it) }, true)

        observeLiveData(viewModel?.historyResult, this,
            { isRefresh, result ->
                if (cpi_loading?.isVisible == true) {
                    cpi_loading.isVisible = false
                }
                if (ry_history?.isVisible == false) {
                    ry_history.isVisible = true
                }
                if (result.isSuccess) {
                    if (isRefresh == true) {
                        // A refresh starts header grouping from scratch, while an append continues
                        // from the day of the last row already shown, so a day split across two
                        // pages gets only one header.
                        adapter.setList(buildItemsWithDateHeaders(result.data, isRefresh == true))
                    } else {
                        adapter.addData(buildItemsWithDateHeaders(result.data, false))
                    }
                    // Falls back to 1 when the response has no data.
                    curPage = result.data?.curPage ?: 1
                    // An empty history (totalPage 0) completes without ending load-more.
                    // Otherwise, page 3 of 3 ends it, and page 2 of 3 completes it so the next
                    // scroll requests page 3.
                    if (result.data?.totalPage == 0) {
                        adapter.loadMoreModule.loadMoreComplete()
                    } else {
                        if (result.data?.curPage == result.data?.totalPage) {
                            adapter.loadMoreModule.loadMoreEnd()
                        } else {
                            adapter.loadMoreModule.loadMoreComplete()
                        }
                    }
                }
            },
            {
                // A failed page request marks load-more as failed.
                adapter.loadMoreModule.loadMoreFail()
            }, false)
    }

    override fun initView(): Int {
        super.initView()
        EventBus.getDefault().register(this)
        ry_history.layoutManager = layoutManager
        // date headers span the whole row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // A header takes all 3 spans, so it fills its own row, and every other item takes
                // 1, so three photos fit per row.
                return when (adapter.getItemViewType(position)) {
                    2 -> {
                        3
                    }
                    else -> {
                        1
                    }
                }
            }
        }
        ry_history.adapter = adapter
        adapter.loadMoreModule.isAutoLoadMore = true
        // Load-more can fire even when the first page does not fill the screen.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        // The empty view is built only while the fragment has a context.
        context?.also {
            adapter.setEmptyView(ModelEmptyView(activity, null).apply {
                container.gravity = Gravity.CENTER_HORIZONTAL
                container.orientation = LinearLayout.VERTICAL
                container.setPadding(0, getDp(100), 0, 0)
                iconIv.setImageResource(com.galviza.jalrevo.custom_view.R.drawable.cv_empty_no_transaction_history)
                messageTv.setText(R.string.main_ai_photo_history_empty)
                messageTv.setTextColor(context.resources.getColor(ThemeR.color.ppColorTextPrimary))
                setBackgroundColor(ContextCompat.getColor(context, com.galviza.jalrevo.custom_view.R.color.md_white_1000))
            })
        }
        adapter.loadMoreModule.loadMoreView = LoadMoreView(requireContext())
        adapter.loadMoreModule.setOnLoadMoreListener {
            // Pages after the first are appended, which is what false tells the history observer.
            viewModel?.loadHistory(AIHistoryReq(curPage + 1, pageSize), false)
        }
        adapter.loadMoreModule.isEnableLoadMore = true
        return 0
    }

    private fun onItemChildClick(adapter: AIMyPhotoHistoryAdapter, view: View, position: Int) {
        val item = adapter.getItem(position) ?: return
        when (item.itemType) {
            2 -> {
                // date headers have no actions
            }
            else -> {
                when (view.id) {
                    R.id.iv_delete -> {
                        // The row is removed only after the delete succeeds, at its position in
                        // the list at that time, together with a date header left without rows.
                        viewModel?.deleteHistory(item.id) {
                            val historyAdapter = this@AIMyPhotoFragment.adapter
                            // Header rows are excluded from the match, and the index is searched
                            // at callback time rather than taken from the tapped position.
                            val index = historyAdapter.data.indexOfFirst { it.itemType != 2 && it.id == item.id }
                            if (index >= 0) {
                                historyAdapter.removeAt(index)
                                // Example: with [H, A, H, B], deleting B leaves [H, A, H] with
                                // index 3 past the end, so the header at 2 is dropped. Deleting A
                                // instead leaves [H, H, B], and because data[0] and data[1] are
                                // both headers, index 0 is dropped.
                                if (index > 0 && historyAdapter.data[index - 1].itemType == 2 &&
                                    (index >= historyAdapter.data.size || historyAdapter.data[index].itemType == 2)) {
                                    historyAdapter.removeAt(index - 1)
                                }
                            }
                        }
                    }
                    R.id.ll_share -> {
                        // Sharing passes only the image's file URL to the view model.
                        viewModel?.shareImage(item.fileUrl)
                    }
                }
            }
        }
    }


    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Delivered on the main thread, and only event type 535 triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageReceived(msg: MessageEvent?) {
        if (msg == null) {
            return
        }

        when (msg.eventType) {
            535 -> {
                refreshFirstPage()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushMessageReceived(msg: PushMessage?) {
        if (msg == null) {
            return
        }

        // The message type is compared ignoring case.
        if ("M0405".equals(msg.content.messageType, true)) {
           refreshFirstPage()
        }
    }

    fun refreshFirstPage() {
        // curPage is reset at once, before the response arrives, so a load-more fired meanwhile
        // asks for page 2.
        curPage = 1
        viewModel?.loadHistory(AIHistoryReq(1, pageSize), true)
    }

    /**
     * Converts one page into adapter rows. Each dated item is set to itemType 1, and a header row
     * of type 2 carrying that item's timestamp is inserted whenever the day key changes. Example:
     * items on days D1, D1, D2 become [H(D1), a, b, H(D2), c].
     */
    private fun buildItemsWithDateHeaders(commonList: CommonListResult.CommonList<AIGenerateImageDetailBean>?, isRefresh: Boolean): List<AIGenerateImageDetailBean> {
        val items = mutableListOf<AIGenerateImageDetailBean>()

        val existItems= commonList?.list
        if (existItems != null) {
            // -1 serves as "no previous day" on refresh or when the list is empty.
            var preDateKey = if (isRefresh) {
                -1
            } else if (!adapter.data.isNullOrEmpty()) {
               // A missing timestamp on the last row is treated as 0.
               YearProvider.getDayKey(adapter.data.last().gmtCreated ?: 0L)
            } else {
                -1
            }
            for (existItem in existItems) {
                // Items without a creation time are left out entirely, with no row and no header.
                val createdTs = existItem.gmtCreated ?: continue

                val curDayKey = YearProvider.getDayKey(createdTs)
                if (curDayKey != preDateKey) {
                    // header item (type 2) opening a new day
                    items.add(AIGenerateImageDetailBean("", "", "", null, null, 0, existItem.gmtCreated, null, 2))

                    preDateKey = curDayKey
                }

                existItem.itemType = 1

                items.add(existItem)
            }
        }

        return items
    }

}
