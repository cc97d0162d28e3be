/*
 * Builds a dialog styled with CommonDialogStyle whose content layout is set in init; the five view
 * properties look up their views by id only on first read, which happens after setContentView has
 * run, so each lookup searches that layout.
 */
package com.galviza.jalrevo.custom_view.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.galviza.jalrevo.custom_view.Layout
import com.galviza.jalrevo.custom_view.IdResources
import com.galviza.jalrevo.custom_view.Style

class CommonTipsDialog(context: Context) : Dialog(context, Style.CommonDialogStyle) {

    val titleText by lazy { findViewById<TextView>(IdResources.tvTitle) }
    val messageText by lazy { findViewById<TextView>(IdResources.tvContent) }
    val confirmButton by lazy { findViewById<TextView>(IdResources.rtvConfirm) }
    val cancelButton by lazy { findViewById<TextView>(IdResources.rtvCancel) }
    val closeIcon by lazy { findViewById<ImageView>(IdResources.ivClose) }

    init {
        setContentView(Layout.cv_dialog_fragment_common_tips)
    }

}
