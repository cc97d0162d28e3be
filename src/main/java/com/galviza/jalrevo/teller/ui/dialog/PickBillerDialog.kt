/*
 * A bottom-anchored dialog for picking a biller from a fast-scroll indexed list, with a search bar
 * above it. initViews inflates the layout, styles the index bar, attaches the adapter to the
 * shared datas list and wires the close, row and search handlers. setBillers then refills that
 * same list, and updateEmptyUI shows or hides the empty-result view from the adapter's data. A row
 * tap passes the chosen bean to mCallBack and closes the dialog. The companion functions repeat
 * that close and row behaviour for callers that hold the dialog instance.
 */
package com.galviza.jalrevo.teller.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.indexrecycleview.IndexFastScrollRecyclerView
import com.galviza.jalrevo.teller.bean.BillerListItemBean
import com.galviza.jalrevo.teller.databinding.QtPickBillerDialogBinding
import com.galviza.jalrevo.teller.ui.adapter.BillerListAdapter
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import app.teller.menu.MenuItemViewHolder
import logging.Logger2
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.dialog2.SearchTextWatcher
import app.resources9.StyleIds
import app.theme.ColorRes2
import app.view.setVisibleOrGone

class PickBillerDialog : BaseDialog {
    private lateinit var mList: IndexFastScrollRecyclerView
    private var binding: QtPickBillerDialogBinding? = null
    lateinit var mAdapter: BillerListAdapter
    /**
     * The adapter is handed this list instance, and setBillers clears and refills it in place
     * rather than replacing it.
     */
    var datas= arrayListOf<BillerListItemBean>()
    var businessName = ""

    var mSearchBillerResult: ArrayList<BillerListItemBean>? = null
    private var mlsSearchEmptyRoot: LinearLayout? = null

    interface CallBack {
        fun onBillerClick(data: BillerListItemBean?)
    }

    /**
     * When null, a row tap only closes the dialog.
     */
    var mCallBack: CallBack? = null

    fun setCallBack(callBack: CallBack?) {
        mCallBack = callBack
    }

    constructor(context: Context?) : super(context)

    constructor(context: Context?, layoutId: Int) : super(context, layoutId)

    constructor(
        context: Context?, layoutId: Int,
        styleId: Int
    ) : super(context, layoutId, styleId)

    /**
     * Pins the window to the bottom edge at full screen width and a fixed 476dp height, converted
     * to pixels for the current density.
     */
    private fun changeDialogHeight() {
        val window = getWindow()
        window!!.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(StyleIds.dialog_bottom_in_out) //设置窗口弹出动画

        val lp = window.attributes
        lp.width = ScreenUtils.getScreenWidth() //宽度
        lp.height = SizeUtils.dp2px(476f)
        window!!.setAttributes(lp)
    }


    override fun initViews() {
        setContentView(LayoutRes.qt_pick_biller_dialog)
        binding = QtPickBillerDialogBinding.bind(findViewById(ViewIds.viewRoot))
       // Each run of initViews starts the adapter with a fresh empty list, so billers must be
       // supplied afterwards through setBillers.
       datas = arrayListOf<BillerListItemBean>()
        mList = findViewById(ViewIds.billerList)
        mList.setTypeface(Typeface.DEFAULT_BOLD)
        mList.setIndexbarMargin(SizeUtils.dp2px(10f).toFloat())
        mList.setIndexbarWidth(SizeUtils.dp2px(16f).toFloat())
        mList.setIndexBarColor(ColorIds.transparent)
        mList.setIndexBarTextColor(ColorRes2.ppColorTextPrimary)
        mList.setIndexBarTransparentValue(0f)
        mList.setIndexbarHighLightTextColor(ColorRes2.ppColorPrimary)
        mList.setIndexBarHighLightTextVisibility(true)
        mList.setIndexBarStrokeVisibility(false)
        mList.setPreviewVisibility(true)
        mList.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        mAdapter = BillerListAdapter(mContext, false)

        mAdapter.setData(datas)
        mList.adapter = mAdapter
        // The callback runs before dismiss, so the receiver gets the bean while the dialog is
        // still showing.
        mAdapter.setOnItemClickListener { v, data, holder ->
            mCallBack?.onBillerClick(data)
            dismiss()
        }
        binding?.ivClose?.setOnClickListener {
            dismiss()
        }
        changeDialogHeight()
        // The empty-result container must exist inside viewRoot, because the next line
        // dereferences it with !! and would throw otherwise.
        mlsSearchEmptyRoot = binding?.viewRoot?.findViewById<LinearLayout>(ViewIds.mls_search_empty_root)
        val viewHolder = MenuItemViewHolder(mlsSearchEmptyRoot!!)
        val view = binding?.qpSearchItem?.root?.findViewById<ImageView>(ViewIds.ma_clear_iv)
        val searchEt = binding?.qpSearchItem?.root?.findViewById<EditText>(ViewIds.ma_search_et)
        // Clearing the search text goes through the watcher below, so the list reacts exactly as
        // it would to typed input.
        view?.setOnClickListener {
            searchEt?.setText("")
        }
        val watcher = SearchTextWatcher(view, this, viewHolder, 0)
        searchEt?.addTextChangedListener(watcher)

        // Consume clicks on the search bar
        binding?.qpSearchItem?.root?.setOnClickListener { }
        // The title takes businessName as it stands when initViews runs; later assignments to the
        // field are not applied here.
        viewHolder.title = businessName
    }

    /**
     * Reads the adapter's current data, which may differ from datas after a search, so it reflects
     * what the list actually shows.
     */
    fun updateEmptyUI() {
        if (mAdapter.data.isEmpty()) {
            mlsSearchEmptyRoot?.setVisibility(View.VISIBLE)
        } else {
            mlsSearchEmptyRoot?.setVisibility(View.GONE)
        }
    }

    /**
     * mAdapter is lateinit, so calling this before initViews throws. The log line joins names with
     * a trailing separator, e.g. billers A and B give "A, B, ".
     */
    fun setBillers(list: List<BillerListItemBean>) {
        var tag=""
        list.forEach {
            tag+="${it.billerName}, "
        }
        Logger2.log("debug_tag", 3, tag)
        if (datas == null) {
            datas = arrayListOf<BillerListItemBean>()
        }
        binding?.qpSearchItem?.root?.let {
            // The search bar only appears for long lists: 15 billers show it, 14 hide it.
            setVisibleOrGone(it, list.size >= 15)
        }
        datas.clear()
        datas.addAll(list)
        mAdapter.setData(datas)
        // The whole list is redrawn because its contents were replaced wholesale.
        mAdapter.notifyDataSetChanged()
    }

    /** The dialog's taps as the shared click listeners deliver them. */
    companion object {
        /** The close icon: the dialog closes. */
        @JvmStatic
        fun dismissOnClick(dialog: PickBillerDialog, view: View) {
            dialog.dismiss()
        }

        /** A biller row: the callback gets it, then the dialog closes, as the row listener does. */
        @JvmStatic
        fun onBillerItemClick(dialog: PickBillerDialog, view: View, data: BillerListItemBean?, position: Int) {
            dialog.mCallBack?.onBillerClick(data)
            dialog.dismiss()
        }
    }
}
