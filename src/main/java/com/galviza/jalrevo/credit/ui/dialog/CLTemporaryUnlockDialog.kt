/*
 * Shows the result of a temporary unlock: a tip text, today's remaining count and a minute:second
 * expiry readout, all taken from the response passed to the constructor. initViews binds the
 * views, attaches listeners and then fills them, so a null response leaves the layout's default
 * texts. The dialog cannot be cancelled by back or by touching outside it. Only the close icon or
 * the confirm button dismisses it.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.widget.TextView
import com.mikepenz.iconics.view.IconicsImageView
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.credit.bean.resp.TemporaryUnlockResp
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.res.ids2.StringResIds
import app.view.setDebouncedClickListener

class CLTemporaryUnlockDialog(
    context: Context,
    private val data:TemporaryUnlockResp?
) : BaseDialog(context, LayoutIds.cs_cl_temporary_unlock_dialog) {

    private var tvExpireIn: TextView? = null
    private var tvExpireMinute: TextView? = null
    private var tvExpireSecond: TextView? = null
    private var tvExpireTips: TextView? = null
    private var iivClose: IconicsImageView? = null
    private var btnConfirm: PpButton? = null
    private var tvUnlockTimes: TextView? = null

    override fun initViews() {
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initView()
        setListener()

        data?.apply {
            tvExpireTips?.setText(unlockSuccessContent)
            // A null remaining count is shown as 0.
            tvUnlockTimes?.setText(context.getString(StringResIds.cs_today_s_remaining_times,(remainingTimes?:0).toString()))
            updateCountDown(expireTime?:0)
        }
    }

    private fun initView(){
        tvExpireIn = findViewById(ViewIds.tvExpireIn)
        tvExpireMinute = findViewById(ViewIds.tvExpireMinute)
        tvExpireSecond = findViewById(ViewIds.tvExpireSecond)
        tvExpireTips = findViewById(ViewIds.tvExpireTips)
        iivClose = findViewById(ViewIds.iivClose)
        btnConfirm = findViewById(ViewIds.btnConfirm)
        tvUnlockTimes = findViewById(ViewIds.tvUnlockTimes)
    }

    private fun setListener(){
        iivClose?.let {
            setDebouncedClickListener({
                dismiss()
            }, it)
        }
        btnConfirm?.let {
            setDebouncedClickListener({
                dismiss()
            }, it)
        }
    }

    /**
     * Splits the value by 60 into two zero-padded fields; for example, 125 gives "02" and "05",
     * and minutes above 99 print more digits. It is public, so it can be called again to refresh
     * the readout. It only has an effect after initView has bound the views.
     */
    fun updateCountDown(remainingTime:Long){
        val minute = remainingTime/60
        val second = remainingTime%60
        tvExpireMinute?.text = String.format("%02d", minute)
        tvExpireSecond?.text = String.format("%02d", second)
    }
}
