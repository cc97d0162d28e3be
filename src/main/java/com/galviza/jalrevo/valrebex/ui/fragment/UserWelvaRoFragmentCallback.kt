/*
 * Routes list emissions into the fragment's adapter and swipe list, with caseIndex choosing among
 * four handlers. Cases 0 and 1 replace the adapter's items: they diff against the old list when it
 * has entries and do a full refresh when it is empty. They differ in the diff callback used, and
 * case 0 also shows empty tips. Case 2 finds one item by order id, sets its plan status and
 * refreshes only that row with a payload. Any other index takes a nullable Boolean and resets the
 * refresh and load-more indicators.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.DiffUtil
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.valrebex.bean.ProductBean
import com.galviza.jalrevo.util.ToastUtils

// Holds several observers of the fragment; caseIndex selects which one runs.
class UserWelvaRoFragmentCallback(val fragment: UserWelvaRoFragment, val caseIndex: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // LoadingState is ignored, so this branch shows no indicator.
                val state = p1 as ResultState<List<ProductBean>?>
                when (state) {
                    is LoadingState -> {
                    }
                    is SuccessResult -> {
                        val data = state.data
                        val adapterItems = fragment.mUserWelvaRoAdapter.items
                        // 应该先判断是不是空，是的话刷新，否则就做数据比较

                        if (adapterItems?.isNotEmpty() == true) {
                            // 更新数据
                            val result = DiffUtil.calculateDiff(
                                ProductDiffCallback(fragment.mUserWelvaRoAdapter.items?.toMutableList(), data?.toMutableList()),
                                true
                            )
                            // The diff is calculated first, from a copy of the old items. The new
                            // list is then assigned before dispatchUpdatesTo, so the rebinds that
                            // dispatch triggers read the new data rather than the stale rows.
                            fragment.mUserWelvaRoAdapter.items = data
                            result.dispatchUpdatesTo(fragment.mUserWelvaRoAdapter)
                            // Empty tips are only requested here. When the old list was empty and
                            // the new one is too, the else branch just refreshes with no tips
                            // call.
                            if (data.isNullOrEmpty()) {
                                fragment.swipeRecyclerView?.setEmptyTipsVisibility()
                            }
                        } else {
                            // The old list is null or empty, so there is nothing to diff against
                            // and the whole adapter is refreshed.
                            val adapter = fragment.mUserWelvaRoAdapter
                            adapter.items = data
                            adapter.notifyDataSetChanged()
                        }
                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(state.error)
                    }
                }
            }
            // Same flow as case 0, but it uses ProductItemDiffCallback and has no empty-tips step.
            1 -> {
                val state = p1 as ResultState<List<ProductBean>?>
                when (state) {
                    is LoadingState -> {
                    }
                    is SuccessResult -> {
                        val data = state.data
                        val adapterItems = fragment.mUserWelvaRoAdapter.items
                        // 应该先判断是不是空，是的话刷新，否则就做数据比较

                        if (adapterItems?.isNotEmpty() == true) {
                            // 更新数据
                            val result = DiffUtil.calculateDiff(
                                ProductItemDiffCallback(fragment.mUserWelvaRoAdapter.items?.toMutableList(), data?.toMutableList()),
                                true
                            )
                            fragment.mUserWelvaRoAdapter.items = data
                            result.dispatchUpdatesTo(fragment.mUserWelvaRoAdapter)
                        } else {
                            val adapter = fragment.mUserWelvaRoAdapter
                            adapter.items = data
                            adapter.notifyDataSetChanged()
                        }
                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(state.error)
                    }
                }
            }
            2 -> {
                val state = p1 as ResultState<Pair<String?, Int?>>
                when (state) {
                    is LoadingState -> {
                    }
                    is SuccessResult -> {
                        val adapter = fragment.mUserWelvaRoAdapter
                        val orderId = state.data.first
                        // The !! throws NullPointerException when the status half of the pair is
                        // null, before any lookup happens.
                        val newStatus = state.data.second!!
                        // Position of the item with this order id, -1 when there is none
                        val index = if (TextUtils.isEmpty(orderId) || adapter.items.isNullOrEmpty()) {
                            -1
                        } else {
                            // indexOfFirst gives -1 when no bean matches, and the safe call makes
                            // the whole expression an Int?.
                            adapter.items?.indexOfFirst { bean -> TextUtils.equals(bean.orderId, orderId) }
                        }
                        // Null and -1 both become a null position. For example, a match at index 3
                        // gives position 3, while a miss gives -1, then null, and nothing is
                        // updated.
                        val position = (index ?: -1).takeIf { it != -1 }
                        if (position != null) {
                            adapter.items?.get(position)
                            val bean = adapter.items?.get(position)
                            if (bean != null) {
                                // The bean is changed in place. The Bundle keyed "plan_status"
                                // goes as a payload, so an adapter that reads payloads can rebind
                                // just the status.
                                bean.planStatus = newStatus
                                adapter.notifyItemChanged(position, Bundle().apply { putInt("plan_status", newStatus) })
                            }
                        }
                    }
                    is ErrorResult -> {
                        ToastUtils.showLong(state.error)
                    }
                }
            }
            else -> {
                // A null value does nothing. true also stops the refresh spinner and scrolls to
                // the top. Both true and false stop load-more and show the end text.
                val isRefresh = p1 as Boolean?
                if (isRefresh != null) {
                    if (isRefresh) {
                        fragment.swipeRecyclerView?.isRefreshing = false
                        fragment.swipeRecyclerView?.recyclerView?.scrollToPosition(0)
                    }
                    fragment.swipeRecyclerView?.stopLoadingMore()
                    fragment.swipeRecyclerView?.showNoMoreText("--- End ---")
                }
            }
        }
    }
}
