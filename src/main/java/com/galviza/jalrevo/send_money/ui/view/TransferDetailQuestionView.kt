/*
 * Rounded white card that lists help questions in a vertical RecyclerView; tapping a row opens
 * that question's url. The adapter is created lazily and attached in init. setData replaces the
 * whole list, so callers only pass the question list after construction.
 */
package com.galviza.jalrevo.send_money.ui.view

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.core.bean.OrderDetailQuestionBean
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.DrawableIds
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.util.AppCommonUtils

class TransferDetailQuestionView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val adapter by lazy { TransferDetailQuestionAdapter() }

    companion object {
        private const val DEFAULT = 0

        /** A tap on a question row opens that question's url (as the view's own row taps do). */
        @JvmStatic
        fun onQuestionItemClick(questionView: TransferDetailQuestionView, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // The given adapter must hold OrderDetailQuestionBean items, because the item at
            // position is cast without a check.
            val data = adapter.getItem(position) as OrderDetailQuestionBean
            AppCommonUtils.openUrl(data.url)
        }
    }

    init {
        inflate(context, LayoutIds.sm_layout_transfer_detail_question, this)

        setBackgroundResource(DrawableIds.cv_shape_rect_corner_12_bg_white)

        orientation = VERTICAL

        val recyclerView = findViewById<RecyclerView>(ViewIds.rv_questions)
        recyclerView.layoutManager = LinearLayoutManager(context)

        recyclerView.adapter = adapter

        // A transparent 16 dp divider acts as spacing between rows only, since drawing after the
        // last item is turned off.
        DividerDecoration(ContextCompat.getColor(context, ColorIds.transparent), DensityUtil.dp2px(16f))
            .apply {
                setDrawLastItem(false)
                recyclerView.addItemDecoration(this)
            }

        // Reads the item from the adapter's current list, so the url opened matches whatever
        // setData last supplied.
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.data[position]
            AppCommonUtils.openUrl(data.url)
        }
    }

    fun setData(data: List<OrderDetailQuestionBean>?) {
        // A null list keeps the current rows, while an empty list clears them.
        data?.let { adapter.setList(it) }
    }

}
