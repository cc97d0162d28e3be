/*
 * A horizontal strip of available coupons with a loading state. Init inflates the layout, then
 * attaches a horizontal LinearLayoutManager, the adapter built with visibleCount and a transparent
 * divider. setCouponList gives the adapter one coupon per distinct nominaValue, and showLoading
 * swaps the loading indicator with the right arrow.
 */
package com.galviza.jalrevo.core.viewmodel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.core.adapter.CouponSingleItemListAdapter
import com.galviza.jalrevo.core.bean.CouponItem
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.DimenResources
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.wang.avi.AVLoadingIndicatorView
import app.view.setVisibleOrGone
import app.resources9.LayoutIds
import app.resources9.ViewIds as ResId

class ModelCouponListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultValue
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val tvArrowRight: TextView by lazy { findViewById(ResId.tv_arrow_right) }
    private val loadingIndicator: AVLoadingIndicatorView by lazy { findViewById(ResId.view_loading_indicator) }
    private val rvCoupons by lazy { findViewById<RecyclerView>(ResId.rv_coupons) }
    /**
     * Passed to CouponSingleItemListAdapter when the adapter is created in init.
     */
    val visibleCount = 4

    private val adapter by lazy {
        CouponSingleItemListAdapter(visibleCount)
    }

    init {
        View.inflate(context, LayoutIds.core_layout_available_coupon_list, this)
        rvCoupons?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rvCoupons?.adapter = adapter
        // A transparent divider whose offset comes from dp6, with drawLastItem turned off below.
        val decoration = DividerDecoration(
            ContextCompat.getColor(context, ColorIds.transparent),
            context.resources.getDimensionPixelOffset(DimenResources.dp6),
            0, 0
        )
        decoration.drawLastItem = false
        rvCoupons?.addItemDecoration(decoration)
    }

    fun showLoading(isLoading: Boolean) {
        loadingIndicator?.setVisibleOrGone(isLoading)
        tvArrowRight?.setVisibleOrGone(!isLoading)
    }

    fun setCouponList(list: List<CouponItem>?) {
        // A null or empty list skips the update, so the adapter keeps whatever it showed before.
        if (list.isNullOrEmpty().not()) {
            val allList = mutableListOf<CouponItem>()
            // Add filtered list
            allList.addAll(list!!.distinctBy { it.nominaValue })
            adapter.setList(allList)
        }
    }

    /**
     * Exposes the adapter so that callers can reach it directly.
     */
    fun getMAdapter(): CouponSingleItemListAdapter = adapter

    companion object {
        const val defaultValue = 0
    }
}
