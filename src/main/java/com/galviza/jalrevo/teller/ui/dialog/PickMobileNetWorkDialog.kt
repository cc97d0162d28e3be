/*
 * Shows a bottom-anchored list of mobile networks and reports the tapped one through CallBack21.
 * The host sets datas and mCallBack first. initViews then inflates its own layout, builds the
 * adapter from datas, adds row dividers, wires taps and sizes the window last. Every row tap
 * forwards the bean with no status check and closes the dialog, and the companion repeats this
 * close and row handling for static listeners.
 */
package com.galviza.jalrevo.teller.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.resources9.StyleIds
import app.theme.ColorRes2
import com.galviza.jalrevo.custom_view.DimenResources
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.teller.bean.WAECOperatorBean
import com.galviza.jalrevo.teller.ui.adapter.MobileNetWorkListAdapter
import com.galviza.jalrevo.util.ScreenUtils

class PickMobileNetWorkDialog: BaseDialog {
    /**
     * These lateinit views and the adapter exist only after initViews; touching them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mCloseIv: View
    private lateinit var mTitleTv: TextView
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mAdapter: MobileNetWorkListAdapter
    private lateinit var mViewRoot: View



    private fun changeDialogHeight(){
        //设置宽度为屏幕宽度、位置靠近屏幕底部
        val window = window!!
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(StyleIds.dialog_bottom_in_out) //添加动画
        val lp = window.attributes
        lp.width = ScreenUtils.getScreenWidth()
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
    }

    override fun initViews() {
        // The layout is set here itself, so the lookups below run against it whatever layoutId the
        // constructor got.
        setContentView(LayoutRes.qt_pick_mobile_network_dialog)
        mCloseIv = findViewById(ViewIds.ivClose)
        mTitleTv = findViewById(ViewIds.ivTitle)
        mRecyclerView = findViewById(ViewIds.qpm_network_list)
        mViewRoot = findViewById(ViewIds.viewRoot)
        //设置布局管理器
        mRecyclerView.layoutManager = LinearLayoutManager(mContext , RecyclerView.VERTICAL , false)
        mAdapter = MobileNetWorkListAdapter(mContext)
        // The adapter gets the list datas holds at this moment; assigning datas after initViews
        // does not reach it from this class.
        mAdapter.setData(datas)
        mRecyclerView.adapter = mAdapter
        // Dividers use the divider color with a 1dp size and two 16dp sizes, and
        // setDrawLastItem(false) leaves the last row without one.
        val decoration = DividerDecoration(
            ContextCompat.getColor(context , ColorRes2.ppColorDividerLine),
            context.resources.getDimensionPixelOffset(DimenResources.dp1),
            context.resources.getDimensionPixelOffset(DimenResources.dp16),
            context.resources.getDimensionPixelOffset(DimenResources.dp16),
        )
        decoration.setDrawLastItem(false)
        mRecyclerView.addItemDecoration(decoration)
        mAdapter.setItemViewOnClickListener { _, bean, _ ->
            mCallBack?.onNetworkItemClick(bean)
            dismiss()
        }
        mCloseIv.setOnClickListener { dismiss() }
        // Window sizing runs only after the content view has been set.
        changeDialogHeight()
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, layoutId: Int) : super(context, layoutId)

    constructor(context: Context?, layoutId: Int, styleId: Int) : super(
        context,
        layoutId,
        styleId
    )

    var datas: List<WAECOperatorBean> = mutableListOf()

    var mCallBack: CallBack21? = null

    interface CallBack21 {
        fun onNetworkItemClick(data: WAECOperatorBean?)
    }

    /** The dialog's taps as the shared click listeners deliver them. */
    companion object {
        /** The close icon: the dialog closes. */
        @JvmStatic
        fun onCloseClick(dialog: PickMobileNetWorkDialog, view: View) {
            dialog.dismiss()
        }

        /** A network row: the callback gets it and the dialog closes, as the row listener does. */
        @JvmStatic
        fun onNetworkSelected(dialog: PickMobileNetWorkDialog, view: View, data: WAECOperatorBean?, position: Int) {
            // The position argument is not used here; only data reaches the callback.
            dialog.mCallBack?.onNetworkItemClick(data)
            dialog.dismiss()
        }
    }
}
