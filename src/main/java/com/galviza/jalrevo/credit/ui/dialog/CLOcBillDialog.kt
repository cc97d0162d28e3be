/*
 * Shows one card bill in a full-width dialog anchored to the bottom of the screen, with the
 * repayment date formatted as "dd MMM" and the outstanding amount as currency. initViews places
 * the window, fills both texts and then wires debounced clicks. The close icon only dismisses. The
 * repay button routes to the all-bills screen with the card number and a fixed list type, then
 * dismisses.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.resources9.StyleIds
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.credit.bean.rsp.CLMainOkCardBill
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ScreenUtils
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.util.CommonUtils
import viewutil.ClickUtils

class CLOcBillDialog(context: Context, private val mData: CLMainOkCardBill?) : BaseDialog(context, LayoutIds.cs_cl_oc_bill_dialog_layout) {

    private val cl_oc_repay_bt: Button? by lazy { findViewById<Button>(ViewIds.cl_oc_repay_bt) }
    private val ivClose: ImageView? by lazy { findViewById<ImageView>(ViewIds.ivClose) }
    private val cl_oc_amount_tv: TextView? by lazy { findViewById<TextView>(ViewIds.cl_oc_amount_tv) }
    private val cl_oc_date_tv: TextView? by lazy { findViewById<TextView>(ViewIds.cl_oc_date_tv) }

    override fun initViews() {
        // If the window is null, no placement or animation is applied and the dialog keeps its
        // default layout.
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(StyleIds.dialog_bottom_in_out)
            // The params are edited and then assigned back, because changes to the attributes
            // object take effect on the window only when it is set again.
            attributes.apply {
                width = ScreenUtils.getScreenWidth()
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }.let { attributes = it }
        }

        // A null bill or null stamp falls back to 0L, so both texts still render a value instead
        // of staying empty.
        cl_oc_date_tv?.text = CommonUtils.formatDateWithPattern(mData?.repaymentDateStamp ?: 0L, "dd MMM")
        cl_oc_amount_tv?.text = CommonUtils.formatCurrency(mData?.outstandingAmount ?: 0L, false)

        setListener()
    }

    private fun setListener() {
        ivClose?.let {
            ClickUtils.setDebouncedClickListener(View.OnClickListener {
                dismiss()
            }, it)
        }
        cl_oc_repay_bt?.let {
            ClickUtils.setDebouncedClickListener(View.OnClickListener { v -> onViewBillsClick(v) }, it)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Force a layout pass when the decor view has not been measured yet
        if (hasFocus && null != getWindow() &&
                (getWindow()?.decorView?.height == 0 || getWindow()?.decorView?.width == 0)) {
            getWindow()?.decorView?.requestLayout()
        }
    }

    /**
     * A null bill sends a null card number as the extra, while the list type is always
     * "oc_all_bill".
     */
    fun onViewBillsClick(view: View?) {
        ARouter.getInstance().build("/credit_score/oc_all_bill_activity")
                .withString("oc_card_no", mData?.cardNo)
                .withString("oc_bill_list_type", "oc_all_bill")
                .navigation(context)
        // Dismissal follows the navigation call, so the route is started with this dialog's
        // context before it closes.
        dismiss()
    }
}
