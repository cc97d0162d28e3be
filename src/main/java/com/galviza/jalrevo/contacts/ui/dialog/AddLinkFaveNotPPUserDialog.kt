/*
 * Shows a dialog from the linked-fave layout with close, cancel and OK buttons; close and cancel
 * only dismiss it, while OK calls the supplied ConfirmInterface and then dismisses. One click
 * listener is shared by all three views and branches on the clicked view's id.
 */
package com.galviza.jalrevo.contacts.ui.dialog

import android.content.Context
import android.view.View
import com.galviza.jalrevo.custom_view.Style
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import app.resources.ids.IdResources
import app.resources.ids.LayoutResources
import app.view.setClickListeners

class AddLinkFaveNotPPUserDialog(context: Context, private var mConfirmInterface: ConfirmInterface) :
    BaseDialog(context, LayoutResources.ct_dialog_manage_linked_fave_repeat, Style.BaseDialogTheme) {

    override fun initViews() {
        setClickListeners(
            View.OnClickListener {
                when (it.id) {
                    IdResources.ivClose, IdResources.tvCancel -> {
                        dismiss()
                    }
                    // The callback runs before dismiss, so it fires while the dialog is still
                    // showing.
                    IdResources.tvOk -> {
                        mConfirmInterface?.confirm()
                        dismiss()
                    }
                    else -> {}
                }
            },
            findViewById(IdResources.ivClose),
            findViewById(IdResources.tvOk),
            findViewById(IdResources.tvCancel)
        )
    }

    interface ConfirmInterface {
        fun confirm()
    }
}
