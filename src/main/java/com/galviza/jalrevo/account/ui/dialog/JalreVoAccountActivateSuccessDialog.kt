/*
 * Shows a centred dialog after an account is activated and passes a single confirm tap to the
 * caller without closing itself. initViews checks a fixed set of children under the root and
 * throws with the name of the first one missing. It then builds the binding from the button and
 * ten text views, centres the window and listens on the button alone. After that the caller drives
 * the dialog: update puts a formatted mobile number in tvSubTitle1, showLoading toggles the
 * button's loading state, and dismissing is left to the caller.
 */
package com.galviza.jalrevo.account.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.util.CommonUtils
import viewutil.ClickUtils
import com.airbnb.lottie.LottieAnimationView
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.account.databinding.AcDialogAccountActivateSuccessBinding
import com.galviza.jalrevo.core.callback.CompleteCallback
import com.galviza.jalrevo.custom_view.dialog.BaseDialog

class JalreVoAccountActivateSuccessDialog(context: Context?) : BaseDialog(
    context,
    LayoutIds.ac_dialog_account_activate_success
), View.OnClickListener {
    /**
     * Null until every lookup in initViews succeeds; the methods below use safe calls, so before
     * that they have no effect.
     */
    private var binding: AcDialogAccountActivateSuccessBinding? = null
    /**
     * Receives true on a button tap; there is no false path, because no other view has a listener.
     */
    private var callback: CompleteCallback<Boolean>? = null

    override fun initViews() {
        val view = findViewById<View>(ResourceIds.rootView)
        // Set to each ID just before its lookup, so whichever lookup returns null leaves its ID
        // here for the exception message.
        var id = ResourceIds.btnView
        val button = ViewBindings.findChildViewById<PpButton>(view, id)
        if (button != null) {
            id = ResourceIds.ivSuccess
            // The animation view and the info container must exist, yet neither is stored in the
            // binding.
            if (ViewBindings.findChildViewById<LottieAnimationView>(view, id) != null) {
                id = ResourceIds.layoutInfo
                if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
                    // The cast happens only after those checks, so a root that is not a
                    // ConstraintLayout throws ClassCastException instead of the missing-view
                    // exception.
                    val layout = view as ConstraintLayout
                    id = ResourceIds.tv1
                    val tv1 = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tv1 != null) {
                        id = ResourceIds.tv2
                        val tv2 = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tv2 != null) {
                            id = ResourceIds.tv3
                            val tv3 = ViewBindings.findChildViewById<TextView>(view, id)
                            if (tv3 != null) {
                                id = ResourceIds.tvBalanceLimit
                                val tvBalanceLimit = ViewBindings.findChildViewById<TextView>(view, id)
                                if (tvBalanceLimit != null) {
                                    id = ResourceIds.tvDailyLimit
                                    val tvDailyLimit = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (tvDailyLimit != null) {
                                        id = ResourceIds.tvLevel
                                        val tvLevel = ViewBindings.findChildViewById<TextView>(view, id)
                                        if (tvLevel != null) {
                                            id = ResourceIds.tvMsg
                                            val tvMsg = ViewBindings.findChildViewById<TextView>(view, id)
                                            if (tvMsg != null) {
                                                id = ResourceIds.tvNo
                                                val tvNo = ViewBindings.findChildViewById<TextView>(view, id)
                                                if (tvNo != null) {
                                                    id = ResourceIds.tvSubTitle1
                                                    val tvSubTitle1 =
                                                        ViewBindings.findChildViewById<TextView>(view, id)
                                                    if (tvSubTitle1 != null) {
                                                        id = ResourceIds.tvTitle
                                                        val tvTitle =
                                                            ViewBindings.findChildViewById<TextView>(view, id)
                                                        if (tvTitle != null) {
                                                            // The button found under btnView becomes the
                                                            // binding's submitButton; the ten text views follow
                                                            // in the order the constructor takes them.
                                                            this.binding = AcDialogAccountActivateSuccessBinding(
                                                                layout, button, tv1, tv2, tv3, tvBalanceLimit,
                                                                tvDailyLimit, tvLevel, tvMsg, tvNo, tvSubTitle1,
                                                                tvTitle
                                                            )
                                                            showAtCenter(window)
                                                            val binding = this.binding
                                                            // Only the button gets a listener, so taps on the
                                                            // text views or on the root do nothing.
                                                            ClickUtils.setClickListeners(
                                                                this@JalreVoAccountActivateSuccessDialog,
                                                                binding?.submitButton
                                                            )
                                                            return
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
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
            // No dismiss happens here, so the dialog stays open after the tap; closing it, and any
            // showLoading call in between, is up to whoever set the callback.
            if (it == ResourceIds.btnView) {
                callback?.onComplete(true)
            }
        }
    }

    fun setConfirmCallback(callback: CompleteCallback<Boolean>?) {
        this.callback = callback
    }

    /**
     * Passes the flag to the button's setLoading; does nothing before initViews has built the
     * binding.
     */
    fun showLoading(show: Boolean) {
        binding?.submitButton?.setLoading(show)
    }

    /**
     * The number goes through CommonUtils.formatNumberAfterFive before display; the raw value is
     * not shown.
     */
    fun update(mobile: String?) {
        binding?.tvSubTitle1?.text = CommonUtils.formatNumberAfterFive(mobile)
    }
}
