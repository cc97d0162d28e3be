/*
 * Shows an invitation dialog on a vector-drawable background, with one confirm button. The button
 * closes the dialog and then reports to the listener given at construction.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.resources9.DrawableIds as CoreDrawableIds
import viewutil.ClickUtils
import com.galviza.jalrevo.custom_view.Style
import com.galviza.jalrevo.custom_view.dialog.BaseDialog

class OcInviteDiscoverDialog(context: Context,
                             val ocInviteDiscoverListener: OcInviteDiscoverListener,
) : BaseDialog(context, LayoutIds.cs_layout_re_invite_discover_dialog,Style.BaseDialogTheme){

    private val btnConfirm: Button? by lazy { findViewById<Button>(ViewIds.btnConfirm) }
    private val viewContainer: ConstraintLayout? by lazy { findViewById<ConstraintLayout>(ViewIds.viewContainer) }

    override fun initViews() {

        // VectorDrawableCompat.create returns null when the drawable cannot be loaded, and in that
        // case the container is left with no background.
        viewContainer?.background =  VectorDrawableCompat.create(context.resources, CoreDrawableIds.core_oc_refer_earn_details_bg, context.theme)

        btnConfirm?.let { confirmBtn ->
            ClickUtils.setDebouncedClickListener(View.OnClickListener {
                // The dialog is dismissed before the callback runs, so the listener may open other
                // UI without this dialog still showing.
                dismiss()
                ocInviteDiscoverListener.confirm(true)
            }, confirmBtn)
        }
    }

    interface OcInviteDiscoverListener {
        /**
         * This dialog only ever passes true.
         */
        fun confirm(confirm: Boolean)
    }

}
