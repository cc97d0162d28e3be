/*
 * Shows a horizontal strip of flash-sale products under a title and passes taps on a product to a
 * listener. The init block inflates the layout and sets up the RecyclerView with a horizontal
 * LinearLayoutManager, a scroll-bar decoration and the adapter. It also hooks the adapter's item
 * clicks to the listener. Callers fill the strip through setList and register a listener with
 * setOnDailyFlashSalesListener, and taps that arrive before a listener is set are ignored.
 */
package com.galviza.jalrevo.airtime.ui.view

import teller.R
import theme.R as ThemeR

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter

import com.galviza.jalrevo.airtime.bean.rsp.FlashSalesProductsDataBean
import com.galviza.jalrevo.airtime.helper.HorizontalScrollBarDecoration
import com.galviza.jalrevo.airtime.ui.adapter.FlashSaleAmontAdapterNG
import com.galviza.jalrevo.teller.databinding.QtAirtimeLayoutDailyFlashSalesBinding

class DailyFlashSalesView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Created on first use, which happens inside init when it is attached to the RecyclerView, so
     * it already exists before any public method runs.
     */
    private val mFlashSalesAdapter by lazy { FlashSaleAmontAdapterNG() }

    val binding: QtAirtimeLayoutDailyFlashSalesBinding?

    private var listener: OnDailyFlashSalesListener? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.qt_airtime_layout_daily_flash_sales, this)
        binding = QtAirtimeLayoutDailyFlashSalesBinding.bind(view)
        binding?.atuaPickSpecialAmountRcv?.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding?.atuaPickSpecialAmountRcv?.addItemDecoration(
            HorizontalScrollBarDecoration(
                ContextCompat.getColor(context, ThemeR.color.ppColorDisabled),
                ContextCompat.getColor(context, ThemeR.color.ppColorPrimary)
            )
        )
        binding?.atuaPickSpecialAmountRcv?.adapter = mFlashSalesAdapter
        // Reads the product at the tapped position from the adapter and hands it, with that
        // position, to the listener. The listener field is read on each tap, so a listener
        // registered later still receives taps.
        mFlashSalesAdapter.setOnItemClickListener { _, _, position ->
            val data = mFlashSalesAdapter.getItem(position)
            listener?.onItemClick(data, position)
        }
    }

    fun setList(products: ArrayList<FlashSalesProductsDataBean>?) {
        // Null and empty input both clear the strip, and the adapter gets a fresh empty list
        // rather than null.
        if (products.isNullOrEmpty()) {
            mFlashSalesAdapter.setList(arrayListOf())
        } else {
            mFlashSalesAdapter.setList(products)
        }
    }

    fun setOnDailyFlashSalesListener(listener: OnDailyFlashSalesListener) {
        this.listener = listener
    }

    fun setTitle(title: String?) {
        // A null or empty title leaves the text that is already shown in place.
        if (!TextUtils.isEmpty(title)) {
            binding?.tvTitleDailyFlashSales?.text = title
        }
    }

    interface OnDailyFlashSalesListener {
        fun onItemClick(data: FlashSalesProductsDataBean, position: Int)
    }

    fun setSelectedPosition(position: Int) {
        // Rebinds every item in the adapter so each row redraws.
        mFlashSalesAdapter.run {
            notifyDataSetChanged()
        }
    }

    companion object {
        const val INITIAL_POSITION = 0

        /**
         * A tap on the strip as a shared item-click listener delivers it: the product at
         * [position] goes to the view's listener, and a tap before any listener is set is dropped.
         */
        @JvmStatic
        fun handleItemClick(salesView: DailyFlashSalesView, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The adapter's items must be FlashSalesProductsDataBean, because any other type makes
            // this cast throw ClassCastException.
            val data = adapter.getItem(position) as FlashSalesProductsDataBean
            salesView.listener?.onItemClick(data, position)
        }
    }
}
