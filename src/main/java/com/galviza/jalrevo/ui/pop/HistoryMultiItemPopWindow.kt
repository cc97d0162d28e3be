/*
 * Builds a full-width drop-down popup of bill history filters: a direction row whose three entries
 * carry type codes "0" to "2", and three titled groups of BillType entries whose codes are turned
 * into display names by TransTypeUtils. The constructor fills directionTypes and itemGroups and
 * then calls initViews, which gives each row its own RecyclerView with a FlowLayoutManager and a
 * ChooseMultiItemPopAdapter. Initial selections come from the Builder: selectedIndex for the
 * direction row and selectedValue for every group. Confirm hands the Builder's selectedType and
 * subType to its listener and dismisses, and a tap on the content view dismisses without
 * reporting.
 */
package com.galviza.jalrevo.ui.pop

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.core.adapter.ChooseMultiItemPopAdapter
import com.galviza.jalrevo.core.bean.bill.BillType
import com.galviza.jalrevo.core.bean.bill.TransTypeUtils
import com.galviza.jalrevo.core.ui.widget.FlowLayoutManager
import com.galviza.jalrevo.custom_view.dialog.BasePopupWindow
import com.blankj.utilcode.util.SizeUtils
import app.resources9.ResourceIds as CoreStringRes
import app.resources11.IdRes
import mainres.LayoutRes2
import selection.CategorySelectionListener
import selection.FlowSelectionListener

class HistoryMultiItemPopWindow(mContext: Context?, builder: Builder) : BasePopupWindow() {

    private var container: ViewGroup? = null
    /**
     * One list per titled section; index i is shown under moduleName[i], so both lists must keep
     * the same order and size, three here.
     */
    private var itemGroups = ArrayList<List<BillType>>()

    var builder: Builder? = null
    private val directionTypes = ArrayList<BillType>()
    /**
     * Section titles, indexed in step with itemGroups.
     */
    lateinit var moduleName: ArrayList<String>

    init {
        this.mContext = mContext
        // The builder must be set before initViews runs, because initViews dereferences it with
        // !!.
        this.builder = builder
        val inflater = LayoutInflater.from(mContext)
        mContentView = inflater.inflate(LayoutRes2.main_choose_multi_item_pop_window, null, false)
        setContentView(mContentView)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true

        moduleName = ArrayList()
        moduleName.add(this.mContext.resources.getString(CoreStringRes.core_quick_filter_title))
        moduleName.add(this.mContext.resources.getString(CoreStringRes.core_bill_category_title))
        moduleName.add(this.mContext.resources.getString(CoreStringRes.core_other_title))

        // Labels are indexed by type code: index 1 yields a BillType with type "1" and the
        // money-in label.
        val strategy =
            arrayOf(
                this.mContext.resources.getString(CoreStringRes.core_all),
                this.mContext.resources.getString(CoreStringRes.core_money_in),
                this.mContext.resources.getString(CoreStringRes.core_money_out)
            )
        (0 until 3).forEach {
            val type = BillType()
            type.type = it.toString()
            type.typeName = strategy[it]
            directionTypes.add(type)
        }

        // Each entry is one filter; comma-separated transaction type codes are grouped together
        val quickFilter = ArrayList<BillType>()
        // The first entry is a marker that is kept as the literal type and name; each other entry
        // is one filter made of one or more type codes.
        val quitFilterArray =
            arrayOf(
                "All Categories",
                "03,u3,u4,s7",
                "01,89,q4,41,54,x1",
                "50,99",
                "60",
                "02",
                "v8,v9,w0,w1,w8,w9,x0,x3,ae,ag,ak,y1,z0"
            )
        (0..6).forEach {
            val type = BillType()
            // Both branches yield the array entry, so type is always the raw string; only typeName
            // depends on the marker test.
            type.type =
                if ("All Categories" != quitFilterArray[it]) quitFilterArray[it] else "All Categories"
            // The marker entry skips translation and shows its own text, and every other entry's
            // whole string, commas included, goes to translateTransType.
            type.typeName =
                if ("All Categories" != quitFilterArray[it]) TransTypeUtils.translateTransType(
                    type.type
                ) else "All Categories"
            quickFilter.add(type)
        }
        itemGroups.add(quickFilter)


        val bills = ArrayList<BillType>()
        val billsArray =
            arrayOf(
                "04",
                "34",
                "96",
                "17",
                "16",
                "15",
                "29",
                "p7",
                "p8",
                "q0",
                "p6",
                "g9",
                "i2",
                "i3",
                "i4",
                "i5",
                "i6",
                "i7",
                "i8",
                "h0",
                "h1",
                "u1"
            )

        // Each single code becomes one selectable entry, named by translating the code.
        for (i in billsArray.indices) {
            val type = BillType()
            type.type = billsArray[i]
            type.typeName = TransTypeUtils.translateTransType(type.type)
            bills.add(type)
        }
        itemGroups.add(bills)

        val others = ArrayList<BillType>()
        // As in the quick filters, an entry such as "84,85" stays one item and is translated as
        // one string.
        val otherArray =
            arrayOf(
                "v6",
                "t5,t6,u8",
                "t4",
                "22",
                "23",
                "24,35,54",
                "26",
                "36",
                "84,85",
                "46,49",
                "41,40,54",
                "c3",
                "e6",
                "p5",
                "p6",
                "p9",
                "r1",
                "r2",
                "86,87",
            )

        for (i in otherArray.indices) {
            val type = BillType()
            type.type = otherArray[i]
            type.typeName = TransTypeUtils.translateTransType(type.type)
            others.add(type)
        }
        itemGroups.add(others)

        // Must run after all three groups and titles exist, because initViews reads itemGroups and
        // moduleName.
        initViews()
        val confirm = mContentView.findViewById<TextView>(IdRes.tv_confirm)
        confirm?.setOnClickListener { onConfirmClick(this, it) }
    }

