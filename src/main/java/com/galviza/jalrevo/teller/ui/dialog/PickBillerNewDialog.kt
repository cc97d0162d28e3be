/*
 * Shows a bottom-anchored list of billers for one category and hands the picked biller back
 * through CallBack. setBillers copies the host's list into datas and pushes it to the lazily built
 * adapter. initViews binds the layout, attaches that adapter, wires the search box and handles row
 * and close taps. A row with status 1 goes to the callback and closes the dialog, while any other
 * row only shows a toast. The companion repeats the close and row handling for callers that route
 * taps through static listeners.
 */
package com.galviza.jalrevo.teller.ui.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.SearchTextWatcher
import app.resources2.LayoutRes
import app.resources2.StringResources
import app.resources2.ViewIds
import app.resources9.StyleIds
import app.teller.menu.MenuItemViewHolder
import app.view.setVisibleOrGone
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.teller.bean.BillerListItemBean
import com.galviza.jalrevo.teller.databinding.QtPickBillerNewDialogBinding
import com.galviza.jalrevo.teller.ui.adapter.BillerListDialogAdapter
import com.galviza.jalrevo.util.ScreenUtils
import com.galviza.jalrevo.util.ToastUtils
import kotlin.jvm.JvmOverloads

class PickBillerNewDialog @JvmOverloads constructor(
    context: Context?,
    categoryId: String?,
    layoutId: Int = LayoutRes.qt_pick_biller_new_dialog,
    val useSearch: Boolean = true,
    styleId: Int = 0,
    /** Whether the host opened the picker from a bill home page (the value its host passes). */
    val isFromHome: Boolean = false,
) :
    BaseDialog(context, layoutId, styleId) {

    private var binding: QtPickBillerNewDialogBinding? = null

    /**
     * Built on first use, so a setBillers call before initViews already fills the adapter that
     * initViews then attaches to the list.
     */
    val mAdapter: BillerListDialogAdapter by lazy { BillerListDialogAdapter(categoryId) }

    @JvmField
    var mSearchBillerResult: ArrayList<BillerListItemBean>? = null

    /**
     * Makes the window screen-wide, wrap-content tall and pinned to the bottom with the slide
     * animation; the window!! throws if the dialog has no window.
     */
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

    private var titleStr : CharSequence? = null
    override fun initViews() {
        changeDialogHeight()
        binding = QtPickBillerNewDialogBinding.bind(findViewById<View>(ViewIds.viewRoot))
        binding?.ryBillerList?.run {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            adapter = mAdapter
        }
        // Rows are read from the adapter's own data by position, so the position handed to the
        // callback indexes the list last passed to setBillers.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.data[position]?.let { bean ->
                // only billers with status 1 can be picked
                if (bean.status != 1) {
                    // The message resource is formatted with the biller's name, so the toast names
                    // the biller that can't be picked.
                    ToastUtils.showShort(
                        mContext.getString(StringResources.qt_mobile_network_unavailable, bean.billerName)
                    )
                } else {
                    // The callback runs before dismiss, so it still sees the dialog open.
                    mCallBack?.onBillerClick(position, bean)
                    dismiss()
                }
            }
        }
        binding?.ivClose?.setOnClickListener { dismiss() }
        val inflate = LayoutInflater.from(context).inflate(
            LayoutRes.qt_layout_search_item_empty,
            null
        )

        val emptyViewHolder = MenuItemViewHolder(inflate)
        if (useSearch) {
            binding?.qtSearchItem?.root?.setVisibleOrGone(true)
            mAdapter.setEmptyView(inflate)
            // The search box and clear icon are looked up inside the included search layout; the
            // clear icon only empties the text, a change the watcher added next also receives.
            val searchEdit = binding?.qtSearchItem?.root?.findViewById<EditText>(ViewIds.ma_search_et)
            val clearView = binding?.qtSearchItem?.root?.findViewById<View>(ViewIds.ma_clear_iv)
            clearView?.setOnClickListener { searchEdit?.setText("") }
            searchEdit?.addTextChangedListener(SearchTextWatcher(clearView, this, emptyViewHolder, 1))
            // businessName is read only once, here, so it must be set before initViews runs to
            // reach the empty view's title.
            emptyViewHolder.title = businessName
        } else {
            binding?.qtSearchItem?.root?.setVisibleOrGone(false)
        }

        if(!TextUtils.isEmpty(titleStr)){
            binding?.tvTitle?.text = titleStr
        }
    }

    var datas: ArrayList<BillerListItemBean>? = ArrayList()

    var businessName: String = ""

    fun setBillers(list: ArrayList<BillerListItemBean>?) {
        list?.let {
            if(useSearch){
                // With search on, the box shows only for 15 or more billers, so 14 hide it and 15
                // show it. Before initViews the binding is null and this step is skipped, leaving
                // the box visible as initViews sets it.
                binding?.qtSearchItem?.root?.setVisibleOrGone(it.size >= 15)
            }else{
                binding?.qtSearchItem?.root?.setVisibleOrGone(false)
            }
            // datas is cleared and refilled rather than replaced, so the adapter is always given
            // the same list object.
            datas?.clear()
            datas?.addAll(list)
            mAdapter.setList(datas)
        }
    }

    private var mCallBack: CallBack? = null
    fun setCallBack(callBack: CallBack?) {
        mCallBack = callBack
    }


    interface CallBack {
        fun onBillerClick(position: Int, data: BillerListItemBean?)
    }

    /** The dialog's taps as the shared click listeners deliver them. */
    companion object {
        /** The close icon: the dialog closes. */
        @JvmStatic
        fun onDismissClick(dialog: PickBillerNewDialog, view: View) {
            dialog.dismiss()
        }

        /**
         * A biller row, as the row listener handles it: only status 1 reaches the callback and
         * closes the dialog; any other status only toasts the biller's name.
         */
        @JvmStatic
        fun onBillerItemClick(dialog: PickBillerNewDialog, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            (adapter.data[position] as BillerListItemBean?)?.let { bean ->
                if (bean.status != 1) {
                    ToastUtils.showShort(
                        dialog.context.getString(StringResources.qt_mobile_network_unavailable, bean.billerName)
                    )
                } else {
                    dialog.mCallBack?.onBillerClick(position, bean)
                    dialog.dismiss()
                }
            }
        }
    }
}
