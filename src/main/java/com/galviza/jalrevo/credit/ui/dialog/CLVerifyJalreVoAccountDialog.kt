/*
 * Shows a bottom-anchored dialog listing the accounts to verify. The dialog has a consent
 * checkbox, an agree button and a consent line with two clickable links. Callers set
 * verifyAccounts and onConfirm, through newInstance or directly, before the dialog is created.
 * createDialog copies the list into the adapter once, so later changes to the property are not
 * shown. The checkbox decides whether the agree button is enabled. A tap on the agree button only
 * invokes onConfirm, so closing is left to the close icon or to the caller.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.app.Dialog
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog3.SafeDialog
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.resources9.StyleIds
import app.theme.ColorRes2 as ColorRes
import app.util.CommonUtils
import app.view.setDebouncedClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.credit.bean.req.OcRouterDetail
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment

class CLVerifyJalreVoAccountDialog : BaseDialogFragment() {

    /**
     * Read once in createDialog, where it is copied into the adapter.
     */
    var verifyAccounts: List<OcRouterDetail>? = null
    /**
     * Invoked on each debounced tap of the agree button; when it is null, the tap does nothing.
     */
    var onConfirm:(() -> Unit)? = null

    override fun createDialog(baseDialog: SafeDialog): Dialog {

        // The result is nullable, so every view lookup below uses safe calls, and a missing view
        // leaves that feature unwired.
        val dialogView: View? = ScreenHelpers.inflateContentView(
            LayoutInflater.from(context),
            LayoutIds.cs_cl_verify_jalrevo_account_dialog, null, "inflate(...)", baseDialog
        )
        matchWidth = true
        wrapHeight = false
        cancelable = true
        windowAnimations = StyleIds.dialog_bottom_in_out
        gravity = Gravity.BOTTOM

        val ivClose = dialogView?.findViewById<ImageView>(ViewIds.ivClose)
        val ck = dialogView?.findViewById<AppCompatCheckBox>(ViewIds.ck)
        val btnAgree = dialogView?.findViewById<PpButton>(ViewIds.btnAgree)
        val tvPrivacyPolicy = dialogView?.findViewById<TextView>(ViewIds.tvPrivacyPolicy)
        val rvVerifyJalreVoAccount = dialogView?.findViewById<RecyclerView>(ViewIds.rvVerifyJalreVoAccount)

        ivClose?.let { view ->
            setDebouncedClickListener({
                dismissAllowingStateLoss()
            }, view)
        }

        // Each change sets the button's enabled state to match the box, so unchecking disables the
        // button again.
        ck?.setOnCheckedChangeListener { _, isChecked ->
            btnAgree?.isEnabled = isChecked
        }

        btnAgree?.let { view ->
            setDebouncedClickListener({
                onConfirm?.invoke()
            }, view)
        }


        //隐私协议
        tvPrivacyPolicy?.let { tv ->
            tv.movementMethod = LinkMovementMethod.getInstance()
            val consented = ScreenHelpers.newSpan("I've read and consented")
            val terms = ScreenHelpers.colorLastAndAppend(requireContext(), ColorRes.ppColorTextNormal, consented, " Loan terms & conditions ")
                .setForegroundColor(ContextCompat.getColor(requireContext(), ColorRes.ppColorLink))
                .setClickSpan(VerifyAccountLinkSpan(0))
                .append("and ")
            tv.text = ScreenHelpers.colorLastAndAppend(requireContext(), ColorRes.ppColorLink, terms, " privacy policy")
                .setForegroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorRes.ppColorLink
                    )
                )
                .setClickSpan(VerifyAccountLinkSpan(1))
                .create()
        }

        rvVerifyJalreVoAccount?.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        // The adapter works on a copy of verifyAccounts made here. convert skips null items and
        // binds each row's icon URL and route name.
        rvVerifyJalreVoAccount?.adapter =
            object : BaseQuickAdapter<OcRouterDetail?, BaseViewHolder>(
                LayoutIds.cs_cl_item_verify_jalrevo_account,verifyAccounts?.toMutableList<OcRouterDetail?>()) {
                override fun convert(holder: BaseViewHolder, item: OcRouterDetail?) {
                    item?.let {
                        CommonUtils.loadRemoteImage(holder.getView<ImageView>(ViewIds.ivVerifyImg),item.iconUrlV2)
                        holder.setText(ViewIds.tvVerifyTitle, item.routeName)
                    }
                }
            }
        return baseDialog
    }

    /**
     * Link span for the consent text, built with 0 for the loan terms and 1 for the privacy
     * policy.
     */
    inner class VerifyAccountLinkSpan (private val type: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
        }

        /**
         * Leaves the paint untouched, so the span adds no underline or link colour of its own, and
         * the text keeps the colour from setForegroundColor.
         */
        override fun updateDrawState(ds: TextPaint) {
        }

    }

    companion object {
        /**
         * Drops null entries before storing the list and wraps onConfirm so that its result is
         * discarded; a null onConfirm leaves the property null.
         */
        fun newInstance(verifyAccounts: List<OcRouterDetail?>?, onConfirm: (() -> Any?)? = null) =
            CLVerifyJalreVoAccountDialog().apply {
                this.verifyAccounts = verifyAccounts?.filterNotNull()
                if (onConfirm != null) this.onConfirm = { onConfirm() }
            }
    }
}
