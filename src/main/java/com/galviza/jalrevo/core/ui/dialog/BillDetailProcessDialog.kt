/*
 * Shows bill process details in a dialog pinned to the bottom of the screen at full screen width.
 * initViews looks up the close icon and the process widget, makes the close icon dismiss the
 * dialog, and then resizes the window. fillData pushes a BillProcessDetail into the widget, and
 * does nothing if it is called before initViews has set the fields.
 */
package com.galviza.jalrevo.core.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import app.resources9.LayoutIds
import app.resources9.StyleIds
import app.resources9.ViewIds
import com.galviza.jalrevo.core.bean.BillProcessDetail
import com.galviza.jalrevo.core.ui.widget.BillDetailProcessDataWedgit
import com.galviza.jalrevo.custom_view.Style
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ScreenUtils

class BillDetailProcessDialog(context: Context) : BaseDialog(
    context, LayoutIds.core_layout_bill_detail_process_dialog, Style.BaseDialogTheme
) {
    private var mIvClose: ImageView? = null
    private var mBillDetailProcess: BillDetailProcessDataWedgit? = null
    private fun changeDialogHeight() {
        val window = getWindow()
        // The !! throws if the dialog has no window; the width spans the whole screen and the
        // height follows the content.
        window!!.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(StyleIds.dialog_bottom_in_out)
        val lp = window.getAttributes()
        lp.width = ScreenUtils.getScreenWidth()
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setAttributes(lp)
    }

    fun fillData(data: BillProcessDetail?) {
        // On every fill, hideMoreLayout and updateShowingMore(true) run before bindDetail, and
        // null data is passed on to bindDetail unchanged.
        mBillDetailProcess?.hideMoreLayout()
        mBillDetailProcess?.updateShowingMore(true)
        mBillDetailProcess?.bindDetail(data)
    }

    override fun initViews() {
        mIvClose = findViewById(ViewIds.ivClose)
        mBillDetailProcess = findViewById(ViewIds.bdpd_bill_process)
        mIvClose?.setOnClickListener {
            this@BillDetailProcessDialog.dismiss()
        }
        changeDialogHeight()
    }
}
