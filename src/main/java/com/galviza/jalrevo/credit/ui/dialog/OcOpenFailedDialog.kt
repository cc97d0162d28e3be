/*
 * Shows a one-button notice whose title, body and button label can be replaced through setters.
 * Null or empty values keep the layout's own text. The agree button and the close image both just
 * dismiss the dialog, and no result is reported to any caller.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import viewutil.ViewUtils
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import app.resources7.ResourceIds
import creditres.ResourceLayouts

class OcOpenFailedDialog(context: Context?) : BaseDialog(context, ResourceLayouts.cs_oc_open_failed_dialog_layout) {
    private var mTitle: String? = null
    private var mContent: String? = null
    private var mPosBtTxt: String? = null

    fun setDialogTitle(title: String?) {
        this.mTitle = title
    }

    fun setContent(content: String?) {
        this.mContent = content
    }

    fun setPosBtTxt(posBtTxt: String?) {
        this.mPosBtTxt = posBtTxt
    }

    /**
     * The stored strings are read only here, so a setter called after this has run changes nothing
     * on screen until it runs again.
     */
    override fun initViews() {
        if (!TextUtils.isEmpty(mTitle)) {
            findViewById<TextView>(ResourceIds.close_title_tv).text = mTitle
        }
        if (!TextUtils.isEmpty(mContent)) {
            findViewById<TextView>(ResourceIds.close_content_tv).text = mContent
        }
        if (!TextUtils.isEmpty(mPosBtTxt)) {
            findViewById<Button>(ResourceIds.agree_bt).text = mPosBtTxt
        }
        ViewUtils.setClickListener(
            findViewById<ImageView>(ResourceIds.close_img)
        ) { onCloseClick(this, it) }
        ViewUtils.setClickListener(
            findViewById<Button>(ResourceIds.agree_bt)
        ) { onAgreeClick(this, it) }
    }

    companion object {
        @JvmStatic
        fun onCloseClick(dialog: OcOpenFailedDialog, view: View) {
            dialog.dismiss()
        }
        @JvmStatic
        fun onAgreeClick(dialog: OcOpenFailedDialog, view: View) {
            // This has the same effect as onCloseClick.
            dialog.dismiss()
        }
    }
}
