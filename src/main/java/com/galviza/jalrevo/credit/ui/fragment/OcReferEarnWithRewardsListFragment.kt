/*
 * Shows the reward list in a pull-to-refresh list with load-more turned off. initView wires the
 * layout manager, adapter, empty view, divider and refresh listener onto the view that
 * swipeRecyclerView finds. loadData calls loadRewardList, which requests the list on an IO thread
 * and hands the response to ResponseObserver2 on the main thread. mAdapter is assigned only in
 * initView, so initView has to run before anything reads it.
 */
package com.galviza.jalrevo.credit.ui.fragment

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.CreditRepository
import app.callback.ReferEarnRewardsRefreshListener
import app.callback.ResponseObserver2
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcReferEarnRewardsRVAdapter
import com.galviza.jalrevo.custom_view.ColorIds as CustomColorIds
import com.galviza.jalrevo.custom_view.DimenResources
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.custom_view.model.ModelEmptyView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.resources8.ColorIds
import res.IdIds
import app.resources7.LayoutIds
import app.account.res.StringIds

/**
 * Description: 奖励列表fragment
 */
class OcReferEarnWithRewardsListFragment : BaseFragment() {

    companion object {

        /**
         * Builds the fragment with no arguments bundle, since it needs no input to load its list.
         */
        fun newInstance(): OcReferEarnWithRewardsListFragment {
            return OcReferEarnWithRewardsListFragment()
        }
    }

    /**
     * Assigned in initView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: OcReferEarnRewardsRVAdapter

    override fun getLayoutId(): Int {
        return LayoutIds.cs_fragment_rv
    }

    override val isLazyLoad: Boolean
        get() = false

    override fun loadData() {
        loadRewardList()
    }

    override fun initView(): Int {
        swipeRecyclerView?.getRecyclerView()?.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        mAdapter = OcReferEarnRewardsRVAdapter(requireContext())
        swipeRecyclerView?.setAdapter(mAdapter)
        // 空布局
        val emptyView = ModelEmptyView(context)
        // The view handed to setEmptyView below gets this message and a transparent background.
        emptyView.messageTv.text = getString(StringIds.cs_invite_frands_earn_mote)
        emptyView.setBackgroundColor(resources.getColor(CustomColorIds.transparent))
        swipeRecyclerView?.setEmptyView(emptyView)
        // recycler view装饰
        val divider = DividerDecoration(
            ContextCompat.getColor(
                requireContext(),
                ColorIds.cs_oc_refer_earn_line
            ),
            resources.getDimensionPixelOffset(DimenResources.dp1),
            resources.getDimensionPixelOffset(DimenResources.dp19),
            resources.getDimensionPixelOffset(DimenResources.dp19)
        )
        // Each addItemDecoration call adds another divider, so running initView twice on the same
        // RecyclerView would stack them.
        swipeRecyclerView?.getRecyclerView()?.addItemDecoration(divider)
        // 不需要加载
        swipeRecyclerView?.setLoadMoreEnable(false)
        // 需要刷新
        swipeRecyclerView?.setRefreshEnable(true)
        // The listener receives this fragment itself as its only argument.
        swipeRecyclerView?.setOnLoadListener(ReferEarnRewardsRefreshListener(this))
        return 0
    }

    /**
     * The lookup runs once, on first access during initView, and its result is kept, even when it
     * is null. Every use goes through ?., so a missing view skips the setup calls instead of
     * throwing.
     */
    val swipeRecyclerView: SwipeRecyclerView? by lazy { findViewById(IdIds.cs_id_swipe_rv) }

    /**
     * The request runs on the IO scheduler and is observed on the main thread, so
     * ResponseObserver2 gets the response where views can be touched. It is given this fragment
     * and the code 7.
     */
    fun loadRewardList() {
        CreditRepository.getInstance().creditApi
            .queryRewardList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResponseObserver2(this, 7))
    }
}
