/*
 * Shows a confirmation dialog whose title, body and two button labels can be replaced through
 * setters, and reports the user's choice to an optional DisableDialogInterface. initViews copies
 * each non-empty stored string into its view and wires three clicks to the companion handlers.
 * Agree calls positiveClick and cancel calls negativeClick. The close image calls neither. All
 * three dismiss the dialog.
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

class OcDisableDialog(context: Context) : BaseDialog(
    context, ResourceLayouts.cs_oc_disable_dialog
) {
    /**
     * Optional. When it is null, agree and cancel simply dismiss the dialog without notifying
     * anyone.
     */
    private var mDialogListener: DisableDialogInterface? = null
    private var mContent: String? = null
    private var mTitle: String? = null
    private var mNegBtTxt: String? = null
    private var mPosBtTxt: String? = null

    fun setDialogTitle(title: String?) {
        mTitle = title
    }

    fun setContent(content: String?) {
        mContent = content
    }

    fun setNegBtTxt(negBtTxt: String?) {
        mNegBtTxt = negBtTxt
    }

    fun setPosBtTxt(posBtTxt: String?) {
        mPosBtTxt = posBtTxt
    }

    fun setDialogListener(dialogListener: DisableDialogInterface) {
        this.mDialogListener = dialogListener
    }

    /**
     * The stored strings are read only here, so a setter called after this has run is not shown
     * until it runs again. A null or empty string leaves the layout's own text in place, because
     * TextUtils.isEmpty is true for both.
     */
    override fun initViews() {
        if (!TextUtils.isEmpty(mTitle)) {
            findViewById<TextView>(ResourceIds.close_title_tv).text = mTitle
        }
        if (!TextUtils.isEmpty(mContent)) {
            findViewById<TextView>(ResourceIds.close_content_tv).text = mContent
        }
        if (!TextUtils.isEmpty(mNegBtTxt)) {
            findViewById<Button>(ResourceIds.cancel_bt).text = mNegBtTxt
        }
        if (!TextUtils.isEmpty(mPosBtTxt)) {
            findViewById<Button>(ResourceIds.agree_bt).text = mPosBtTxt
        }
        ViewUtils.setClickListener(
            findViewById<ImageView>(ResourceIds.close_img)
        ) { onCloseClick(this, it) }
        ViewUtils.setClickListener(
            findViewById<Button>(ResourceIds.cancel_bt)
        ) { onCancelClick(this, it) }
        ViewUtils.setClickListener(
            findViewById<Button>(ResourceIds.agree_bt)
        ) { onAgreeClick(this, it) }
    }

    companion object {
        @JvmStatic
        fun onAgreeClick(dialog: OcDisableDialog, view: View){
            dialog.mDialogListener?.positiveClick()
            dialog.dismiss()
        }

        @JvmStatic
        fun onCancelClick(dialog: OcDisableDialog, view: View){
            dialog.mDialogListener?.negativeClick()
            dialog.dismiss()
        }

        @JvmStatic
        fun onCloseClick(dialog: OcDisableDialog, view: View){
            // Closing through the image reports nothing to the listener, while cancel reports
            // negativeClick before dismissing.
            dialog.dismiss()
        }
    }
}
