/*
 * Shows a bottom-anchored dialog after an invited sign-up, filling its title, message and bottom
 * text from HTML strings given to the constructor. Clicks on the confirm and close views go to the
 * companion's onViewClick. That handler may open the link, then dismisses, and on confirm it also
 * calls the supplied SignUpInviteJumpCoupon.
 */
package com.galviza.jalrevo.account.ui.dialog

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.util.IntentFactory
import viewutil.ClickUtils
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ActivityUtils

/**
 * All three text arguments are parsed with Html.fromHtml, so they may carry markup;
 * signUpInviteJumpCoupon is required and is called on every confirm tap.
 */
class SignUpInviteSuccDialog(
    context: Context?,
    private val memberName: String?,
    private val fatherMemberName: String?,
    private val content: String?,
    private val androidLinkUrl: String?,
    private val signUpInviteJumpCoupon: SignUpInviteJumpCoupon
) : BaseDialog(context,
    LayoutIds.ac_dialog_sign_up_invite_succ) {

    override fun initViews() {
        showAtBottom(window)
        val views = arrayOfNulls<View>(2)
        views[0] = findViewById(ResourceIds.btnConfirm)
        views[1] = findViewById(ResourceIds.ivClose)
        val tvTitle = findViewById<View>(ResourceIds.tvTitle) as TextView
        val tvMsg = findViewById<View>(ResourceIds.tvMsg) as TextView
        val tvBottomDesc = findViewById<View>(ResourceIds.tvBottomDesc) as TextView
        // The two views are spread into the listener call, and the lambda passes this dialog so
        // the static handler can reach its private fields.
        ClickUtils.setClickListeners({ v -> onViewClick(this, v) }, *views)

        tvTitle.text = Html.fromHtml(memberName)
        tvMsg.text = Html.fromHtml(content)
        tvBottomDesc.text = Html.fromHtml(fatherMemberName)
    }

    interface SignUpInviteJumpCoupon {
        fun jumpCoupon()
    }

    companion object {
        /** Confirm (the link if any, then the coupon jump) or close; both dismiss. */
        fun onViewClick(dialog: SignUpInviteSuccDialog, v: View) {
            val id = v.id
            if (id == ResourceIds.btnConfirm) {
                // An empty or null link skips the activity start but still runs the coupon jump
                // below.
                if (!TextUtils.isEmpty(dialog.androidLinkUrl)) {
                    ActivityUtils.startActivity(IntentFactory.createIntent(dialog.context, dialog.androidLinkUrl))
                }
                dialog.dismiss()
                dialog.signUpInviteJumpCoupon.jumpCoupon()
            } else if (id == ResourceIds.ivClose) {
                dialog.dismiss()
            }
        }
    }
}
