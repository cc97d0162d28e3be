/*
 * Builds a centered tips dialog from an optional title, message, confirm button, cancel button and
 * close icon. Each part set before showing is applied to a CommonTipsDialog when the dialog is
 * created, and a null part hides its view. Button clicks run their callback and then dismiss. The
 * companion factories hand construction to CommonTipsDialogHelper.
 */
package com.galviza.jalrevo.custom_view.dialog

import android.app.Dialog
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import app.dialog3.SafeDialog
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.custom_view.Style

class CommonTipsDialogFragment : BaseDialogFragment() {

    @JvmField
    var titleConfig: MessageStyle? = null
    @JvmField
    var subtitleConfig: MessageStyle? = null
    @JvmField
    var confirmButton: DialogButton? = null
    @JvmField
    var cancelButton: DialogButton? = null
    @JvmField
    var closeIconVisible: Boolean? = false

    /**
     * The base onStart runs after this and reads these fields. The window ends up centered, 91% of
     * the screen width (a 1080px screen gives 982px) and wrap-content in height, and neither back
     * nor an outside touch cancels it.
     */
    override fun createDialog(baseDialog: SafeDialog): Dialog {
        matchWidth = true
        wrapHeight = false
        sideMargin = DensityUtil.dp2px(16.0f)
        cancelable = false
        windowAnimations = Style.Animation_CommonDialog
        gravity = Gravity.CENTER
        val context = requireContext()
        val title = titleConfig
        val subtitle = subtitleConfig
        val confirm = confirmButton
        val cancel = cancelButton
        val showClose = closeIconVisible
        val tipsDialog = CommonTipsDialog(context)
        if (title != null) {
            // The title view is hidden when its text is empty, as well as when there is no title
            // config.
            tipsDialog.titleText.visibility = if (TextUtils.isEmpty(title.text)) View.GONE else View.VISIBLE
            tipsDialog.titleText.text = title.text
            tipsDialog.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, title.textSize)
            // textColor is a color resource id, which is resolved through the context's resources.
            tipsDialog.titleText.setTextColor(context.resources.getColor(title.textColor))
        } else {
            tipsDialog.titleText.visibility = View.GONE
        }
        if (subtitle != null) {
            // Unlike the title, the message stays visible even when its text is empty.
            tipsDialog.messageText.visibility = View.VISIBLE
            tipsDialog.messageText.text = subtitle.text
            tipsDialog.messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, subtitle.textSize)
            tipsDialog.messageText.setTextColor(context.resources.getColor(subtitle.textColor))
        } else {
            tipsDialog.messageText.visibility = View.GONE
        }
        if (confirm != null) {
            tipsDialog.confirmButton.visibility = View.VISIBLE
            tipsDialog.confirmButton.text = confirm.text
            // The callback runs first, then dismiss(), which also hides the soft keyboard if a
            // text view has focus.
            tipsDialog.confirmButton.setOnClickListener {
                confirm.onClick()
                dismiss()
            }
        } else {
            tipsDialog.confirmButton.visibility = View.GONE
        }
        if (cancel != null) {
            tipsDialog.cancelButton.visibility = View.VISIBLE
            tipsDialog.cancelButton.text = cancel.text
            tipsDialog.cancelButton.setOnClickListener {
                cancel.onClick()
                dismiss()
            }
        } else {
            tipsDialog.cancelButton.visibility = View.GONE
        }
        // closeIconVisible is a nullable Boolean; both null and false hide the icon.
        tipsDialog.closeIcon.visibility = if (showClose != true) View.GONE else View.VISIBLE
        tipsDialog.closeIcon.setOnClickListener {
            dismiss()
        }
        return tipsDialog
    }

    companion object {
        /**
         * Both factories return whatever CommonTipsDialogHelper builds. The first one passes a
         * confirm callback and a cancel text, and the second passes only an OK text.
         */
        fun newInstance(title: CharSequence?, message: CharSequence?, confirmText: CharSequence?, onClick: () -> Unit,
                        cancelText: CharSequence?) =
            CommonTipsDialogHelper.createDialog(title, message, confirmText, onClick, cancelText)

        fun createDialog(titleString: CharSequence?, contentString: CharSequence?, okString: CharSequence?) =
            CommonTipsDialogHelper.createDialog(titleString, contentString, okString)
    }
}
