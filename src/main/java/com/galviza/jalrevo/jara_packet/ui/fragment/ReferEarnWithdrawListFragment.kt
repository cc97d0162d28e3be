/*
 * Shows a paged list of refer-earn withdrawal records in a SwipeRecyclerView and opens a rich
 * dialog for the record a user taps. initView sets up the adapter, empty view, footer, divider and
 * load listener, and initData asks for the first page. loadWithdrawList fetches the page named by
 * pageNo on an IO thread and applies it on the main thread, replacing the rows for page 1 and
 * appending them for later pages. pageNo is shared by the load listener, the EventBus handler and
 * the failure path, each setting it before or after a load. The fragment registers with EventBus
 * in setupView and unregisters in onDestroy.
 */
package com.galviza.jalrevo.jara_packet.ui.fragment

import app.norlenix.ReferEarnWithdrawConfirmListener
import app.norlenix.ReferEarnResolveConfirm
import app.norlenix.ReferEarnCommentConfirm
import app.norlenix.BankCardAccountConfirm
import app.norlenix.SilentConfirmListener
import app.norlenix.IdleConfirmListener
import norlenix.ReferEarnWithdrawSuccConfirm
import app.merchant.handlers.ResultObserver
import app.resources11.ColorRes2
import app.resources11.DrawableRes2
import app.resources11.LayoutRes
import app.resources11.StringRes2
import app.resources9.CoreResourceRefs
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.custom_view.DimenResources
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.util.ToastUtils
import com.galviza.jalrevo.custom_view.model.ModelEmptyView
import com.galviza.jalrevo.jara_packet.api.JaraPacketApiService
import com.galviza.jalrevo.jara_packet.ui.adapter.ReferEarnWithdrawRVAdapter
import com.galviza.jalrevo.jara_packet.ui.dialog.ReferEarnRichDialog
import com.galviza.jalrevo.jara_packet.ui.model.ReferEarnFooterView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jara.JaraPacketHolder
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReferEarnWithdrawListFragment : BaseFragment() {
    /**
     * Resolves the root view as a SwipeRecyclerView on first access and caches that result, null
     * included, so the first access must come after the fragment's view exists.
     */
    private val listViewLazy = lazy { view as? SwipeRecyclerView }

    /**
     * Chooses the dialog setup by type; an unknown type shows nothing. Every branch shows the
     * dialog before setting its text. SUCC, SUCC_RATE and FAIL_RISK use only the title; the other
     * four also take content as bottom text and set action names. bankCardId reaches only the
     * FAIL_RISK listener.
     */
    fun showRichDialog(
        type: Int,
        title: String?,
        content: String?,
        bankCardId: String?
    ) {
        when (type) {
            ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC -> {
                ReferEarnRichDialog(
                    requireContext(),
                    ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC,
                    ReferEarnWithdrawSuccConfirm()
                ).run {
                    show()
                    setContent(title)
                }
            }

            ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC_RATE -> {
                ReferEarnRichDialog(
                    requireContext(),
                    ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC_RATE,
                    ReferEarnWithdrawConfirmListener(this)
                ).run {
                    show()
                    setContent(title)
                }
            }

            ReferEarnRichDialog.RE_TYPE_WITHDRAW_FAIL_RISK -> {
                ReferEarnRichDialog(
                    requireContext(),
                    ReferEarnRichDialog.RE_TYPE_WITHDRAW_FAIL_RISK,
                    ReferEarnResolveConfirm(bankCardId)
                ).run {
                    show()
                    setContent(title)
                }

            }

            ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC_BIND -> {
                ReferEarnRichDialog(
                    requireContext(),
                    ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC_BIND,
                    BankCardAccountConfirm()
                ).run {
                    show()
                    setContent(title)
                    setBottomContent(content)
                    // The first action name is empty in this branch, as in COMMENT and
                    // REAL_NAME_RATE; only MANUAL_REVIEW sets both names.
                    setActionName("", getString(CoreResourceRefs.core_add_bank_card))
                }
            }

            ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC_COMMENT -> {
                ReferEarnRichDialog(
                    requireContext(),
                    ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC_COMMENT,
                    ReferEarnCommentConfirm(content, this)
                ).run {
                    show()
                    setContent(title)
                    setBottomContent(content)

                    setActionName("", getString(StringRes2.jp_share_earn))
                }
            }

            ReferEarnRichDialog.RE_TYPE_WITHDRAW_MANUAL_REVIEW -> {
                ReferEarnRichDialog(
                    requireContext(),
                    ReferEarnRichDialog.RE_TYPE_WITHDRAW_MANUAL_REVIEW,
                    SilentConfirmListener()
                ).run {
                    show()
                    setContent(title)
                    setBottomContent(content)
                    setActionName(
                        getString(StringRes2.jp_view_now),
                        getString(StringRes2.jp_claim_more)
                    )
                }
            }

            ReferEarnRichDialog.RE_TYPE_REAL_NAME_RATE -> {
                ReferEarnRichDialog(
                    requireContext(),
                    ReferEarnRichDialog.RE_TYPE_REAL_NAME_RATE,
                    IdleConfirmListener()
                ).run {
                    show()
                    setContent(title)
                    setBottomContent(content)
                    setActionName("", getString(StringRes2.jp_resolve))
                }
            }
        }
    }


    override fun getLayoutId(): Int {
        return LayoutRes.jp_fragment_rv
    }

    override fun setupView(): Int {
        // EventBus rejects a second registration of the same subscriber, so this must stay paired
        // with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        return 0
    }

    override fun initData() {
        // Uses the current pageNo, which starts at 1.
        loadWithdrawList()
    }

    override fun initView(): Int {
        // Loads are skipped while this stays empty, so a missing "extra_data" argument means no
        // request is ever sent.
        extraData = arguments?.getString("extra_data").orEmpty()
        getSwipeView()?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        }

        // Tapping a row opens the dialog for that row's retype, with its action value passed as
        // the bank card id.
        adapter = ReferEarnWithdrawRVAdapter(requireContext()).apply {
            itemClickListener = BaseRecyclerViewAdapter.ItemViewOnClickListener { _, it, _ ->
                showRichDialog(
                    it.retype,
                    it.title,
                    it.content,
                    it.action
                )
            }
        }

        getSwipeView()?.run {
            setAdapter(this@ReferEarnWithdrawListFragment.adapter)
            setRefreshEnable(false)
            // Empty view carrying the invite-friends message and the refer-earn background.
            setEmptyView(ModelEmptyView(this@ReferEarnWithdrawListFragment.context).apply {
                messageTv.setText(StringRes2.jp_history_invite_friends2)
                setBackgroundResource(DrawableRes2.jp_refer_earn_bg)
            })
            setFooterView(ReferEarnFooterView(requireContext()))
            // Divider colored and sized from resources; drawLastItem is off, so no line follows
            // the final row.
            recyclerView?.addItemDecoration(
                DividerDecoration(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorRes2.jp_invite_divider_line
                    ),
                    this@ReferEarnWithdrawListFragment.resources.getDimensionPixelOffset(DimenResources.dp1),
                    this@ReferEarnWithdrawListFragment.resources.getDimensionPixelOffset(DimenResources.dp19),
                    this@ReferEarnWithdrawListFragment.resources.getDimensionPixelOffset(DimenResources.dp19)
                ).apply { drawLastItem = false }
            )

            // Enabled at first; after each response it is reset from the server's hasMore flag or
            // switched off on failure.
            setLoadMoreEnable(true)
            // Load-more asks for the next page (a failed page rolls pageNo back); a refresh starts
            // again from page 1.
            setOnLoadListener(object : SwipeRecyclerView.OnLoadListener {
                override fun onRefresh() {
                    pageNo = 1
                    loadWithdrawList()
                }

                override fun onLoadMore() {
                    pageNo++
                    loadWithdrawList()
                }
            })
        }
        return 0
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, the same thread that handles load results, so pageNo and the
     * adapter are changed from one thread only.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Other event types are ignored.
        if (event.eventType == 352) {
            // reload the list from the first page
            pageNo = 1
            loadWithdrawList()
        }
    }

    fun getSwipeView(): SwipeRecyclerView? {
        // Callers use safe calls, so when the root is not a SwipeRecyclerView their view updates
        // are skipped.
        return listViewLazy.value as SwipeRecyclerView?
    }

    /**
     * Assigned in initView just after extraData, and no request is sent while extraData is empty,
     * so results only arrive once this is set.
     */
    private lateinit var adapter: ReferEarnWithdrawRVAdapter
    /**
     * Total page count from the last successful response, or 0 when the server sends none.
     */
    private var pageCount = 0

    /**
     * One-based number of the page the next load asks for.
     */
    @JvmField var pageNo = 1
    /**
     * Rows requested per page, sent with every request.
     */
    private val pageSize = 15
    private var extraData = ""
    /**
     * Returns at once while extraData is empty. Otherwise it queries pageNo with pageSize and
     * hands the result to a ResultObserver bound to this fragment, which reports success, data and
     * an error message.
     */
    fun loadWithdrawList() {
        if (extraData.isEmpty()) return
        (JaraPacketHolder.client.apiService as JaraPacketApiService)
            .queryReferEarnWithDrawList(pageNo, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultObserver(this) { isSuccess, data, errorMsg, code ->
                if (isSuccess) {
                    // If the response or its inner data is null, nothing changes: rows, load-more
                    // and pageCount stay as they were.
                    data?.data?.apply {
                        // Load-more stays on while the server reports more pages.
                        getSwipeView()?.setLoadMoreEnable(pageRequest.isHasMore)
                        // Later pages are appended, while page 1 replaces everything, so a reload
                        // from the event handler or a refresh drops old rows.
                        if (pageNo > 1) {
                            adapter.addData(pageRequest.data)
                        } else {
                            adapter.setData(pageRequest.data)
                        }

                        // Converted with toInt, and 0 when the server sends no count.
                        pageCount = pageRequest.pageCount?.toInt() ?: 0
                    }
                } else {
                    if (pageNo > 1) {
                        // Roll the page back so the next load asks for the same page again. For
                        // example, a failed page 3 leaves pageNo at 2. The result is never below
                        // 1. Load-more is switched off after a failure.
                        pageNo = pageNo.coerceAtLeast(2) - 1
                        getSwipeView()?.setLoadMoreEnable(false)
                    } else {
                        // A failed first page clears the rows and turns load-more off.
                        getSwipeView()?.setLoadMoreEnable(false)
                        adapter.setData(null)
                    }

                    // Both failure branches show the server's error message as a long toast.
                    ToastUtils.showLong(errorMsg)
                }
            })
    }

    companion object
}
