/*
 * Builds and shows the dialog offered when identity verification fails, and turns a tap on one of
 * its three choice buttons into a string code for the caller. initViews looks up each required
 * child of the root view and throws, naming the first one missing. Only after every lookup
 * succeeds does it build the binding, centre the window and register this dialog as click
 * listener. onClick dismisses and then hands a companion constant to the callback stored by
 * setConfirmCallback.
 */
package com.galviza.jalrevo.account.ui.dialog

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.util.StatisticsUtil
import viewutil.ClickUtils
import com.galviza.jalrevo.account.databinding.AcDialogIdentifyVerificationErrorBinding
import com.galviza.jalrevo.core.callback.CompleteCallback
import com.galviza.jalrevo.custom_view.dialog.BaseDialog

class IdentityVerificationErrorDialog(context: Context?) : BaseDialog(
    context,
    LayoutIds.ac_dialog_identify_verification_error
), View.OnClickListener {
    /**
     * Stays null until initViews has found every required view; update and the click wiring reach
     * it only through safe calls, so calling update earlier changes nothing.
     */
    private var binding: AcDialogIdentifyVerificationErrorBinding? = null
    /**
     * Set by setConfirmCallback; while it is null, the buttons still dismiss the dialog but report
     * no choice.
     */
    private var callback: CompleteCallback<String>? = null

    override fun initViews() {
        val view = findViewById<View>(ResourceIds.rootView)
        // Reassigned before each lookup, so when a lookup returns null, id still holds that view's
        // ID and the exception below names it; for example, a missing tvMsg gives a message ending
        // in the resource name of tvMsg.
        var id = ResourceIds.iv_close
        val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(view, id)
        if (ivClose != null) {
            id = ResourceIds.layout_btn_container
            // The button container must be present but is not kept in the binding.
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                // The root must be a FrameLayout; any other type fails here with a
                // ClassCastException rather than the missing-view exception.
                val layout = view as FrameLayout
                id = ResourceIds.tvCancel
                val tvCancel = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                if (tvCancel != null) {
                    id = ResourceIds.tvConfirm
                    val tvConfirm = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
                    if (tvConfirm != null) {
                        id = ResourceIds.tvFill
                        val tvFill = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvFill != null) {
                            id = ResourceIds.tvMsg
                            val tvMsg = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tvMsg != null) {
                                id = ResourceIds.view_gap
                                val viewGap = ViewBindings.findChildViewById<View>(view, id)
                                if (viewGap != null) {
                                    this.binding = AcDialogIdentifyVerificationErrorBinding(
                                        layout, ivClose, layout,
                                        tvCancel, tvConfirm, tvFill, tvMsg, viewGap
                                    )
                                    // Reached only after every lookup has succeeded, so a layout
                                    // that lacks a view throws before the window is placed or any
                                    // listener is set.
                                    showAtCenter(window)
                                    val binding = this.binding
                                    ClickUtils.setClickListeners(
                                        this@IdentityVerificationErrorDialog,
                                        binding?.rootView,
                                        binding?.ivClose,
                                        binding?.tvConfirm,
                                        binding?.tvCancel,
                                        binding?.tvFill
                                    )
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onClick(v: View?) {
        v?.id?.let {
            when (it) {
                // Each branch dismisses before notifying, so the callback runs with the dialog
                // already closing.
                ResourceIds.tvCancel -> {
                    dismiss()
                    callback?.onComplete(BUTTON_FACE)
                }
                ResourceIds.tvConfirm -> {
                    // Only the confirm choice records a click event before closing.
                    StatisticsUtil.getInstance()
                        .trackClick("FacialRecognitionFailedPopupID")
                    dismiss()
                    callback?.onComplete(BUTTON_ID)
                }
                ResourceIds.tvFill -> {
                    dismiss()
                    callback?.onComplete(BUTTON_BYHAND)
                }
                else -> {
                }
            }
        }
    }

    fun setConfirmCallback(callback: CompleteCallback<String>?) {
        this.callback = callback
    }

    fun update(message: String?) {
        binding?.tvMsg?.text = message
    }

    /**
     * Codes handed to the callback, one per button: tvCancel gives BUTTON_FACE, tvConfirm gives
     * BUTTON_ID and tvFill gives BUTTON_BYHAND.
     */
    companion object {
        const val BUTTON_FACE = "face"
        const val BUTTON_ID = "id"
        const val BUTTON_BYHAND = "byhand"
    }
}
