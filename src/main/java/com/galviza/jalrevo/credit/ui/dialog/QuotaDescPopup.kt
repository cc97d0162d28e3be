/*
 * Wrap-content, focusable popup window that shows a quota description with a close icon. The init
 * block inflates the layout and installs it as the content view. It then calls initViews itself,
 * because the lazy view lookups read mContentView and need it set first.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.view.setDebouncedClickListener
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.custom_view.dialog.BasePopupWindow

class QuotaDescPopup(
    context: Context,
    private val desc: String?,
) : BasePopupWindow() {

    private val contentTv: TextView? by lazy {
        mContentView.findViewById(R.id.extend_content_tv)
    }
    private val closeView: ImageView? by lazy {
        mContentView.findViewById(R.id.ivClose)
    }

    init {
        mContext = context
        mContentView =
            LayoutInflater.from(context).inflate(R.layout.cs_cl_popwindow_temp_quota_desc, null, false)
        contentView = mContentView
        width = RelativeLayout.LayoutParams.WRAP_CONTENT
        height = RelativeLayout.LayoutParams.WRAP_CONTENT

        isFocusable = true
        initViews()
    }

    override fun initViews() {
        // A null description is shown as empty text.
        contentTv?.text = desc ?: ""
        closeView?.let {
            setDebouncedClickListener(View.OnClickListener { dismiss() }, it)
        }
    }

    /**
     * Left empty because all setup happens in the init block.
     */
    override fun init() {}
}
