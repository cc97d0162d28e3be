/*
 * Shows a payment summary sheet anchored to the bottom of the screen with recipient name, account
 * number, amount and a message, and asks the user to confirm. initViews binds the views and sizes
 * the window to full screen width and content height, and updateUi fills them. The dialog handles
 * clicks on its confirm and close views itself. Only confirm reaches the ResultCallback, always
 * with true, and every non-null click dismisses the dialog.
 */
package com.galviza.jalrevo.send_money.ui.dialog

import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.resources9.StyleIds
import app.util.CommonUtils

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import com.galviza.jalrevo.core.callback.ResultCallback
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ScreenUtils

class ConfirmPaymentInfoDialog(context: Context?) : BaseDialog(context), View.OnClickListener {

    private var mTvName: TextView? = null
    private var mTvAccountNo: TextView? = null
    private var mTvAmount: TextView? = null
    private var mTvMsg: TextView? = null
    /**
     * Only ever receives true; closing through the close icon dismisses without calling it, so
     * callers never see a false result.
     */
    private var mResultCallback: ResultCallback<Boolean>? = null
    private var layoutName: LinearLayout? = null
    override fun initViews() {
        setContentView(LayoutIds.sm_dialog_confirm_payment_info)
        mTvName = findViewById(ViewIds.tv1)
        mTvAccountNo = findViewById(ViewIds.tv2)
        mTvAmount = findViewById(ViewIds.tv3)
        mTvMsg = findViewById(ViewIds.tvMessage)
        layoutName = findViewById(ViewIds.layoutName)
        findViewById<View>(ViewIds.tvConfirm).setOnClickListener(this)
        findViewById<View>(ViewIds.ivClose).setOnClickListener(this)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(StyleIds.dialog_bottom_in_out)
            val attr = this.attributes
            attr.width = ScreenUtils.getScreenWidth()
            attr.height = WindowManager.LayoutParams.WRAP_CONTENT
            this.attributes = attr
        }
    }

    override fun onClick(v: View?) {
        // A null view returns early without dismissing.
        if (null == v) return
        if (v.id == ViewIds.tvConfirm) {
            mResultCallback?.onComplete(true)
        }
        dismiss()
    }

    fun setResultCallback(callback: ResultCallback<Boolean>?) {
        mResultCallback = callback
    }

    @SuppressLint("SetTextI18n")
    fun updateUi(name: String?, accountNo: String?, amount: Long, message: String?) {
        // TextUtils.isEmpty treats null and "" alike, so either hides the whole name row; the
        // earlier name text is left in place but not visible.
        if (TextUtils.isEmpty(name)) {
            layoutName?.visibility = View.GONE
        } else {
            layoutName?.visibility = View.VISIBLE
            mTvName?.text = name
        }
        // These views are nullable fields, so calling updateUi before initViews has no effect
        // instead of throwing.
        mTvAccountNo?.text = accountNo
        mTvAmount?.text = CommonUtils.formatCurrency(amount,false)
        mTvMsg?.text = message
    }

}
