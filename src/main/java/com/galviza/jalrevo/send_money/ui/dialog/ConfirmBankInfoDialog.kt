/*
 * Shows a bank name, an account number, a verified name and a bank icon for the user to confirm.
 * initViews must run first: it fills the lateinit view fields that updateUi writes, and it wires
 * confirm and close to onClick. Confirm reports true through the ResultCallback, close reports
 * nothing, and both dismiss. The window is centred and sized to the screen width less a margin.
 */
package com.galviza.jalrevo.send_money.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.datastore.preferences.protobuf.UiHelpers

import app.resources9.StyleIds
import com.galviza.jalrevo.core.callback.ResultCallback
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import app.resources8.LayoutIds
import app.resources8.StringResources
import app.resources8.ViewIds
import app.util.AppCommonUtils

class ConfirmBankInfoDialog(context: Context?) : BaseDialog(context),
    View.OnClickListener {
    private lateinit var mBankNameTv: TextView
    private lateinit var mAccountNoTv: TextView
    private lateinit var mVerifiedNameTv: TextView
    private lateinit var mBankIconIv: ImageView
    /**
     * Nullable. If no callback is set, confirm only dismisses.
     */
    private var mResultCallback: ResultCallback<Boolean>? = null
    private lateinit var tvMessage: TextView

    override fun initViews() {
        setContentView(LayoutIds.sm_dialog_confirm_bank_info)
        mBankNameTv = findViewById(ViewIds.tv1)
        mAccountNoTv = findViewById(ViewIds.tv2)
        mVerifiedNameTv = findViewById(ViewIds.tv3)
        mBankIconIv = findViewById(ViewIds.iv1)
        tvMessage = findViewById(ViewIds.tvMessage)
        findViewById<View>(ViewIds.tvConfirm).setOnClickListener(this)
        findViewById<View>(ViewIds.ivClose).setOnClickListener(this)

        val window = window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            window.setWindowAnimations(StyleIds.dialog_bottom_in_out)
            val layoutParams = window.attributes
            // The dialog is the screen width less 32dp. For example, 1080px at density 3 gives
            // 1080 − 96 = 984px.
            layoutParams.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(32f)
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
        }
    }

    override fun onClick(v: View?) {
        // A null view returns here, so the dialog is not dismissed.
        v ?: return
        // Only the confirm view calls the callback, and always with true. Close and any other
        // clicked view just dismiss, so the callback never receives false from here.
        if (v.id == ViewIds.tvConfirm) {
            mResultCallback?.onComplete(true)
        }
        dismiss()
    }

    fun setResultCallback(callback: ResultCallback<Boolean>?) {
        mResultCallback = callback
    }

    fun updateUi(bankName: String?, accountNo: String?, verifiedName: String?, bankUrl: String?) {
        // The message is read again from resources on every call, not in initViews.
        tvMessage.text = mContext.getString(StringResources.sm_information_confirmed_to_sb)
        mBankNameTv.text = bankName
        // The raw account number goes through AppCommonUtils.formatGroupsOfThree before it is
        // shown.
        mAccountNoTv.text = AppCommonUtils.formatGroupsOfThree(accountNo)
        mVerifiedNameTv.text = verifiedName
        UiHelpers.loadImage(mBankIconIv, bankUrl)
    }

}
