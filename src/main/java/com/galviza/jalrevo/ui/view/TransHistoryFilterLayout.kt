package com.galviza.jalrevo.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import app.resources12.ViewIds
import com.galviza.jalrevo.core.bean.rsp.TransactionFilterResp

/**
 * Filter bar of the transaction history: the left area picks a bill type (the conditions and the
 * payment type conditions of the filter response), the right area picks a status.
 * Children are built here with the ids that TransHistoryFilterViewFinder looks up.
 */
class TransHistoryFilterLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnSelectListener {
        fun onSelectBillType(filters: HashMap<String, ArrayList<String>>?)
        fun onSelectStatus(status: String?)
    }

    private val tvFilterIO = TextView(context)
    private val tvFilterAll = TextView(context)
    private val tvFilterActive = TextView(context)
    private var onSelectListener: OnSelectListener? = null
    private var filterData: TransactionFilterResp? = null
    private var selectedFilters: HashMap<String, ArrayList<String>>? = null

    init {
        val container = LinearLayout(context)
        container.id = ViewIds.viewContainer
        container.orientation = LinearLayout.HORIZONTAL
        container.gravity = Gravity.CENTER_VERTICAL

        val flFilterAll = FrameLayout(context)
        flFilterAll.id = ViewIds.flFilterAll
        val left = LinearLayout(context)
        left.orientation = LinearLayout.HORIZONTAL
        tvFilterAll.id = ViewIds.tvFilterAll
        tvFilterAll.text = "All"
        tvFilterIO.id = ViewIds.tvFilterIO
        tvFilterIO.setPadding(dp(6), 0, 0, 0)
        left.addView(tvFilterAll)
        left.addView(tvFilterIO)
        flFilterAll.addView(left, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))

        val flFilter = FrameLayout(context)
        flFilter.id = ViewIds.flFilter
        tvFilterActive.id = ViewIds.tvFilterActive
        tvFilterActive.text = "Status"
        flFilter.addView(tvFilterActive, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL or Gravity.END))

        for (view in listOf(tvFilterAll, tvFilterIO, tvFilterActive)) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            view.maxLines = 1
        }
        container.addView(flFilterAll, LinearLayout.LayoutParams(0, dp(44), 1f))
        container.addView(flFilter, LinearLayout.LayoutParams(0, dp(44), 1f))
        container.setPadding(dp(16), 0, dp(16), 0)
        addView(container, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))

        flFilterAll.setOnClickListener { onPrimaryFilterClick(this) }
        flFilter.setOnClickListener { onSecondaryFilterClick(this) }
    }

    fun setOnSelectListener(listener: OnSelectListener?) {
        onSelectListener = listener
    }

    fun setData(resp: TransactionFilterResp?) {
        filterData = resp
        val status = resp?.status?.flatMap { it.childTypeParam ?: arrayListOf() }
            ?.firstOrNull { it.isSelected }
        tvFilterActive.text = status?.name ?: resp?.status?.firstOrNull()?.name ?: "Status"
    }

    fun setSelectedFilters(filters: HashMap<String, ArrayList<String>>?) {
        selectedFilters = filters
        setFilterName(ArrayList(filters?.keys ?: emptySet()))
    }

    /** The left label: "All" without a selection, else the selected names. */
    fun setFilterName(names: ArrayList<String>?) {
        val shown = names?.filter { it.isNotEmpty() }
        if (shown.isNullOrEmpty()) {
            tvFilterAll.text = "All"
            tvFilterIO.text = ""
        } else {
            tvFilterAll.text = shown[0]
            tvFilterIO.text = if (shown.size > 1) "+${shown.size - 1}" else ""
        }
    }

    private fun billTypeItems(): List<TransactionFilterResp.FilterBean> {
        val data = filterData ?: return emptyList()
        val groups = ArrayList<TransactionFilterResp.FilterBean>()
        data.conditions?.let { groups.addAll(it) }
        data.paymentType?.conditions?.let { groups.addAll(it) }
        return groups.flatMap { it.childTypeParam ?: arrayListOf() }
    }

    private fun statusItems(): List<TransactionFilterResp.FilterBean> =
        filterData?.status?.flatMap { it.childTypeParam ?: arrayListOf() } ?: emptyList()

    companion object {
        /** 0 while no list is open, 1 while the bill type list is open, 2 for the status list. */
        @JvmField
        var filterState = 0

        @JvmStatic
        fun onPrimaryFilterClick(layout: TransHistoryFilterLayout) {
            val items = layout.billTypeItems()
            val popup = PopupMenu(layout.context, layout.tvFilterAll)
            popup.menu.add(0, 0, 0, "All")
            items.forEachIndexed { index, item -> popup.menu.add(0, index + 1, index + 1, item.name) }
            popup.setOnMenuItemClickListener { menuItem ->
                val filters = HashMap<String, ArrayList<String>>()
                items.forEach { it.isSelected = false }
                if (menuItem.itemId > 0) {
                    val item = items[menuItem.itemId - 1]
                    item.isSelected = true
                    filters[item.name ?: ""] = arrayListOf(item.code ?: "")
                }
                layout.setSelectedFilters(filters)
                layout.onSelectListener?.onSelectBillType(filters)
                true
            }
            popup.setOnDismissListener { filterState = 0 }
            filterState = 1
            popup.show()
        }

        @JvmStatic
        fun onSecondaryFilterClick(layout: TransHistoryFilterLayout) {
            val items = layout.statusItems()
            if (items.isEmpty()) return
            val popup = PopupMenu(layout.context, layout.tvFilterActive)
            items.forEachIndexed { index, item -> popup.menu.add(0, index, index, item.name) }
            popup.setOnMenuItemClickListener { menuItem ->
                val item = items[menuItem.itemId]
                items.forEach { it.isSelected = false }
                item.isSelected = true
                layout.tvFilterActive.text = item.name
                layout.onSelectListener?.onSelectStatus(item.code)
                true
            }
            popup.setOnDismissListener { filterState = 0 }
            filterState = 2
            popup.show()
        }
    }

    private fun dp(value: Int): Int = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics
    ).toInt()
}
