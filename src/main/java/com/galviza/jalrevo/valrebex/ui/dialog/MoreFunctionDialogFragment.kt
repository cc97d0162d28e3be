/*
 * Shows the general more-function popup, with the same 180 dp, top-end, undimmed, cancellable
 * window as the fixed savings one. It holds four entries (state, customer service, settings and
 * FAQ), wired to MoreFunctionClickListener at indices 0 to 3.
 */
package com.galviza.jalrevo.valrebex.ui.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.horcrux.svg.ScreenHelpers
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.custom_view.Style
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import app.dialog3.SafeDialog
import app.resources.LayoutIds
import app.resources.ViewIds
import app.valrebex.dialog.MoreFunctionClickListener

class MoreFunctionDialogFragment : BaseDialogFragment() {
    companion object {
        fun newInstance() = MoreFunctionDialogFragment()
    }

    override fun createDialog(baseDialog: SafeDialog): Dialog {
        val view = ScreenHelpers.inflateContentView(
            LayoutInflater.from(context), LayoutIds.mm_more_function_dialog_fragment, null,
            "inflate(...)", baseDialog
        )
        matchWidth = false
        wrapHeight = false
        // At density 3 this is 540 px; the 8 dp side margin below is 24 px.
        width = DensityUtil.dp2px(180f)
        cancelable = true
        dimBehind = false
        marginX = DensityUtil.dp2px(8f)
        // 36 dp down, 8 dp less than the fixed savings popup's 44 dp.
        marginY = DensityUtil.dp2px(36f)
        gravity = Gravity.TOP or Gravity.END
        windowAnimations = Style.Animation_slide_in_right_top

        val tvState = view.findViewById<View>(ViewIds.tvState)
        val tvCustomerService = view.findViewById<View>(ViewIds.tvCustomerService)
        val tvFAQ = view.findViewById<View>(ViewIds.tvFAQ)
        val tvSetting = view.findViewById<View>(ViewIds.tvSetting)

        // The indices follow the order below, not the lookup order: settings takes 2 and FAQ takes
        // 3.
        tvState.setOnClickListener(MoreFunctionClickListener(this, 0))
        tvCustomerService.setOnClickListener(MoreFunctionClickListener(this, 1))
        tvSetting.setOnClickListener(MoreFunctionClickListener(this, 2))
        tvFAQ.setOnClickListener(MoreFunctionClickListener(this, 3))
        return baseDialog
    }
}
