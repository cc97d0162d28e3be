/*
 * Shows a centered, cancelable dialog holding a welcome image loaded from a remote URL, sized to
 * 78% of the screen width, and dismisses it when the image is tapped. Building the dialog also
 * sets the "SHOW_NEWER_TIP" preference to false.
 */
package com.galviza.jalrevo.valrebex.ui.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import app.dialog3.SafeDialog
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import com.galviza.jalrevo.util.ScreenUtils
import app.common.prefs.AppUtils2
import app.resources.LayoutIds
import app.resources.ViewIds
import app.util.CommonUtils as AmountFormatter

class NewerTipDialogFragment : BaseDialogFragment() {
    override fun createDialog(baseDialog: SafeDialog): Dialog {
        val view = ScreenHelpers.inflateContentView(LayoutInflater.from(context), LayoutIds.mm_newer_tip_dialog_fragment, null, "inflate(...)", baseDialog)
        matchWidth = false
        wrapHeight = false
        // The width is a fraction of the screen width, truncated: a 1080-pixel screen gives 1080 *
        // 0.78 = 842.4, so 842.
        width = (ScreenUtils.getScreenWidth() * 0.78F).toInt()
        cancelable = true
        gravity = Gravity.CENTER
        // The flag is cleared as soon as the dialog is built, before the image loads or the user
        // taps, so it is false even when the dialog is cancelled.
        AppUtils2.putBooleanPref("SHOW_NEWER_TIP", false)
        val ivNewerTip = view.findViewById<ImageView>(ViewIds.ivNewerTip)
        AmountFormatter.loadRemoteImage(ivNewerTip, AmountFormatter.buildIconUrl("cash_box_welcome.webp"))
        ivNewerTip?.setOnClickListener {
            dismiss()
        }
        return baseDialog
    }

    companion object {
        fun newInstance() = NewerTipDialogFragment()
    }
}
