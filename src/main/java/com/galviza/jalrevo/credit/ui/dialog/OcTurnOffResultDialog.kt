/*
 * Shows a single-button result dialog whose title, body and button label can be replaced by
 * setters. It uses its own turn_off view ids. Only the confirm button is wired, and it calls the
 * optional listener's positiveClick before dismissing the dialog.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import viewutil.ViewUtils
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import app.resources7.ResourceIds
import creditres.ResourceLayouts

class OcTurnOffResultDialog(context: Context) : BaseDialog(
    context, ResourceLayouts.cs_oc_turn_off_pl_dialog_layout
) {
    /**
     * This may stay null, in which case confirming only dismisses. This class never invokes
     * negativeClick.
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
     * Null or empty strings leave the layout's text unchanged. Values set after this runs are not
     * shown until it runs again.
     */
    override fun initViews() {
        if (!TextUtils.isEmpty(mTitle)) {
            findViewById<TextView>(ResourceIds.turn_off_failed_title_tv).text = mTitle
        }
        if (!TextUtils.isEmpty(mContent)) {
            findViewById<TextView>(ResourceIds.turn_off_failed_content_tv).text = mContent
        }
        if (!TextUtils.isEmpty(mPosBtTxt)) {
            findViewById<Button>(ResourceIds.turn_off_ok_bt).text = mPosBtTxt
        }
        ViewUtils.setClickListener(
            findViewById<Button>(ResourceIds.turn_off_ok_bt)
        ) { onConfirmClick(this, it) }
    }

    companion object {
        @JvmStatic
        fun onConfirmClick(dialog: OcTurnOffResultDialog, view: View) {
            dialog.mDialogListener?.positiveClick()
            dialog.dismiss()
        }
    }
}
