/*
 * Shows a small popup menu for the fixed savings screen. It is 180 dp wide, anchored top-end,
 * cancellable and undimmed, and holds customer service and FAQ entries wired to
 * FixedSavingsMoreFunctionClickListener at indices 0 and 1.
 */
package com.galviza.jalrevo.valrebex.ui.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.horcrux.svg.ScreenHelpers
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.custom_view.Style
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import app.dialog3.SafeDialog
import app.resources.LayoutIds
import app.resources.ViewIds
import app.valrebex.dialog.FixedSavingsMoreFunctionClickListener

/**
 * This is  fixed saving fragment more action
 */
class FixedSavingsMoreFunctionDialogFragment : BaseDialogFragment() {
    companion object {
        fun newInstance() = FixedSavingsMoreFunctionDialogFragment()
    }

    override fun createDialog(baseDialog: SafeDialog): Dialog {
        val view = ScreenHelpers.inflateContentView(
            LayoutInflater.from(context), LayoutIds.mm_fixed_savings_more_function_dialog_fragment, null,
            "inflate(...)", baseDialog
        )
        matchWidth = false
        wrapHeight = false
        // dp2px scales by screen density; at density 3 this gives 540 px.
        width = DensityUtil.dp2px(180f)
        cancelable = true
        // The screen behind the popup is not darkened.
        dimBehind = false
        // Sets offsets from the top-end corner: 8 dp sideways and 44 dp down, 8 dp further down
        // than the general more-function popup.
        marginX = DensityUtil.dp2px(8f)
        marginY = DensityUtil.dp2px(44f)
        // END follows layout direction, so the popup sits at the right in left-to-right layouts
        // and at the left in right-to-left ones.
        gravity = Gravity.TOP or Gravity.END
        windowAnimations = Style.Animation_slide_in_right_top

        val tvCustomerService = view.findViewById<View>(ViewIds.tvCustomerService)
        val tvFAQ = view.findViewById<View>(ViewIds.tvFAQ)
        val ivTriangle = view.findViewById<ImageView>(ViewIds.iv_triangle)

        tvCustomerService.setOnClickListener(
            FixedSavingsMoreFunctionClickListener(
                this,
                0
            )
        )
        tvFAQ.setOnClickListener(FixedSavingsMoreFunctionClickListener(this, 1))
        return baseDialog
    }
}
