/*
 * Shows a notice dialog that can only be dismissed, with a title, body and button label that can
 * be overridden before it is built. The three setters only store strings, and initViews later
 * copies each non-empty one onto its view. A value set after initViews has run never reaches the
 * screen, and a null or empty value keeps the layout's own text. The close icon and the confirm
 * button both just dismiss.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.view.setDebouncedClickListener

class CLStopOpenDialog(context: Context?) :
    BaseDialog(context, LayoutIds.cs_cl_open_error_dialog_layout) {

    private var mTitle : String? = null

    private var mContent : String? = null

    /**
     * Resolved lazily on first read and then cached. It is null when the layout lacks the id, and
     * in that case every use below is skipped.
     */
    private val stop_ok_bt : Button? by lazy {
        findViewById<Button>(ViewIds.stop_ok_bt)
    }
    private val stop_content_tv : TextView? by lazy {
        findViewById<TextView>(ViewIds.stop_content_tv)
    }
    private val stop_title_tv : TextView? by lazy {
        findViewById<TextView>(ViewIds.stop_title_tv)
    }
    private val ivClose : ImageView? by lazy {
        findViewById<ImageView>(ViewIds.ivClose)
    }

    private var mPosBtTxt : String? = null

    fun setDialogTitle(title: String?) {
        mTitle = title
    }

    fun setContent(content: String?) {
        mContent = content
    }

    fun setPosBtTxt(posBtTxt: String?) {
        mPosBtTxt = posBtTxt
    }

    override fun initViews() {
        if (!TextUtils.isEmpty(mTitle)){
            stop_title_tv?.let {
                it.text = mTitle
            }
        }
        mContent?.let {
            if (!TextUtils.isEmpty(it)){
                stop_content_tv?.text = it
            }
        }
        mPosBtTxt?.let {
            if (!TextUtils.isEmpty(it)){
                stop_ok_bt?.text = it
            }
        }
        ivClose?.let {
            setDebouncedClickListener({
                dismiss()
            }, it)
        }
        stop_ok_bt?.let {
            setDebouncedClickListener({
                dismiss()
            }, it)
        }

    }
}