    override fun init() {
    }

    companion object {
        /**
         * Reports whatever selectedType and subType the builder holds at that moment, and
         * dismisses even when no listener is set.
         */
        fun onConfirmClick(popWindow: HistoryMultiItemPopWindow, view: View) {
            popWindow.builder!!.let {
                it.listener?.onItemSelect(
                    it.selectedType,
                    it.subType
                )
            }

            popWindow.dismiss()
        }
        fun onCancelClick(popWindow: HistoryMultiItemPopWindow, view: View) {
            popWindow.dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
    }

    /**
     * The direction row is built only while ll_flow is empty, so repeated calls add it once;
     * ll_root is cleared and rebuilt on every call, so its sections are never duplicated.
     */
    override fun initViews() {
        val llRoot = mContentView.findViewById<LinearLayout>(IdRes.ll_all_container)
        val llFlow = mContentView.findViewById<LinearLayout>(IdRes.ll_flow)
        if (llFlow.childCount == 0) {
            val flowItem = View.inflate(mContext, LayoutRes2.main_item_list_module, null)
            flowItem.findViewById<TextView>(IdRes.tv_title).visibility = View.GONE
            val rcv = flowItem.findViewById<RecyclerView>(IdRes.rcv_choose_list)
            rcv.layoutManager = FlowLayoutManager(mContext)
            val adapter = ChooseMultiItemPopAdapter(mContext).apply {
                data = directionTypes
                // The Int index is compared as text against the "0".."2" codes; the default -1
                // becomes "-1", which equals none of them.
                selectedType = builder!!.selectedIndex.toString()
            }
            flowItem.findViewById<RecyclerView>(IdRes.rcv_choose_list).apply {
                addItemDecoration(object :
                    RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State,
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        // Every chip gets 16dp on its left, including the first in each line.
                        outRect.left = SizeUtils.dp2px(16f)
                    }
                })
                this.adapter = adapter
            }
            // The direction adapter gets a FlowSelectionListener, unlike the groups'
            // CategorySelectionListener, so the two kinds of row take clicks through different
            // handlers.
            adapter.itemClickListener = FlowSelectionListener(this,adapter)
            llFlow.addView(flowItem)
        }
        llRoot.removeAllViews()
        (0 until itemGroups.size).forEach {
            val itemView = View.inflate(mContext, LayoutRes2.main_item_list_module, null)
            itemView.findViewById<TextView>(IdRes.tv_title).text = moduleName[it]
            val rcv = itemView.findViewById<RecyclerView>(IdRes.rcv_choose_list)
            rcv.layoutManager = FlowLayoutManager(mContext)
            val adapter = ChooseMultiItemPopAdapter(mContext).apply {
                data = itemGroups[it]
                // All three groups are seeded with the same selectedValue, so a value is matched
                // against every group.
                selectedType = builder!!.selectedValue
            }
            itemView.findViewById<RecyclerView>(IdRes.rcv_choose_list).apply {
                addItemDecoration(object :
                    RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State,
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        outRect.left = SizeUtils.dp2px(16f)
                    }
                })
                this.adapter = adapter
            }
            adapter.itemClickListener = CategorySelectionListener(this,adapter)
            llRoot.addView(itemView)
        }

        // A tap on the content view's own background dismisses the popup, the same as cancel.
        mContentView.setOnClickListener { onCancelClick(this, it) }
    }

    interface OnPopItemClickListener {
        /**
         * Called on confirm with the builder's selectedType first and subType second.
         */
        fun onItemSelect(keyValue: BillType?, keyValue1: BillType?)
    }

    /**
     * After showing, marks each direct TextView child of container as selected; when container is
     * null nothing is marked.
     */
    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
        container?.let {
            for (index in 0 until it.childCount) {
                ((it.getChildAt(index) as? TextView)?.apply {
                    isSelected = true
                })
            }
        }

    }

    /**
     * Holds the popup's initial selection and result listener; both are read when the views are
     * built and again on confirm.
     */
    class Builder(val context: Context) {
        var selectedValue = "-1"
        var selectedIndex = -1
        var listener: OnPopItemClickListener? = null
        var selectedType = BillType()
        var subType = BillType()
    }
}
