/*
 * Shows a centred confirmation dialog with an image and a close icon, and reports a boolean to the
 * caller. Tapping the image gives true, tapping the close icon gives false, and either tap
 * dismisses first. initViews must find both views before it builds the binding and wires the
 * clicks. update loads the image from a URL through CommonUtils.
 */
package com.galviza.jalrevo.account.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.util.CommonUtils
import viewutil.ClickUtils
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.account.databinding.AcDialogIdentifyVerificationExitConfirmBinding
import com.galviza.jalrevo.core.callback.CompleteCallback
import com.galviza.jalrevo.custom_view.dialog.BaseDialog

class IdentityVerificationExitConfirmDialog(context: Context?) : BaseDialog(
    context,
    LayoutIds.ac_dialog_identify_verification_exit_confirm
), View.OnClickListener {
    private var binding: AcDialogIdentifyVerificationExitConfirmBinding? = null
    private var callback: CompleteCallback<Boolean>? = null

    override fun initViews() {
        val view = findViewById<View>(ResourceIds.rootView)
        // id tracks the lookup in progress, so the exception below names whichever of the two
        // views is missing.
        var id = ResourceIds.ivBg
        val imageView = ViewBindings.findChildViewById<ImageView>(view, id)
        if (imageView != null) {
            id = ResourceIds.ivClose
            val iconicImageView = ViewBindings.findChildViewById<IconicsImageView>(view, id)
            if (iconicImageView != null) {
                // The root has to be a ConstraintLayout; any other type throws ClassCastException
                // here.
                val layout = view as ConstraintLayout
                this.binding = AcDialogIdentifyVerificationExitConfirmBinding(layout, imageView, iconicImageView)
                showAtCenter(window)
                val binding = this.binding
                ClickUtils.setClickListeners(
                    this@IdentityVerificationExitConfirmDialog,
                    binding?.imageView,
                    binding?.iconicImageView
                )
                return
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onClick(v: View?) {
        v?.id?.let {
            when (it) {
                // The image itself acts as the confirm button, so a tap anywhere on it counts as a
                // yes.
                ResourceIds.ivBg -> {
                    dismiss()
                    callback?.onComplete(true)
                }
                ResourceIds.ivClose -> {
                    dismiss()
                    callback?.onComplete(false)
                }
                else -> {}
            }
        }
    }

    fun setConfirmCallback(callback: CompleteCallback<Boolean>?) {
        this.callback = callback
    }

    /**
     * Before initViews has run, the binding is null, and a null target is passed on to
     * loadRemoteImage.
     */
    fun update(url: String?) {
        CommonUtils.loadRemoteImage(binding?.imageView, url)
    }
}
