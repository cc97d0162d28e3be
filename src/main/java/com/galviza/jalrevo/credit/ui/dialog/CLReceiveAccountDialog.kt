/*
 * Shows a list of payment methods in a sheet pinned to the bottom of the screen. It marks the row
 * at the given index as selected and passes taps on rows to a listener that the caller sets.
 * initViews sizes the window to the full screen width with wrapped height, then builds the adapter
 * and then wires the clicks. The order matters because setListener attaches to mAdapter, which
 * exists only after initView has run. The caller can set the listener at any time, since it is
 * read only when a row is tapped.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.view.setDebouncedClickListener
import com.galviza.jalrevo.core.bean.PaymentMethod
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.ui.adapter.vellelix.CLReceiveAccountAdapter
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.interfac.OnRvItemClickListener
import com.galviza.jalrevo.util.ScreenUtils

class CLReceiveAccountDialog(
    context: Context,
    private val data: ArrayList<PaymentMethod>,
    private var selectedIndex: Int) : BaseDialog(
    context,
    R.layout.cs_cl_receive_account_dialog_layout) {


    private val bwReceiveAccountRv: RecyclerView? by lazy { findViewById<RecyclerView>(R.id.bw_receive_account_rv) }
    private val ivClose: ImageView? by lazy { findViewById<ImageView>(R.id.ivClose) }

    private var mAdapter: CLReceiveAccountAdapter? = null

    /**
     * Exposed as a plain field so that Java callers can assign it directly, as well as through
     * setSelectedBtListener.
     */
    @JvmField
    var mSelectedListener: OnRvItemClickListener? = null

    private fun initView() {
        // Must run before setListener, because until this line runs mAdapter is null and the
        // row-click hookup would be skipped.
        mAdapter = CLReceiveAccountAdapter(mContext, data, selectedIndex)
        bwReceiveAccountRv?.layoutManager =
            LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        bwReceiveAccountRv?.adapter = mAdapter
    }

    private fun setListener() {
        ivClose?.let { setDebouncedClickListener(View.OnClickListener { dismiss() }, it) }
        // Picking a row only reports the row and its position to the caller's listener, read at
        // tap time. The dialog stays open unless the listener closes it.
        mAdapter?.onItemClickListener = OnRvItemClickListener { itemView, position ->
            mSelectedListener?.onItemClick(itemView, position)
        }
    }

    override fun initViews() {
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.dialog_bottom_in_out)
            val attributes = it.attributes
            // Sets the width to the full screen width, so the bottom sheet spans the screen
            // instead of taking the dialog's default width.
            attributes.width = ScreenUtils.getScreenWidth()
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            it.attributes = attributes
        }
        initView()
        setListener()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // If the decor view still has zero height or zero width when focus arrives, a new layout
        // pass is requested so the sheet is measured again.
        if (hasFocus) {
            if (window?.decorView?.height == 0 || window?.decorView?.width == 0)
                window?.decorView?.requestLayout()
        }
    }

    fun setSelectedBtListener(selectedListener: OnRvItemClickListener) {
        mSelectedListener = selectedListener
    }


}
