/*
 * Shows a full-width, focusable drop-down list of `KeyValue` items that highlights the currently
 * selected value. A `Builder` collects the items, the selected value and the listener, and `build`
 * passes itself to the window. The window's constructor inflates the layout and calls `initViews`,
 * which creates the list adapter and stores it back in the builder. The click handler later
 * reaches the adapter through that builder. Choosing an item updates the selection, notifies the
 * listener and closes the window, and tapping the area outside the list also closes it.
 */
package com.galviza.jalrevo.core.ui.pop

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.core.adapter.ChooseItemPopAdapter
import com.galviza.jalrevo.core.bean.KeyValue
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.custom_view.dialog.BasePopupWindow
import com.blankj.utilcode.util.SizeUtils
import app.resources9.ViewIds as CoreIdRes
import app.resources2.LayoutRes

open class ChooseItemPopWindow(
    mContext: Context?,
    builder: Builder
) : BasePopupWindow() {

    private var builder: Builder? = builder

    private var container: ViewGroup? = null

    /**
     * The `!!` on mContext throws if the window is built with a null context. initViews runs last
     * because it needs mContentView to be set.
     */
    init {
        this.mContext = mContext
        val contentView =
            LayoutInflater.from(mContext!!).inflate(LayoutRes.core_choose_item_pop_window, null, false)
        this.mContentView = contentView
        setContentView(contentView)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        isFocusable = true
        initViews()
    }

    override fun init() {

    }

    /**
     * Updates the stored value first and redraws the list before calling the listener, so the
     * listener sees the builder already holding the new selection. The window closes after the
     * listener returns.
     */
    private fun handleItemClick(view: View, value: KeyValue, holder: RecyclerView.ViewHolder) {
        builder!!.let {
            it.selectedValue = value.value
            it.mChooseItemAdapter.selectedValue = value.value
            it.mChooseItemAdapter.notifyDataSetChanged()
            it.listener?.onItemSelect(value)
        }
        super.dismiss()
    }

    /**
     * Any tap on the root view that the list does not consume closes the window without selecting
     * anything.
     */
    private fun onContentClick(view: View) {
        super.dismiss()
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun initViews() {
        mContentView.findViewById<RecyclerView>(CoreIdRes.rcv_choose_list).layoutManager =
            LinearLayoutManager(mContext)
        // Draws 0.5dp grey lines between rows only; the next two flags leave out the line after
        // the last row and around headers and footers.
        val dividerDecoration = DividerDecoration(
            mContext.resources.getColor(ColorRes.divider_color_gray_f3f3f3),
            SizeUtils.dp2px(0.5f), 0, 0
        )
        dividerDecoration.drawLastItem = false
        dividerDecoration.drawHeaderFooter = false

        mContentView.findViewById<RecyclerView>(CoreIdRes.rcv_choose_list)
            .addItemDecoration(dividerDecoration)
        // The adapter is created here and kept in the builder's lateinit field, which
        // handleItemClick reads. This is why handleItemClick must never run before initViews.
        builder?.run {
            mChooseItemAdapter = ChooseItemPopAdapter(mContext)
            mContentView.findViewById<RecyclerView>(CoreIdRes.rcv_choose_list).adapter =
                mChooseItemAdapter
            mChooseItemAdapter.dataList = items
            mChooseItemAdapter.selectedValue = selectedValue
            mChooseItemAdapter.itemViewOnClickListener =
                BaseRecyclerViewAdapter.ItemViewOnClickListener<KeyValue> { view, value, holder ->
                    handleItemClick(view, value, holder)
                }
        }

        mContentView.setOnClickListener {
            onContentClick(it)
        }
    }

    override fun showAsDropDown(view: View?) {
        super.showAsDropDown(view)
    }

    open class Builder constructor(
        val context: Context
    ) {
        var items = mutableListOf<KeyValue>()
        var listener: OnPopItemClickListener? = null
        lateinit var mChooseItemAdapter: ChooseItemPopAdapter
        /**
         * Starts at -1 unless the caller assigns it before build; it is copied into the adapter
         * once and then updated on every item click.
         */
        var selectedValue: Int = -1

        /**
         * Copies the entries into the builder's own list instead of keeping the caller's list.
         */
        open fun setItems(datas: List<KeyValue>): Builder {
            items.clear()
            items.addAll(datas)
            return this
        }

        open fun setItemClickListener(l: OnPopItemClickListener): Builder {
            listener = l
            return this
        }

        open fun build(): ChooseItemPopWindow {
            return ChooseItemPopWindow(context, this)
        }


    }

    interface OnPopItemClickListener {
        fun onItemSelect(keyValue: KeyValue)
    }
}
