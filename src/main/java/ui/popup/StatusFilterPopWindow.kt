/*
 * Shows a full-width single list of transaction statuses taken from a Builder, pre-marking the
 * status whose code matches the Builder's selectedCode. The constructor stores the builder and
 * context, inflates and installs the content view, then calls initViews to set up the
 * RecyclerView, its divider, adapter and click routing. filterList and listener read through to
 * the builder on every access.
 */
package ui.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.core.adapter.TransactionStatusFilterPopAdapter
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.dialog.BasePopupWindow
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.blankj.utilcode.util.SizeUtils
import app.resources12.LayoutIds
import app.resources12.ViewIds
import app.theme.ColorRes2
import com.galviza.jalrevo.core.bean.rsp.TransactionFilterResp
import com.galviza.jalrevo.ui.pop.OnPopItemClickListener
import app.credit.callback2.ClickDispatcher
import unnamed.CallbackRouter

//选择状态
class StatusFilterPopWindow(mContext: Context, builder: Builder) : BasePopupWindow() {

    val builder: Builder
    var container: FrameLayout? = null

    /** The statuses listed, in the adapter's order. */
    val filterList: List<TransactionFilterResp.FilterBean>
        get() = builder.filterList

    /** Told of the status the user picks. */
    val listener: OnPopItemClickListener?
        get() = builder.listener

    init {
        // Assigned first because initViews, called at the end of this block, reads builder.
        this.builder = builder
        this.mContext = mContext
        mContentView = LayoutInflater.from(mContext)
            .inflate(
                LayoutIds.main_choose_item_pop_window,
                null, false
            )
        contentView = mContentView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        initViews()
    }


    override fun init() {}

    override fun initViews() {
        val recyclerView = mContentView.findViewById<RecyclerView>(ViewIds.rvChooseList)
        recyclerView?.layoutManager = LinearLayoutManager(mContext)
        val divider = DividerDecoration(
            ColorRes2.ppColorDividerLine.colorInt(mContext),
            SizeUtils.dp2px(0.5f), 0, 0
        )
        // A 0.5dp divider is drawn between rows only, not after the last row or around a header or
        // footer.
        divider.drawLastItem = false
        divider.drawHeaderFooter = false
        recyclerView?.addItemDecoration(divider)
        val data = builder.filterList
        val adapter = TransactionStatusFilterPopAdapter()
        recyclerView?.adapter = adapter
        for (bean in data) {
            // Only sets matches, so beans already flagged keep their flag; a null selectedCode
            // matches beans whose code is also null.
            if (bean.code == builder.selectedCode) {
                bean.isSelected = true
            }
        }
        adapter.setList(data)
        // Item clicks are routed with both the adapter and this window.
        adapter.setOnItemClickListener(CallbackRouter(adapter, 17, this, this))
        // A click on the content view itself is handled separately from item clicks.
        mContentView.setOnClickListener(ClickDispatcher(this, 10))
    }

    class Builder(val context: Context) {
        var filterList: MutableList<TransactionFilterResp.FilterBean> = ArrayList()
        var selectedCode: String? = null
        var listener: OnPopItemClickListener? = null
    }
}
