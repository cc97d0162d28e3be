/*
 * Centered dialog that shows the borrow-cash layout, animated in and out with a bottom-slide style
 * and sized to the screen width minus a 32dp margin, with height wrapping its content.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

class CLBorrowCashDialog @JvmOverloads constructor(context: Context) :
    BaseDialog(context, R.layout.cs_layout_borrow_cash_dialog) {

    override fun initViews() {
        val window = window
        // The non-null assertion throws if the dialog has no window when initViews runs.
        window!!.setGravity(Gravity.CENTER)
        window.setWindowAnimations(R.style.dialog_bottom_in_out)


        val lp = window.attributes
        // Example: a 1080px-wide screen at density 3 gives 32dp = 96px, so the dialog is 984px
        // wide, leaving 16dp on each side.
        lp.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f)
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

}
