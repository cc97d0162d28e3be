/*
 * Shows a paged list of savings plans, set up by a page type and a saving type read from its
 * arguments. initView builds the adapter and list, then observes four view-model streams. Two list
 * streams replace or extend rows according to the shared isFirstPage flag, a detail stream opens a
 * plan or payback detail screen, and an error stream handles failures. initData starts the first
 * load, choosing the request by page type, and certain EventBus messages rerun it. The fragment is
 * registered on EventBus from initView until onDestroyView.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.config.BundleParamsConstant
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.SwipeRecyclerView
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.ui.activity.PaybackDetailActivity
import com.galviza.jalrevo.valrebex.bean.ProductBean
import com.galviza.jalrevo.valrebex.bean.resp.GetPlanDetailResp
import com.galviza.jalrevo.valrebex.ui.activity.PlanDetailActivity
import com.galviza.jalrevo.valrebex.ui.adapter.UserWelvaRoAdapter
import com.galviza.jalrevo.valrebex.ui.viewmodel.UserWelvaRoViewModel
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserWelvaRoFragment : BaseMvvmFragment<UserWelvaRoViewModel>(){

    /**
     * Created in initView only when arguments are present, and every observer below writes to it,
     * so it has to exist before any result arrives.
     */
    lateinit var mUserWelvaRoAdapter: UserWelvaRoAdapter

    /**
     * Looked up in the current view on each read, so it is null before the view exists.
     */
    val swipeRecyclerView: SwipeRecyclerView?
        get() = view?.findViewById<SwipeRecyclerView>(R.id.recyclerview)

    /**
     * Read once on first access; missing arguments or a missing key fall back to OLD_USE_SAVING.
     * It picks the request in initData, whether dividers are drawn, and the detail screen.
     */
    val pageType by lazy {
        arguments?.getInt(BundleParamsConstant.PAGE_TYPE, PageType.OLD_USE_SAVING) ?: PageType.OLD_USE_SAVING
    }

    /**
     * Read once; defaults to INVESTING. It is passed to the adapter and both load calls, and it
     * limits which events trigger a reload.
     */
    val savingType by lazy {
        arguments?.getInt(BundleParamsConstant.FIXED_SAVING_TYPE, WelvaRoType.INVESTING) ?: WelvaRoType.INVESTING
    }

    /**
     * With SOURCE retention the allowed values are checked only by lint at call sites such as
     * newInstance. Any other int in the arguments still reaches pageType, and initData treats
     * every value other than OLD_USE_SAVING as a fixed-savings load.
     */
    @IntDef(PageType.OLD_USE_SAVING, PageType.TRANSACTION_HISTORY)
    @Retention(AnnotationRetention.SOURCE)
    annotation class PageType {
        companion object {
            //fixed saving
            const val OLD_USE_SAVING = 0

            //fixed saving transaction history
            const val TRANSACTION_HISTORY = 1
        }
    }

    /**
     * Also checked by lint only; at runtime any int is accepted.
     */
    @IntDef(WelvaRoType.INVESTING, WelvaRoType.PAYBACK)
    @Retention(AnnotationRetention.SOURCE)
    annotation class WelvaRoType {
        companion object {
            const val INVESTING = 1

            const val PAYBACK = 2
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.mm_use_fixed_saving_fragment
    }

    override fun initView(): Int {
        // EventBus throws if the same subscriber is registered twice, so this must stay paired
        // with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        // Without arguments the adapter, layout manager, empty view and load listener are not set
        // up.
        if (arguments != null) {
            mUserWelvaRoAdapter = UserWelvaRoAdapter(pageType, savingType)

            swipeRecyclerView?.recyclerView?.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // Only the history page separates rows with a line; its sizes are given in dp and
            // converted to pixels by dp2px before reaching the decoration.
            if (pageType == PageType.TRANSACTION_HISTORY) {
                //transaction history page need add divider line
                swipeRecyclerView?.recyclerView?.addItemDecoration(
                    DividerDecoration(
                        ContextCompat.getColor(requireContext(), R.color.mm_color_e2e8eb),
                        DensityUtil.dp2px(0.5f),
                        DensityUtil.dp2px(16f),
                        DensityUtil.dp2px(16f)
                    ).apply {
                        setShowMiddleDivider(false)
                    }
                )
            }
            swipeRecyclerView?.adapter = mUserWelvaRoAdapter
            setupEmptyView()
            //add load listener
            // A refresh reloads from the first page (true); loading more asks for the following
            // pages (false).
            swipeRecyclerView?.setOnLoadListener(UserWelvaRoLoadListener(this))
        }
        //add observer
        viewModel?.apply {
            // recordsLiveData and savingsLiveData are handled the same way: loading shows the
            // spinner, success replaces or appends rows, and an error clears the list or ends
            // load-more.
            recordsLiveData?.observe(this@UserWelvaRoFragment){ result ->
                when(result) {
                    is LoadingState -> {
                        swipeRecyclerView?.showLoading()
                    }
                    is SuccessResult<*> -> {
                        swipeRecyclerView?.hideLoading()
                        // A payload that is not a List becomes null, and null is shown as an empty
                        // page.
                        @Suppress("UNCHECKED_CAST")
                        val data = result.data as? List<ProductBean>
                        // isFirstPage decides replace versus append. A first page of 10 rows
                        // replaces whatever was shown and scrolls to the top; a following page of
                        // 5 is appended, giving 15. This file only ever sets the flag to false, so
                        // switching back to replace mode depends on the view model.
                        if (viewModel?.isFirstPage == true) {
                            mUserWelvaRoAdapter.setList(data ?: emptyList())
                            swipeRecyclerView?.recyclerView?.scrollToPosition(0)
                        } else {
                            mUserWelvaRoAdapter.addData(data ?: emptyList())
                        }
                        // Cleared after each success so the next result is appended. An error
                        // leaves it unchanged, so after a failed first load the next success still
                        // replaces the list.
                        viewModel?.isFirstPage = false
                        // Paging ends unless the last page was full.
                        swipeRecyclerView?.setLoadEnd(viewModel?.hasNextPage != true)
                        swipeRecyclerView?.setEmptyTipsVisibility()
                    }
                    is ErrorResult -> {
                        swipeRecyclerView?.hideLoading()
                        viewModel?.apply {
                            // A failed first page clears the list; a failed later page keeps the
                            // rows already shown and only marks load-more as failed.
                            if (isFirstPage) {
                                mUserWelvaRoAdapter.setList(emptyList())
                            } else {
                                swipeRecyclerView?.finishLoadMoreWithError()
                            }
                        }
                    }
                }
            }
            // Same handling as recordsLiveData and the same isFirstPage flag, so both streams
            // share one paging state.
            savingsLiveData?.observe(this@UserWelvaRoFragment) { result ->
                when(result) {
                    is LoadingState -> {
                        swipeRecyclerView?.showLoading()
                    }
                    is SuccessResult<*> -> {
                        swipeRecyclerView?.hideLoading()
                        @Suppress("UNCHECKED_CAST")
                        val data = result.data as? List<ProductBean>
                        if (viewModel?.isFirstPage == true) {
                            mUserWelvaRoAdapter.setList(data ?: emptyList())
                            swipeRecyclerView?.recyclerView?.scrollToPosition(0)
                        } else {
                            mUserWelvaRoAdapter.addData(data ?: emptyList())
                        }
                        viewModel?.isFirstPage = false
                        swipeRecyclerView?.setLoadEnd(viewModel?.hasNextPage != true)
                        swipeRecyclerView?.setEmptyTipsVisibility()
                    }
                    is ErrorResult -> {
                        swipeRecyclerView?.hideLoading()
                        viewModel?.apply {
                            if (isFirstPage) {
                                mUserWelvaRoAdapter.setList(emptyList())
                            } else {
                                swipeRecyclerView?.finishLoadMoreWithError()
                            }
                        }
                    }
                }
            }
            // The value is widened to Any? so the when can test it against each result type.
            detailLiveData?.observe(this@UserWelvaRoFragment) { value ->
                when (val it = value as Any?) {
                    is LoadingState -> {
                        swipeRecyclerView?.showLoading()
                    }
                    is SuccessResult<*> -> {
                        // After hiding the spinner, only a GetPlanDetailResp with non-null data
                        // opens a screen; any other payload opens nothing.
                        swipeRecyclerView?.hideLoading()
                        (it.data as? GetPlanDetailResp)?.data?.let { data ->
                            if (pageType == PageType.OLD_USE_SAVING && savingType == WelvaRoType.INVESTING) {
                               // OLD_USE_SAVING with INVESTING opens PlanDetailActivity from the
                               // host activity, and nothing opens while the fragment is detached.
                               activity?.let { activity ->
                                   PlanDetailActivity.start(activity, data)
                               }
                            } else {
                                // Every other combination, such as OLD_USE_SAVING with PAYBACK or
                                // any TRANSACTION_HISTORY page, opens PaybackDetailActivity and
                                // passes savingType on.
                                PaybackDetailActivity.start(
                                    requireContext(),
                                    data,
                                    savingType
                                )
                            }
                        }
                    }
                    is ErrorResult -> {
                        swipeRecyclerView?.hideLoading()
                    }
                }
            }
            // Uses the same first-page versus later-page rule as the error branches of the list
            // streams.
            errorLiveData?.observe(this@UserWelvaRoFragment) { error ->
                swipeRecyclerView?.hideLoading()
                if (viewModel?.isFirstPage == true) {
                    mUserWelvaRoAdapter.setList(emptyList())
                } else {
                    swipeRecyclerView?.finishLoadMoreWithError()
                }
            }
        }
        return 0
    }

    override fun initData() {
        // Both requests pass true for a first-page load; history pages and any unknown page type
        // use loadFixedSavings.
        if (pageType == PageType.OLD_USE_SAVING) {
            viewModel?.loadSavingRecords(savingType,true)
        } else {
            viewModel?.loadFixedSavings(savingType, true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so initData and the view updates it triggers run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Event types 530 and 548 always reload from the first page, 392 reloads only when
        // savingType is INVESTING, and all other events are ignored.
        when (event.eventType) {
            530 -> {
                initData()
            }
            392 -> {
                if (savingType == WelvaRoType.INVESTING) {
                    initData()
                }
            }
            548 -> {
                initData()
            }
            else -> {

            }
        }
    }

    /**
     * setting empty view
     */
    fun setupEmptyView() {
        // Each call inflates a fresh empty view, gives it a white rounded background and fills in
        // its two texts.
        swipeRecyclerView?.emptyView =
            LayoutInflater.from(requireContext()).inflate(
                com.galviza.jalrevo.custom_view.R.layout.cv_empty_list_view,
                null
            )
        swipeRecyclerView?.emptyView?.background = swipeRecyclerView?.emptyView?.resources?.getDrawable(
            com.galviza.jalrevo.custom_view.R.drawable.cv_rect_corner_12_bg_white)
        //empty tips text
        val tips = swipeRecyclerView?.emptyView?.findViewById<View>(com.galviza.jalrevo.custom_view.R.id.tvRemark)
        // The is-check skips the remark when tvRemark is missing or is not a TextView.
        if (tips is TextView) {
            tips.visibility = View.VISIBLE
            tips.text = "Start your new savings journey today!"
        }
        // tvTips gets the primary text colour at 14sp; if the id is absent, the whole block is
        // skipped.
        swipeRecyclerView?.emptyView?.findViewById<TextView>(com.galviza.jalrevo.custom_view.R.id.tvTips)?.apply {
            val textColor = resources.getColor(R.color.ppColorTextPrimary)
            setTextColor(textColor)
            textSize = 14f
            text =
                "No savings plans yet"
        }
    }

    companion object {
        /**
         * Arguments are written under the same keys that pageType and savingType read, so a
         * fragment made here never falls back to their defaults.
         */
        fun newInstance(@PageType pageType: Int, @WelvaRoType savingType: Int) = UserWelvaRoFragment().apply {
            arguments = Bundle().apply {
                putInt(BundleParamsConstant.PAGE_TYPE, pageType)
                putInt(BundleParamsConstant.FIXED_SAVING_TYPE, savingType)
            }
        }
    }
}
