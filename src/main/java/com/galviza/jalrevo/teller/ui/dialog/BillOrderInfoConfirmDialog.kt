package com.galviza.jalrevo.teller.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.callback.UiActionFunction
import app.dialog2.DialogClickListener
import app.dialog2.DialogValueProvider
import app.res.StyleRes as AnimRes
import app.view.setVisibleOrGone
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.teller.bean.resp.BillOrderInfoConfirmData
import com.galviza.jalrevo.util.ScreenUtils

/**
 * Bottom sheet that shows the bill order's account details (biller, item, customer id, account
 * name, address) before the order is created again. The close and cancel views dismiss it; the
 * confirm view runs the confirm action, then dismisses.
 */
class BillOrderInfoConfirmDialog(context: Context) : BaseDialog(context) {
    private var orderInfo: BillOrderInfoConfirmData? = null
    private var confirmAction: (() -> Any?)? = null

    /** Built once from the dialog's context (UiActionFunction kind 5 calls [createContentView]). */
    private val contentView by lazy(UiActionFunction(5, this, context))
    private val closeView by lazy(DialogValueProvider(this, 0))
    private val cancelView by lazy(DialogValueProvider(this, 1))
    private val confirmView by lazy(DialogValueProvider(this, 2))

    override fun initViews() {
        setContentView(contentView as View)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(AnimRes.dialog_bottom_in_out)
            val lp = it.attributes
            lp.width = ScreenUtils.getScreenWidth()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lp
        }
        (closeView as View?)?.setOnClickListener(DialogClickListener(this, 0))
        (cancelView as View?)?.setOnClickListener(DialogClickListener(this, 1))
        (confirmView as View?)?.setOnClickListener(DialogClickListener(this, 2))
        bindOrderInfo()
    }

    /** The details shown; set before show(), as initViews fills the rows from them. */
    fun setOrderInfo(data: BillOrderInfoConfirmData?): BillOrderInfoConfirmDialog {
        orderInfo = data
        return this
    }

    /** Replaces any earlier action; returns the dialog so calls can be chained. */
    fun setOnConfirmClickListener(action: () -> Any?): BillOrderInfoConfirmDialog {
        confirmAction = action
        return this
    }

    // A row whose value is empty is hidden with its label.
    private fun bindOrderInfo() {
        val root = contentView as View
        val data = orderInfo
        fillRow(root, R.id.llBillerName, R.id.tvBillerName, data?.billerName)
        fillRow(root, R.id.llItemName, R.id.tvItemName, data?.itemName)
        fillRow(root, R.id.llCustomerId, R.id.tvCustomerId, data?.customerId)
        fillRow(root, R.id.llAccountName, R.id.tvAccountName, data?.accountName)
        fillRow(root, R.id.llAddress, R.id.tvAddress, data?.address)
    }

    private fun fillRow(root: View, rowId: Int, valueId: Int, value: String?) {
        root.findViewById<View>(rowId)?.setVisibleOrGone(!value.isNullOrEmpty())
        root.findViewById<TextView>(valueId)?.text = value.orEmpty()
    }

    companion object {
        /** Inflates the dialog's layout with [context]. */
        @JvmStatic
        fun createContentView(dialog: BillOrderInfoConfirmDialog, context: Context): View {
            return LayoutInflater.from(context).inflate(R.layout.qt_dialog_bill_order_info_confirm, null)
        }

        /** The close icon. */
        @JvmStatic
        fun provideFirstValue(dialog: BillOrderInfoConfirmDialog): View? {
            return (dialog.contentView as View).findViewById(R.id.ivClose)
        }

        /** The cancel (change details) button. */
        @JvmStatic
        fun provideSecondValue(dialog: BillOrderInfoConfirmDialog): View? {
            return (dialog.contentView as View).findViewById(R.id.tvCancel)
        }

        /** The confirm button. */
        @JvmStatic
        fun provideThirdValue(dialog: BillOrderInfoConfirmDialog): View? {
            return (dialog.contentView as View).findViewById(R.id.tvConfirm)
        }

        /** Close icon: the dialog closes. */
        @JvmStatic
        fun onFirstActionClick(dialog: BillOrderInfoConfirmDialog, view: View?) {
            dialog.dismiss()
        }

        /** Cancel: the dialog closes and the user can change the details. */
        @JvmStatic
        fun onSecondActionClick(dialog: BillOrderInfoConfirmDialog, view: View?) {
            dialog.dismiss()
        }

        /** Confirm: the confirm action runs, then the dialog closes. */
        @JvmStatic
        fun onThirdActionClick(dialog: BillOrderInfoConfirmDialog, view: View?) {
            dialog.confirmAction?.invoke()
            dialog.dismiss()
        }
    }
}
