/*
 * Shows a dialog that lists permission entries from the supplied list in a vertical RecyclerView,
 * with a close icon and a confirm button. initViews binds the list to CLNoPermissionAdapter and
 * attaches debounced click handlers. The close icon only dismisses. The confirm button calls
 * positiveClick on the listener given to setListener, then dismisses.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.credit.bean.other.CLNoPermissionBean
import com.galviza.jalrevo.credit.ui.adapter.vellelix.CLNoPermissionAdapter
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import app.resources7.LayoutIds
import app.resources7.ViewIds
import viewutil.ClickUtils

class CLNoPermissionDialog(context: Context, private val mData: ArrayList<CLNoPermissionBean>)
    : BaseDialog(context, LayoutIds.cs_cl_no_permission_dialog_layout) {

    private var mListener: NoPermissionDialogInterface? = null
    /**
     * Each view is looked up lazily on first access rather than at construction, and each may be
     * null, so every use is guarded.
     */
    private val no_permission_sure_bt: Button? by lazy { findViewById<Button>(ViewIds.no_permission_sure_bt) }
    private val permission_content_rv: RecyclerView? by lazy { findViewById<RecyclerView>(ViewIds.permission_content_rv) }
    private val no_permission_closeI_img: ImageView? by lazy { findViewById<ImageView>(ViewIds.no_permission_closeI_img) }

    override fun initViews() {
        permission_content_rv?.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        val adapter = CLNoPermissionAdapter(mContext, mData)
        permission_content_rv?.adapter = adapter
        no_permission_closeI_img?.let {
            ClickUtils.setDebouncedClickListener(View.OnClickListener {
                dismiss()
            }, it)
        }
        no_permission_sure_bt?.let {
            ClickUtils.setDebouncedClickListener(View.OnClickListener { v -> onPositiveClick(v) }, it)
        }
    }


    /**
     * A null or never-set listener means the confirm button only dismisses.
     */
    fun setListener(listener: NoPermissionDialogInterface?) {
        mListener = listener
    }

    interface NoPermissionDialogInterface {
        fun positiveClick()
        fun negativeClick()
    }

    /**
     * The listener is notified before dismiss(), so its callback runs while the dialog is still
     * showing.
     */
    fun onPositiveClick(view: View?) {
        mListener?.positiveClick()
        dismiss()
    }
}
