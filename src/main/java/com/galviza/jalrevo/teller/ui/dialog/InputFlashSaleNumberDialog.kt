/*
 * Asks for a recipient mobile number for a flash-sale item, and the user cannot dismiss the dialog
 * by back or outside touch. updateUi and updateMobile fill the views, but they go through the
 * nullable binding, so calls made before initViews change nothing. Typing turns the confirm button
 * on whenever the field is non-empty. Confirm then validates the number: an invalid number shows
 * an error under the field, and a valid one reaches the callback before the dialog closes. Closing
 * with the icon also finishes the host activity.
 */
package com.galviza.jalrevo.teller.ui.dialog

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.galviza.jalrevo.core.bean.RecommendedItem
import com.galviza.jalrevo.core.callback.CompleteCallback
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.Strings as StringIds
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.utils.string
import com.galviza.jalrevo.teller.databinding.QtDialogInputFlashSaleNumberBinding
import app.util.CommonUtils
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.theme.ColorRes2
import app.view.styledText

class InputFlashSaleNumberDialog(private var activity: Activity) : BaseDialog(activity,
    LayoutRes.qt_dialog_input_flash_sale_number
), TextWatcher {

    private var callback: CompleteCallback<String>? = null
    private var binding: QtDialogInputFlashSaleNumberBinding? = null

    /**
     * The dialog cannot be cancelled, so this is its only exit without confirming, and it ends the
     * whole screen.
     */
    fun onCloseClick() {
        dismiss()
        activity.finish()
    }

    fun onConfirmClick() {
        val mobileNumber = binding?.inputMobile?.mobileNumber
        // On an invalid number the dialog stays open and the callback is not called.
        if (!CommonUtils.isValidMobileNumber(mobileNumber)) {
            binding?.inputMobile?.setBottomText(
                StringIds.cv_msg_enter_recipient_mobile_number.string(mContext).styledText(
                    colorRes = ColorRes2.ppColorError
                )
            )
            return
        }
        // The callback runs before dismiss, so it sees the dialog still showing.
        callback?.onComplete(mobileNumber)
        dismiss()
    }

    override fun initViews() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val viewBinding = QtDialogInputFlashSaleNumberBinding.bind(findViewById(ViewIds.viewRoot))
        binding = viewBinding
        viewBinding.ivClose.setOnClickListener { onCloseClick() }
        binding?.btnConfirm?.setOnClickListener { onConfirmClick() }
        binding?.inputMobile?.setEditTextWatcher(this)
        // Shows a fixed +234 prefix beside the field.
        binding?.inputMobile?.setCountryCodeText("+234")
        binding?.inputMobile?.labelTextView?.visibility = View.GONE
    }

    override fun show() {
        // Skips a second show while the dialog is already visible.
        if (isShowing) return
        super.show()
    }

    fun setCallback(callback: CompleteCallback<String>) {
        this.callback = callback
    }

    fun updateMobile(mobile: String?) {
        // The number is normalized with normalizePhoneNumber before it is placed in the field.
        binding?.inputMobile?.setEditContent(CommonUtils.normalizePhoneNumber(mobile))
    }

    fun updateUi(item: RecommendedItem?) {
        // A null item leaves every view as it was.
        if (item != null) {
            binding?.tvName?.text = item.volume
            // The validity is prefixed with a slash, so "30 days" is shown as "/30 days".
            binding?.tvTime?.text = "/" + item.validity
            binding?.tvDiscount?.text = item.discountInfo
            binding?.tvMsg?.text = item.description
            CommonUtils.loadImageWithPlaceholder(
                binding?.ivIcon,
                item.billerIcon,
                DrawableIds.cv_default_jalrevo_icon_gray
            )

            // The discounted package amount is shown, with 0 used when it is null.
            binding?.tvAmount1?.text = CommonUtils.buildAmountSpanRounded(
                item.discountPackageAmount ?: 0L,
                12,
                16
            )
            // Shows the original price with strike-through beside the discounted amount, and a
            // null price shows as 0.
            binding?.tvAmount2?.let { amountView ->
                amountView.paint.isStrikeThruText = true
                amountView.text = CommonUtils.formatCurrency(item.price ?: 0L, false)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Recomputed after every edit: one character enables confirm, and an empty field disables it.
     */
    override fun afterTextChanged(s: Editable?) {
        binding?.btnConfirm?.isEnabled = (binding?.inputMobile?.editContent?.length
            ?: 0) > 0
    }
}
