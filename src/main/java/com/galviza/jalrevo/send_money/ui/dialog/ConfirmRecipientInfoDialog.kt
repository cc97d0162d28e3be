/*
 * Shows a centered recipient-verification dialog with bank logo and name, grouped account number,
 * verified name and a status message. initViews binds the views and sets the window width to the
 * screen width minus 32 dp, and updateUi fills them. The confirm and recheck views each drive
 * their own ResultCallback, both always completing with true, while the close view drives neither.
 * Every non-null click dismisses the dialog.
 */
package com.galviza.jalrevo.send_money.ui.dialog

import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.resources9.ResourceIds as StringIds
import app.resources9.StyleIds
import app.util.AppCommonUtils
import app.util.CommonUtils

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.core.callback.ResultCallback
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

class ConfirmRecipientInfoDialog(context: Context?) : BaseDialog(context), View.OnClickListener {

    /**
     * These lateinit views are assigned in initViews, so calling updateUi earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBankNameTv: TextView
    private lateinit var ivBank: ImageView
    private lateinit var mAccountNoTv: TextView
    private lateinit var mVerifiedNameTv: TextView
    private var mResultCallback: ResultCallback<Boolean>? = null
    /**
     * Kept separate from mResultCallback so the caller can tell a recheck from a confirmation,
     * since both report true.
     */
    private var mResultRecheckCallback: ResultCallback<Boolean>? = null
    private lateinit var tvMessage: TextView
    override fun initViews() {
        setContentView(LayoutIds.sm_dialog_confirm_recipient_info)
        mBankNameTv = findViewById(ViewIds.tvBankName)
        ivBank = findViewById(ViewIds.ivBank)
        mAccountNoTv = findViewById(ViewIds.tvAccountNo)
        mVerifiedNameTv = findViewById(ViewIds.tvName)
        tvMessage = findViewById(ViewIds.tvMessage)
        findViewById<View>(ViewIds.tvConfirm).setOnClickListener(this)
        findViewById<View>(ViewIds.ivClose).setOnClickListener(this)
        findViewById<View>(ViewIds.tvRecheck).setOnClickListener(this)
        window?.apply {
            setGravity(Gravity.CENTER)
            setWindowAnimations(StyleIds.dialog_bottom_in_out)
            val attr = this.attributes
            attr.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f)
            attr.height = WindowManager.LayoutParams.WRAP_CONTENT
            this.attributes = attr
        }
    }

    override fun onClick(v: View?) {
        if (null == v) return
        // Clicks on ivClose match no branch and fall through to dismiss without any callback.
        when (v.id) {
            ViewIds.tvConfirm -> {
                mResultCallback?.onComplete(true)
            }
            ViewIds.tvRecheck -> {
                mResultRecheckCallback?.onComplete(true)
            }
        }
        dismiss()
    }

    fun setRecheckCallback(callback: ResultCallback<Boolean>?) {
        mResultRecheckCallback = callback
    }

    fun setResultCallback(callback: ResultCallback<Boolean>?) {
        mResultCallback = callback
    }

    fun updateUi(bankInfo: BankInfo?, accountNo: String?, verifiedName: String?, isNotActive:Boolean = false) {
        // With a null bankInfo the logo and bank name keep whatever they showed before.
        if (bankInfo != null) {
            CommonUtils.loadRemoteImage(ivBank, bankInfo.bankUrl)
            mBankNameTv.text = bankInfo.bankName
        }
        // Spaces are stripped before regrouping, so an input already spaced as "123 4567" is
        // grouped afresh from "1234567".
        mAccountNoTv.text = AppCommonUtils.formatGroupsOfThree(accountNo?.replace(" ", ""))
        mVerifiedNameTv.text = verifiedName
        // isNotActive defaults to false, so callers that omit it get the core_kindly_review string
        // rather than core_recipient_not_act.
        if (isNotActive) {
            tvMessage.text = context.resources.getString(StringIds.core_recipient_not_act)
        } else {
            tvMessage.text = context.resources.getString(StringIds.core_kindly_review)
        }
    }
}
