/*
 * Hosts a vertical RecyclerView of loan products and shows or hides itself depending on whether a
 * list is supplied. Construction inflates the layout, then attaches a ProductContentListAdapter
 * and transparent spacing between rows. Callers then pass rows through setProductList and an apply
 * listener through setOnApplyClickListener. Both calls reach the adapter through the RecyclerView.
 */
package com.galviza.jalrevo.credit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.credit.ProductClickTracker
import app.resources7.LayoutIds
import app.resources7.ViewIds
import com.galviza.jalrevo.credit.bean.ProductContentInfo
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.blankj.utilcode.util.SizeUtils
import logging.Logger2 as SimpleLogger

class ProductContentListView(context: Context, attrs: AttributeSet) : BaseLoanView(context, attrs) {

    /**
     * The lookup runs on first access, which happens in init after inflation. If it were read
     * before inflation it would cache null for good, and every later call through it would do
     * nothing.
     */
    private val rvProductListLazy: Lazy<RecyclerView?> = lazy {
        findViewById<RecyclerView>(ViewIds.rvProductList)
    }

    private val rvProductList by rvProductListLazy

    init {
        SimpleLogger.log("ProductContentListView", 3, "ProductContentListView >>> init")

        LayoutInflater.from(context).inflate(LayoutIds.cs_cl_product_content_list_view, this)

        rvProductList?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvProductList?.adapter = ProductContentListAdapter(this)
        // A transparent 12dp divider only adds space between the rows.
        rvProductList?.addItemDecoration(object : DividerDecoration(
            ContextCompat.getColor(context, ColorIds.transparent),
            SizeUtils.dp2px(12f)
        ) {}.apply {
            drawHeaderFooter = false
        })
    }


    private var onApplyClickListener: ProductContentListAdapter.OnApplyClickListener?=null

    fun setOnApplyClickListener(applyClickListener: ProductContentListAdapter.OnApplyClickListener) {
        onApplyClickListener = applyClickListener
        (rvProductList?.adapter as ProductContentListAdapter?)?.onApplyClickListener = applyClickListener
    }

    // Hidden when there is no list or no adapter to show it.
    fun setProductList(list: List<ProductContentInfo>?) {
        // Any non-null list, even an empty one, makes the view visible; only a null list hides it.
        // A missing RecyclerView or adapter still leaves the view visible.
        list?.let {
            visibility = VISIBLE
            (rvProductList?.adapter as ProductContentListAdapter?)?.setList(it)
        } ?: let {
            visibility = GONE
        }

    }

    companion object {
        val itemClickTracker = ProductClickTracker

        @JvmStatic
        fun addClickEvent(item: ProductContentInfo) {
            itemClickTracker.addClickEvent(item)
        }
    }
}
