/*
 * Shows a centred claim dialog for an installment upgrade, with a close icon and a claim image.
 * Views are looked up lazily on first use in initViews. A claim tap calls the listener's onClaim
 * before dismissing.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.resources9.StyleIds
import app.view.setDebouncedClickListener
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.util.ScreenUtils

class ClamUpgradeInstallmentDialog(
    context: Context,
    val onUpgradeInstallmentListener: OnUpgradeInstallmentListener
) : BaseDialog(
    context,
    LayoutIds.cs_cl_dialog_clam_upgrade_installment
) {

    private val iiv_close: ImageView? by lazy {
        findViewById(ViewIds.iiv_close)
    }
    private val iv_claim: ImageView? by lazy {
        findViewById(ViewIds.iv_claim)
    }

    override fun initViews() {
        window?.apply {
            setGravity(Gravity.CENTER)
            setWindowAnimations(StyleIds.dialog_bottom_in_out)
            attributes = attributes.apply {
                // Width is the screen width less 48.getDp(), so the dialog keeps a margin at the
                // sides on any screen.
                width = ScreenUtils.getScreenWidth() - 48.getDp()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        iv_claim?.let { view ->
            setDebouncedClickListener({ v -> onClaimClick(v) }, view)
        }
        iiv_close?.let { view ->
            setDebouncedClickListener({
                dismiss()
            }, view)
        }
    }

    interface OnUpgradeInstallmentListener {
        fun onClaim()
    }

    /**
     * The listener runs before dismiss, so it sees the dialog still showing.
     */
    fun onClaimClick(view: View?) {
        onUpgradeInstallmentListener?.onClaim()
        dismiss()
    }
}
