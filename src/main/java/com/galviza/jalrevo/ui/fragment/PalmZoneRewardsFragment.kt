/*
 * Shows a paged reward history in a SwipeRecyclerView and requests ten items at a time. The first
 * load and pull-to-refresh fetch page 1 and replace the list, while load-more asks for the page
 * after currentPage and appends it. The adapter holds historyList itself, so results are added to
 * that list and the adapter is then told to redraw. currentPage only advances when a page loads
 * successfully.
 */
package com.galviza.jalrevo.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.galviza.jalrevo.R
import com.galviza.jalrevo.core.R as CoreR
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.req.CommonPageListReq
import com.galviza.jalrevo.custom_view.EmptyView
import com.galviza.jalrevo.custom_view.R as CustomViewR
import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.main.export.bean.rsp.PalmZoneRewardsList
import com.galviza.jalrevo.ui.adapter.rewards.PalmZoneRewardsAdapter
import com.galviza.jalrevo.util.ToastUtils
import com.galviza.jalrevo.viewmodule.PalmZoneViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.main_fragment_jalrevo_zone_reward.*
import se.ApiCallback
import request.ReqApiManager

/**
 * PalmZone 奖励历史记录
 */
class PalmZoneRewardsFragment : BaseMvvmFragment<PalmZoneViewModel>() {
    /**
     * Last page that loaded successfully; a failed load-more leaves it unchanged, so the next
     * attempt asks for the same page again.
     */
    private var currentPage = 0

    /**
     * This is the same list instance the adapter reads, so it must be changed in place, not
     * reassigned, for the adapter to see new items.
     */
    private lateinit var historyList: MutableList<PalmZoneRewardsList.ListBean>
    private lateinit var historyAdapter: PalmZoneRewardsAdapter

    override fun getLayoutId(): Int {
        return R.layout.main_fragment_jalrevo_zone_reward
    }

    override fun initView(): Int {
        historyList = ArrayList()
        historyAdapter = PalmZoneRewardsAdapter(requireContext(), historyList)
        with(rewardsList) {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            this.setRefreshEnable(true)
            this.setLoadMoreEnable(true)
            this.setAdapter(historyAdapter)
            this.setOnLoadListener(object : SwipeRecyclerView.OnLoadListener {
                override fun onLoadMore() {
                    loadRewards(currentPage + 1)
                }

                override fun onRefresh() {
                    loadRewards(1)
                }

            })
            setEmptyView(EmptyView(requireContext()).apply {
                setTips("No History\n\n")
                setIcon(CustomViewR.drawable.cv_empty_no_giveaways)
            })
        }
        return 0
    }

    override fun initData() {
        loadRewards(1)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

    private fun loadRewards(page: Int) {
        // The page size of 10 here must match the under-10 check in onSuccess, which decides where
        // the list ends.
        ReqApiManager.SingletonHolder.INSTANCE.apiService.palmZoneRewards(CommonPageListReq(page, 10))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : ApiCallback<Any?>() {
                override fun onSubscribe(d: Disposable) {
                    // Registers the disposable with the base fragment.
                    addSubscription(d)
                }

                override fun onSuccess(t: Any?) {
                    val resp = t as CommonBeanResult<PalmZoneRewardsList>?
                    if (null != resp) {
                        if (resp.isSuccess) {
                            currentPage = page
                            // Page 1 means a refresh or the first load, so the old items are
                            // dropped before the new page is added.
                            if (page == 1) {
                                historyList.clear()
                            }
                            historyList.addAll(resp.data?.list!!)
                            historyAdapter.notifyDataSetChanged()
                            // A short page ends paging. For example, page 3 with 7 items shows the
                            // list-end text, while a full page of 10 leaves load-more available.
                            if (resp.data?.list!!.size < 10) {
                                rewardsList.onNoMore(getString(CoreR.string.core_list_end))
                            }
                        } else {
                            ToastUtils.showLong(resp.respMsg)
                        }
                        // Stops the load-more and refresh indicators whether or not the response
                        // was flagged successful.
                        with(rewardsList) {
                            this.stopLoadingMore()
                            this.setRefreshing(false)
                        }
                    }
                }

                // A failure stops both indicators and shows the message, leaving the list and
                // currentPage as they were.
                override fun onFailure(errMsg: String?) {
                    with(rewardsList) {
                        this.stopLoadingMore()
                        this.setRefreshing(false)
                    }
                    ToastUtils.showLong(errMsg)
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
