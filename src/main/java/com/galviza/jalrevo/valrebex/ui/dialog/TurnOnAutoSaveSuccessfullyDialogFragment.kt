/*
 * Shows a small, centered notice that is 214 dp wide, not cancelable and not dimmed behind. The
 * base class dismisses it on its own after the delay this class returns.
 */
package com.galviza.jalrevo.valrebex.ui.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import app.dialog3.SafeDialog
import app.resources.LayoutIds

class TurnOnAutoSaveSuccessfullyDialogFragment : BaseDialogFragment() {

    /**
     * Overrides the base class's auto-dismiss delay with 1500.
     */
    override fun getAutoDismissDelay(): Int = 1500

    companion object {
        fun newInstance() = TurnOnAutoSaveSuccessfullyDialogFragment()
    }

    override fun createDialog(baseDialog: SafeDialog): Dialog {

        // Inflates with a plain LayoutInflater and sets the content view directly, instead of
        // going through ScreenHelpers.inflateContentView.
        val view: View = LayoutInflater.from(context).inflate(
            LayoutIds.mm_turn_on_auto_save_successfully_dialog, null
        )

        baseDialog.setContentView(view)

        matchWidth = false
        wrapHeight = false
        gravity = Gravity.CENTER
        // dp2px scales by the screen density; on a 3.0 density screen, 214 dp becomes about 642
        // px.
        width = DensityUtil.dp2px(214f)
        cancelable = false
        dimBehind = false

        return baseDialog
    }
}
