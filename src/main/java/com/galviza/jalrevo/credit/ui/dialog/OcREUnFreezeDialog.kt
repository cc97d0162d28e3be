/*
 * Dialog built on BaseDialogTheme whose only control is a confirm button, and clicking that button
 * simply dismisses it.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import app.view.setDebouncedClickListener

class OcREUnFreezeDialog(context: Context): BaseDialog(context,R.layout.cs_layout_re_freeze_dialog,
    com.galviza.jalrevo.custom_view.R.style.BaseDialogTheme) {

    private val btnConfirm: Button? by lazy { findViewById<Button>(R.id.btnConfirm) }

    override fun initViews() {
        // If the layout has no btnConfirm, no listener is set and the button path to close is
        // absent.
        btnConfirm?.let {
            setDebouncedClickListener(this::onConfirmClick, it)
        }

    }

    private fun onConfirmClick(v:View){
        dismiss()
    }
}
