/*
 * Shows a full-width drop-down of three titled sections of bill types, each a RecyclerView laid
 * out by FlowLayoutManager. The constructor loads three titles from string resources and builds
 * three fixed groups of BillType from code strings, then calls initViews. initViews clears the
 * container and inflates one section per group, each with its own adapter that marks the type held
 * in the builder's secondary. A tap stores that type on the builder's secondary, rebuilds every
 * section, tells the listener held as the builder's primary and dismisses; onTypeSelected runs the
 * same path for callers.
 */
package choose.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks4.TaskDispatcher
import com.galviza.jalrevo.core.R
import com.galviza.jalrevo.core.adapter.ChooseMultiItemPopAdapter
import com.galviza.jalrevo.core.bean.bill.BillType
import com.galviza.jalrevo.core.bean.bill.TransTypeUtils
import com.galviza.jalrevo.core.ui.pop.ChooseMultiItemDecoration
import com.galviza.jalrevo.core.ui.widget.FlowLayoutManager
import com.galviza.jalrevo.custom_view.dialog.BasePopupWindow

class ChooseMultiItemPopWindow(context: Context?, builder: TaskDispatcher) : BasePopupWindow() {

    private val builder: TaskDispatcher? = builder

    /**
     * Indexed in step with titles: initViews reads titles[index] for groups[index], so both need
     * the same count, three here.
     */
    private val groups = ArrayList<List<BillType?>?>()

    private val titles: ArrayList<String?>?

    init {
        mContext = context
        mContentView = LayoutInflater.from(mContext).inflate(
            R.layout.core_choose_multi_item_pop_window,
            null,
            false
        )
        contentView = mContentView
        width = FrameLayout.LayoutParams.MATCH_PARENT
        height = FrameLayout.LayoutParams.WRAP_CONTENT
        isFocusable = true
        // titles has no initializer, so this assignment in init is where the val gets its value.
        titles = java.util.ArrayList()
        titles.add(mContext.resources.getString(R.string.core_quick_filter_title))
        titles.add(mContext.resources.getString(R.string.core_bill_category_title))
        titles.add(mContext.resources.getString(R.string.core_other_title))

        val group0 = java.util.ArrayList<BillType?>()
        val quickArray = arrayOf(
            "All",
            "03,u3,u4,s7",
            "01",
            "50,99",
            "60",
            "02",
            "v8,v9,w0,w1,w8,w9,x0,x3,ae,ag,ak,y1,z0"
        )

        // The range is fixed to quickArray's seven entries, unlike the other groups, which loop
        // over their arrays' indices; a new entry needs the range changed too.
        for (i in 0..6) {
            val bill = BillType()
            bill.type = if ("All" == quickArray[i]) "All" else quickArray[i]
            // The "All" entry keeps its literal name; every other name comes from
            // TransTypeUtils.translateTransType of its code string.
            bill.typeName = if ("All" == quickArray[i]) "All" else TransTypeUtils.translateTransType(
                bill.type
            )
            group0.add(bill)
        }
        groups.add(group0)

        val group1 = java.util.ArrayList<BillType?>()
        val billArray = arrayOf(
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

        // One BillType per entry; an entry joining several codes with commas stays a single type
        // whose type string holds them all.
        for (i in billArray.indices) {
            val bill = BillType()
            bill.type = billArray[i]
            bill.typeName = TransTypeUtils.translateTransType(bill.type)
            group1.add(bill)
        }
        groups.add(group1)

        val group2 = java.util.ArrayList<BillType?>()
        val tranferArray = arrayOf(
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
            "86,87"
        )

        for (i in tranferArray.indices) {
            val bill = BillType()
            bill.type = tranferArray[i]
            bill.typeName = TransTypeUtils.translateTransType(bill.type)
            group2.add(bill)
        }
        groups.add(group2)
        initViews()
    }
    override fun init() {
    }
    var container: FrameLayout?=null

    override fun initViews() {
        val llAllContainer = mContentView.findViewById<View>(R.id.ll_all_container)
        val llContainer = llAllContainer as LinearLayout
        // Cleared first because a tap calls initViews again; without this the sections would be
        // added twice.
        llContainer.removeAllViews()

        for (index in groups.indices) {
            // Inflated without a parent and added to the container only once filled in.
            val viewGroup = View.inflate(
                mContext, R.layout.core_item_list_module, null
            )

            val tvTitle = viewGroup.findViewById<View>(R.id.tv_title) as TextView
            val rvContainer = viewGroup.findViewById<View>(R.id.rcv_choose_list) as RecyclerView
            tvTitle.text = titles?.get(index)

            rvContainer.layoutManager = FlowLayoutManager(mContext)
            // Each section has its own adapter, so the selection reaches the other sections only
            // through the builder's secondary and the rebuild.
            val mChooseItemAdapter = ChooseMultiItemPopAdapter(mContext)
            rvContainer.adapter = mChooseItemAdapter
            mChooseItemAdapter.data = groups[index]
            // The builder's secondary holds the type string of the last pick; e.g. after a tap on
            // the "04" entry, every section rebuilt here receives "04".
            mChooseItemAdapter.selectedType = builder!!.secondary as String?
            rvContainer.addItemDecoration(ChooseMultiItemDecoration())
            mChooseItemAdapter.setItemViewOnClickListener { _, type, _ ->
                builder?.secondary = type.type
                mChooseItemAdapter.selectedType = type.type
                mChooseItemAdapter.notifyDataSetChanged()
                // Rebuilds all sections, so the other groups' adapters read the new secondary; it
                // must run after the builder has been written.
                initViews()
                (builder?.primary as? OnPopItemClickListener)?.onItemSelect(type)
                // Closes only after the listener has been told of the pick.
                this@ChooseMultiItemPopWindow.dismiss()
            }
            llContainer.addView(viewGroup)
        }
        // A tap on the content view outside the sections closes the popup.
        mContentView.setOnClickListener { this@ChooseMultiItemPopWindow.dismiss() }
    }

    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
        // Runs only when container has been set; each TextView child is then marked selected once
        // the popup shows.
        container?.apply {
            val count = this.childCount
            for(i in 0 until count){
                val view = this.getChildAt(i)
                (view as? TextView)?.isSelected = true
            }
        }
    }

    companion object {
        /**
         * A bill type picked through a shared item listener, as the section's own item listener
         * handles it: the builder and the adapter take the type, the sections are rebuilt, the
         * builder's listener is told and the popup closes.
         */
        @JvmStatic
        fun onTypeSelected(window: ChooseMultiItemPopWindow, adapter: ChooseMultiItemPopAdapter, type: BillType) {
            window.builder?.secondary = type.type
            adapter.selectedType = type.type
            adapter.notifyDataSetChanged()
            // The rebuild reads the builder's secondary, so that value has to be written before
            // this call.
            window.initViews()
            (window.builder?.primary as? OnPopItemClickListener)?.onItemSelect(type)
            window.dismiss()
        }
    }

    /**
     * Told of the bill type picked in the popup; the builder carries it as its primary.
     */
    interface OnPopItemClickListener {
        fun onItemSelect(keyValue: BillType)
    }
}
