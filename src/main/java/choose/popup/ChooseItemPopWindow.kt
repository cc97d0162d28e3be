/*
 * Shows a full-width drop-down list of KeyValue rows taken from a ChoosePopBuilder, with thin
 * dividers, and marks the row matching the builder's selectedValue. The constructor inflates the
 * layout, sizes and focuses the window, then calls initViews, which creates the adapter, stores it
 * on the builder and sends row taps to onItemPicked. A pick is written back to both the builder
 * and the adapter, the builder's listener is told, and the popup closes. A tap on the content view
 * outside the rows also closes it.
 */
package choose.popup

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.core.R
import com.galviza.jalrevo.core.adapter.ChooseItemPopAdapter
import com.galviza.jalrevo.core.bean.KeyValue
import com.galviza.jalrevo.core.ui.pop.ChooseItemPopWindow.OnPopItemClickListener
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.custom_view.dialog.BasePopupWindow
import com.blankj.utilcode.util.SizeUtils

class ChooseItemPopWindow(context: Context?, builder: ChoosePopBuilder) : BasePopupWindow() {

    private val builder: ChoosePopBuilder? = builder

    /**
     * Lazy, so the lookup runs on first use in initViews, after the constructor has inflated
     * mContentView; a read before inflation would cache null for good.
     */
    private val recyclerView: RecyclerView? by lazy {
        mContentView?.findViewById<RecyclerView>(R.id.rcv_choose_list)
    }

    init {
        mContext = context
        mContentView = LayoutInflater.from(mContext).inflate(
            R.layout.core_choose_item_pop_window,
            null,
            false
        )
        contentView = mContentView
        width = FrameLayout.LayoutParams.MATCH_PARENT
        height = FrameLayout.LayoutParams.WRAP_CONTENT
        isFocusable = true

        initViews()
    }

    override fun init() {
    }

    var container: FrameLayout?=null
    override fun initViews() {
        recyclerView?.layoutManager = LinearLayoutManager(mContext)
        val divider = DividerDecoration(
            mContext.resources.getColor(R.color.ppColorDividerLine), SizeUtils.dp2px(0.5f), 0, 0
        )
        divider.drawLastItem = false
        divider.drawHeaderFooter = false
        recyclerView?.addItemDecoration(divider)
        // Inside apply, datas, selectedValue and mChooseItemAdapter are the builder's, so the
        // adapter is stored on the builder where onItemPicked reaches it through
        // requireChooseItemAdapter.
        builder?.apply {
            val chooseItemAdapter = ChooseItemPopAdapter(mContext)
            chooseItemAdapter.selectedValue = -1
            mChooseItemAdapter = chooseItemAdapter
            recyclerView?.adapter = requireChooseItemAdapter()
            // The builder creates datas as an ArrayList<KeyValue>, so this cast holds.
            requireChooseItemAdapter().dataList = datas as ArrayList<KeyValue>
            requireChooseItemAdapter().selectedValue = selectedValue
            // Named so the click lambda can hand the builder to onItemPicked next to the window.
            val popBuilder = this
            requireChooseItemAdapter().itemViewOnClickListener =
                BaseRecyclerViewAdapter.ItemViewOnClickListener<KeyValue> { _, item, _ ->
                    onItemPicked(popBuilder, this@ChooseItemPopWindow, item)
                }
        }
        mContentView.setOnClickListener {
            this@ChooseItemPopWindow.dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun onItemPicked(builder: ChoosePopBuilder, window: ChooseItemPopWindow, item: KeyValue) {
            // The builder keeps the pick, so a popup later built from the same builder marks it;
            // e.g. picking value 3 sets both the builder and the adapter to 3 before the redraw.
            builder.selectedValue = item.value
            builder.requireChooseItemAdapter().selectedValue = item.value
            builder.requireChooseItemAdapter().notifyDataSetChanged()
            (builder.listener as OnPopItemClickListener?)?.onItemSelect(item)
            window.dismiss()
        }

        /** The list of the popup; null until the content view is inflated. */
        @JvmStatic
        fun getRecyclerView(window: ChooseItemPopWindow): RecyclerView? = window.recyclerView
    }
}
