/*
 * Shows a warning that a beneficiary bank is unstable, with an optional remote discount image, and
 * lets the user close, wait or confirm. The view fields look themselves up lazily on first use, so
 * they need the content view that initViews sets. setBankName and setDiscountIcon fill in content,
 * and the listener set through setOnBeneficiaryBankUnstableListener hears only the confirm click.
 * Close, wait and confirm all end by dismissing the dialog. The companion functions repeat these
 * same steps for callers that hold the dialog from outside.
 */
package com.galviza.jalrevo.send_money.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.blankj.utilcode.util.SpanUtils
import app.resources8.DrawableIds
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.util.CommonUtils

class BeneficiaryBankUnstableDialog(context: Context?) : BaseDialog(context) {

    private val tv_wait: TextView by lazy { findViewById<TextView>(ViewIds.tv_wait) }
    private val iv_discount: ImageView by lazy { findViewById<ImageView>(ViewIds.iv_discount) }
    private val tv_confirm: TextView by lazy { findViewById<TextView>(ViewIds.tv_confirm) }
    private val tv_bank_unstable: TextView by lazy { findViewById<TextView>(ViewIds.tv_bank_unstable) }
    private val iv_close: IconicsImageView by lazy { findViewById<IconicsImageView>(ViewIds.iv_close) }

    override fun initViews() {
        // The layout is set before iv_close is first touched, because that first touch runs the
        // lazy findViewById.
        setContentView(LayoutIds.sm_dialog_beneficiary_bank_unstable)
        iv_close.setOnClickListener { view ->
            dismiss()
        }
        tv_wait.setOnClickListener { view ->
            dismiss()
        }
        tv_confirm.setOnClickListener { view ->
            listener?.onConfirmClick(view)
            // The listener runs before dismiss, so it can still read the dialog's state. Without a
            // listener, confirm only dismisses.
            dismiss()
        }
    }

    fun setBankName(bankName: String): BeneficiaryBankUnstableDialog {
        // An empty bank name leaves the text that is already in the view.
        if (!TextUtils.isEmpty(bankName)) {
            // The text is an icon, then two spaces, then the name. For example, "Acme" gives icon
            // + "  Acme is Currently Unstable".
            val spannableString = SpanUtils()
                .appendImage(DrawableIds.sm_ic_access_bank_currently_unstable, 2)
                .append("  $bankName is Currently Unstable")
                .create()
            tv_bank_unstable.text = spannableString
        }
        // Returns this, so calls can be chained.
        return this
    }

    fun setDiscountIcon(icon: String) {
        // An empty icon string turns into null, so no load is started and the image already shown
        // stays.
        val value: String? = if (!TextUtils.isEmpty(icon)) icon else null
        value?.let { CommonUtils.loadRemoteImage(iv_discount, it) }
    }


    /**
     * Null until a listener is set. Both confirm paths use a safe call and still dismiss.
     */
    private var listener: OnBeneficiaryBankUnstableListener? = null
    fun setOnBeneficiaryBankUnstableListener(listener: OnBeneficiaryBankUnstableListener): BeneficiaryBankUnstableDialog {
        this.listener = listener
        return this
    }
    interface OnBeneficiaryBankUnstableListener {
        fun onConfirmClick(view: View)
    }

    companion object {
        // The close, wait and confirm steps of initViews, as BeneficiaryBankUnstableClickListener calls them.
        @JvmStatic
        fun onCloseClick(dialog: BeneficiaryBankUnstableDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onWaitClick(dialog: BeneficiaryBankUnstableDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onConfirmClick2(dialog: BeneficiaryBankUnstableDialog, view: View) {
            dialog.listener?.onConfirmClick(view)
            dialog.dismiss()
        }
    }
}
