/*
 * Shows a dialog with its layout only; initViews adds no text, listeners or window setup.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import app.resources7.LayoutIds

class CLUploadImgDialog(context: Context) : BaseDialog(context, LayoutIds.cs_cl_upload_img_dialog_layout) {
    override fun initViews() {

    }
}
