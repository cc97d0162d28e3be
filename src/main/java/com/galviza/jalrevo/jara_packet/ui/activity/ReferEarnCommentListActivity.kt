/*
 * Shows a list of comments for the two route values the activity receives, with swipe-to-refresh
 * and load-more. setupView has ARouter fill extraData and extraData2, then builds the list and its
 * adapter. processLogic asks for page 1. Each load builds a request from the two values, a page
 * number and a page size of 10. It launches that request on the IO dispatcher in the activity's
 * lifecycle scope and hands the work to CommentQueryContinuation together with this activity.
 */
package com.galviza.jalrevo.jara_packet.ui.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.LazyProvider
import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.jara_packet.bean.req.CommentReq
import com.galviza.jalrevo.jara_packet.ui.adapter.ReferEarnCommentListAdapter
import com.galviza.jalrevo.valrebex.ui.fragment.ValreBexActionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.jara.refer.CommentListLoadListener
import app.jara.refer.CommentQueryContinuation
import app.resources11.LayoutRes
import app.theme.ColorRes2 as ThemeColorRes

@Route(path = "/refer_earn/comment_list")
class ReferEarnCommentListActivity : BaseActivity() {
    //extra data
    @JvmField
    var extraData: String = ""
    @JvmField
    var extraData2: String = ""

    lateinit var adapter: ReferEarnCommentListAdapter
    var commentList: ArrayList<Any>? = null
    var currentPage = 1
    var pageCount = 0
    /**
     * Resolved on the first read of recyclerView2 and cached after that; the getter casts the
     * cached value again on every read.
     */
    val recyclerViewLazy = lazy(LazyProvider(this, 25))

    override fun getCoroutineScope(): LifecycleCoroutineScope? {
        return lifecycleScope
    }

    override fun getLayoutId(): Int {
        return LayoutRes.jp_activity_comment_list
    }

    override fun initData() {
        commentList = ArrayList()
    }

    val recyclerView2: SwipeRecyclerView
        get() = recyclerViewLazy.value as SwipeRecyclerView

    fun loadComments(page: Int) {
        // Every call starts a new coroutine without waiting for an earlier one; pages are numbered
        // from 1.
        lifecycleScope.launch(
            Dispatchers.IO,
            block = CommentQueryContinuation(CommentReq(extraData, extraData2, page, 10), this)
        )
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        loadComments(1)
    }

    override fun setupView() {
        // Injection fills extraData and extraData2, which every later loadComments call reads into
        // its request.
        ARouter.getInstance().inject(this)
        initStatusBar(ContextCompat.getColor(this, ThemeColorRes.ppColorBackgroundLight))

        recyclerView2.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        adapter = ReferEarnCommentListAdapter(this).apply {
            itemClickListener = ValreBexActionHandler(9)
        }

        recyclerView2.apply {
            setAdapter(this@ReferEarnCommentListActivity.adapter)
            // Keeps four offscreen item views attached before they go back to the recycled pool.
            recyclerView.setItemViewCacheSize(4)
            setRefreshEnable(true)
            setLoadMoreEnable(true)
            setOnLoadListener(CommentListLoadListener(this@ReferEarnCommentListActivity))
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
