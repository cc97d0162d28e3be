/*
 * Shows an exit prompt stating a discount amount, formatted as currency, with three actions. "Use"
 * opens the airtime top-up route through ARouter and then dismisses. "Give up" and the close icon
 * only dismiss. All clicks are debounced.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.view.setDebouncedClickListener
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import creditres.R
import app.util.CommonUtils

class OcApplyResultExitDialog(context: Context?, private val mOffAmount: Long?) :
    BaseDialog(context, R.layout.cs_oc_apply_result_exit_dialog_layout) {

    private val give_up_tv by lazy { findViewById<TextView>(R.id.give_up_tv) }

    private val use_tv by lazy { findViewById<TextView>(R.id.use_tv) }

    private val off_amount_tv by lazy { findViewById<TextView>(R.id.off_amount_tv) }

    private val ivClose by lazy { findViewById<ImageView>(R.id.ivClose) }


    fun onCloseClick(view: View) {
        dismiss()
    }

    fun onUseClick(view: View) {
        // The route is started before dismiss, so the next page is requested while the dialog is
        // still attached.
        ARouter.getInstance().build("/airtime/top_up_airtime").navigation()
        dismiss()
    }

    fun onGiveUpClick(view: View) {
        dismiss()
    }


    override fun initViews() {
        // A null amount is shown as the formatted value of 0 rather than left blank.
        val format = CommonUtils.formatCurrency(mOffAmount ?: 0L, true)
        off_amount_tv?.text = mContext.getString(R.string.cs_oc_off_amount, format)
        ivClose?.let { target ->
            setDebouncedClickListener(View.OnClickListener {
                onCloseClick(it)
            }, target)
        }
        use_tv?.let { target ->
            setDebouncedClickListener(View.OnClickListener {
                onUseClick(it)
            }, target)
        }
        give_up_tv?.let { target ->
            setDebouncedClickListener(View.OnClickListener {
                onGiveUpClick(it)
            }, target)
        }

    }
}
