/*
 * Shows a compact 180 dp menu anchored to the top-end corner of the screen, sliding in from the
 * right top. It is cancelable and does not dim the screen behind it. It is registered as an
 * ARouter route so it can be opened by path. Two optional entries, report and setting, share one
 * listener class with indexes 0 and 1.
 */
package com.galviza.jalrevo.valrebex.ui.dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.horcrux.svg.ScreenHelpers
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.custom_view.Style
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import app.dialog3.SafeDialog
import app.valrebex.dialog.WealthMoreClickListener
import app.resources.LayoutIds
import app.resources.ViewIds

/**
 * Other code can build this fragment through ARouter using this path string.
 */
@Route(path = "/manage_money/wealth_more_dialog")
class WealthMoreDialogFragment : BaseDialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun createDialog(baseDialog: SafeDialog): Dialog {

        val view: View = ScreenHelpers.inflateContentView(
            LayoutInflater.from(context),
            LayoutIds.mm_wealth_more_dialog_fragment,
            null,
            "inflate(...)",
            baseDialog
        )

        matchWidth = false
        wrapHeight = false
        width = DensityUtil.dp2px(180f)
        cancelable = true
        dimBehind = false
        // The margins push the menu 8 dp in from the end edge and 36 dp down from the top,
        // combined with the TOP or END gravity below.
        marginX = DensityUtil.dp2px(8f)
        marginY = DensityUtil.dp2px(36f)
        gravity = Gravity.TOP or Gravity.END

        windowAnimations = Style.Animation_slide_in_right_top

        // Route parameters are injected during createDialog, so they are only in place once the
        // dialog has been built.
        ARouter.getInstance().inject(this)

        // Both entries are nullable lookups; a missing view simply gets no listener.
        val tvReport: View? = view.findViewById(ViewIds.tvReport)
        val tvSetting: View? = view.findViewById(ViewIds.tvSetting)

        tvReport?.setOnClickListener(
            WealthMoreClickListener(this, 0)
        )
        tvSetting?.setOnClickListener(
            WealthMoreClickListener(this, 1)
        )
        return baseDialog
    }
}
