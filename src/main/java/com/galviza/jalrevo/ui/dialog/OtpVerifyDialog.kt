/*
 * Bottom sheet that lists verification methods, each a title with an optional icon, and passes the
 * tapped index to a caller-supplied callback. Callers chain setDialogTitle and
 * setSingleChoiceItems, which only store values. show then turns the stored titles and icons into
 * adapter rows and picks the title, so the setters must run before show. initViews inflates the
 * binding and wires the list, the cancel button and item clicks. dismiss drops the binding, and
 * show checks for that to build the views again on a later showing.
 */
package com.galviza.jalrevo.ui.dialog

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.permission2.OtpMethodItem
import app.resources9.LayoutIds
import app.resources9.StyleIds
import app.resources9.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.databinding.CoreDialogOtpVerifyBinding
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.model.ModelEmptyView
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.Style
import com.galviza.jalrevo.util.ScreenUtils

class OtpVerifyDialog @JvmOverloads constructor(
    context: Context?,
    layoutId: Int = 0,
    styleId: Int = Style.BaseDialogTheme
) : BaseDialog(context, layoutId, styleId) {
    /**
     * Null before the first initViews and after every dismiss; show reads this to decide whether
     * the views must be built again.
     */
    private var binding: CoreDialogOtpVerifyBinding? = null

    private var checkedItem: Int = -1
    private var items: Array<String>? = null
    private var icons: List<Drawable>? = null
    private var onItemClickListener: ((Int) -> Unit)? = null
    private var dialogTitle: String? = null
    /**
     * Zero means no resource title was set; a non-zero id takes priority over dialogTitle in show.
     */
    private var titleResId: Int = 0

    override fun dismiss() {
        super.dismiss()
        // Only the views are released; the stored items, icons, listener and title fields remain,
        // so the same instance can be shown again.
        binding = null
    }

    override fun initViews() {
        binding = CoreDialogOtpVerifyBinding.inflate(LayoutInflater.from(context), null, false).apply {
            setContentView(root)
        }
        window?.apply {
            // Anchored at the bottom and spanning the full screen width, with the height following
            // the list; the bottom style animates entry and exit.
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(StyleIds.dialog_bottom_in_out)
            attributes = attributes.apply {
                width = ScreenUtils.getScreenWidth()
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
        binding?.rvMethodList?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding?.rvMethodList?.adapter = mAdapter
        val decoration = DividerDecoration(ColorRes2.ppColorDividerLine.colorInt(context), 1.dp)
        // The 1dp divider is drawn between rows but not under the last one.
        decoration.drawLastItem = false
        binding?.rvMethodList?.addItemDecoration(decoration)
        //设置空数据view
        mAdapter.setEmptyView(ModelEmptyView(context).apply {
            iconIv.setImageResource(DrawableIds.cv_empty_no_transaction_history)
            messageTv.text = "No methods available"
            messageTv.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary))
            setBackgroundColor(ContextCompat.getColor(context, ColorIds.md_white_1000))
        })
        // A tap inside the rapid-click window is ignored. Otherwise the callback receives the row
        // position, which equals the index into the items array, and the sheet closes, so at most
        // one method is reported per showing.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (CommonUtils.isRapidClick()) return@setOnItemClickListener
            onItemClickListener?.invoke(position)
            dismiss()
        }
        binding?.tvCancel?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Created on first use with no data. show fills it through setList, possibly before any views
     * exist, and initViews attaches it to whichever RecyclerView the current binding holds.
     */
    private val mAdapter by lazy {
        OtpMethodAdapter(LayoutIds.core_dialog_otp_method_item, null)
    }

    fun setDialogTitle(title: String): OtpVerifyDialog {
        dialogTitle = title
        return this
    }

    fun setDialogTitle(titleResId: Int): OtpVerifyDialog {
        this.titleResId = titleResId
        return this
    }

    fun setSingleChoiceItems(items: Array<String>, icons: List<Drawable>? = null, checkedItem: Int = -1, listener: (Int) -> Unit): OtpVerifyDialog {
        this.items = items
        this.icons = icons
        this.checkedItem = checkedItem
        this.onItemClickListener = listener
        return this
    }


    override fun show() {
        // Titles pair with icons by index. With items A, B, C and only two icons, C gets a null
        // icon and its icon view is hidden. Null items give an empty list, so the empty view
        // appears.
        var list = items?.mapIndexed { index, s ->
            OtpMethodItem(
                s,
                icons?.getOrNull(index)
            )
        } ?: emptyList()

        mAdapter.setList(list)
        super.show()
        // A previous dismiss nulled binding, so a later show inflates and wires a fresh layout
        // here.
        if (binding == null) initViews()
        // Order of title choice: resource id first, then a non-empty string, then the default
        // text; when both are set, the resource id is used.
        when {
            titleResId != 0 -> binding?.tvDialogTitle?.setText(titleResId)
            !dialogTitle.isNullOrEmpty() -> binding?.tvDialogTitle?.text = dialogTitle
            else -> binding?.tvDialogTitle?.text = "Select Method"
        }
    }

    inner class OtpMethodAdapter(layoutResId: Int, data: MutableList<OtpMethodItem>?) :
        BaseQuickAdapter<OtpMethodItem, BaseViewHolder>(layoutResId, data) {
        override fun convert(holder: BaseViewHolder, item: OtpMethodItem) {
            // getViewOrNull lets a row layout without the icon view still bind its title. A null
            // drawable sets the icon to GONE, which removes it from the row's layout.
            holder.getViewOrNull<ImageView>(ViewIds.iv_method_icon)?.apply {
                item.iconRes?.apply {
                    setImageDrawable(this)
                    visibility = View.VISIBLE
                } ?: run {
                    visibility = View.GONE
                }
            }
            holder.setText(ViewIds.tv_method_title, item.title)
        }

    }
}
